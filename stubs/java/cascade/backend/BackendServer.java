/*
 * Stand-in for the driver app's REST backend (retrofit/ApiInterface), which can't be had here.
 * A small HTTP server (the JDK's HttpServer with Gson) that keeps drivers, jobs, notices, chat
 * messages, contact messages and uploaded files in memory, starting from a JSON data file
 * (stubs/backend-data.json). Replies carry "success": "1", or "0" with a "message" (login and the
 * social check also give "2" while no vehicle details were sent).
 */
package cascade.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in. Start it with {@link #start(int, Reader)} or {@link #start(int, Path)}
 * (port 0 picks a free port), point the app at {@link #baseUrl()} (system property
 * cascade.api.url) and {@link #stop()} it after.
 * <p>
 * Read-only views for tests (copies of the state, null when not found):
 * {@link #driver(String)} by id, {@link #driverByEmail(String)}, {@link #job(String)},
 * {@link #contactMessages()}, {@link #chatMessages()}.
 */
public final class BackendServer {

    /** The office's id in chat messages. */
    public static final String OFFICE_ID = "1";

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** Reads a job's date in the data, yyyy-MM-dd or the unpadded yyyy-M-d. */
    private static final DateTimeFormatter ANY_DAY = DateTimeFormatter.ofPattern("yyyy-M-d");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern TODAY = Pattern.compile("\\{today([+-]\\d+)?\\}");
    private static final Pattern APP_DATE = Pattern.compile("(\\d{1,2})/(\\d{1,2})/(\\d{4})");

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer http;
    private final Map<String, Function<Request, JsonObject>> routes = new HashMap<>();
    private final List<JsonObject> drivers = new ArrayList<>();
    private final List<JsonObject> jobs = new ArrayList<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> contacts = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final JsonArray boroughs;
    private final JsonArray vehicles;
    private int nextDriverId = 101;

    private BackendServer(int port, Reader data) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        JsonObject root = resolve(gson.fromJson(data, JsonObject.class)).getAsJsonObject();
        if (root.has("files")) {
            for (Map.Entry<String, JsonElement> file : root.getAsJsonObject("files").entrySet()) {
                uploads.put(file.getKey(), Base64.getDecoder().decode(file.getValue().getAsString()));
            }
        }
        boroughs = root.has("boroughs") ? root.getAsJsonArray("boroughs") : new JsonArray();
        vehicles = root.has("vehicles") ? root.getAsJsonArray("vehicles") : new JsonArray();
        load(root, "drivers", drivers);
        load(root, "jobs", jobs);
        load(root, "notices", notices);
        load(root, "messages", messages);
        for (JsonObject d : drivers) {
            nextDriverId = Math.max(nextDriverId, Integer.parseInt(text(d, "id")) + 1);
        }
        for (int i = 0; i < messages.size(); i++) {
            messages.get(i).addProperty("id", String.valueOf(i + 1));
        }

        routes.put("driver_register", r -> register(r, false));
        routes.put("driverSocialLogin", r -> register(r, true));
        routes.put("checkUserSocialLogin", this::checkSocial);
        routes.put("send_driver_otp_verification", this::sendOtp);
        routes.put("driver_match_otp_verification", this::matchOtp);
        routes.put("driver_login", this::login);
        routes.put("reset_driver_password", this::resetPassword);
        routes.put("get_driver_profile", this::profile);
        routes.put("edit_driver_profile", this::editProfile);
        routes.put("add_drivers_vehicle_details", r -> documents(r, true));
        routes.put("update_driver_documents", r -> documents(r, false));
        routes.put("delete_driver_account", this::deleteAccount);
        routes.put("driver_refer_code", this::referCode);
        routes.put("contact_us", this::contactUs);
        routes.put("get_borough", r -> with(ok("Boroughs"), "details", boroughs.deepCopy()));
        routes.put("get_vehicles", r -> with(ok("Vehicle types"), "vehicles", vehicles.deepCopy()));
        routes.put("get_driver_assign_jobs", this::assignedJobs);
        routes.put("driver_acceptance", this::acceptance);
        routes.put("get_driver_completed_jobs", this::completedJobs);
        routes.put("getDricerNoticeBoard", this::notices);
        routes.put("sendDriverMessage", this::sendMessage);
        routes.put("driverConversationMessage", this::conversation);
        routes.put("chatOnlineStatus", this::chatStatus);
        http.createContext("/", this::serve);
    }

    public static BackendServer start(int port, Reader data) throws IOException {
        BackendServer server = new BackendServer(port, data);
        server.http.start();
        return server;
    }

    public static BackendServer start(int port, Path dataFile) throws IOException {
        try (Reader data = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            return start(port, data);
        }
    }

    /** Options: --port (default 8080), --data (default stubs/backend-data.json). */
    public static void main(String[] args) throws IOException {
        int port = 8080;
        String data = "stubs/backend-data.json";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("--data")) {
                data = args[i + 1];
            }
        }
        BackendServer server = start(port, Paths.get(data));
        System.out.println("Backend stand-in at " + server.baseUrl() + " with data " + data);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- read-only views for tests ----

    public synchronized JsonObject driver(String id) {
        return copy(find(drivers, "id", id));
    }

    public synchronized JsonObject driverByEmail(String email) {
        return copy(find(drivers, "driver_email", email));
    }

    public synchronized JsonObject job(String id) {
        return copy(find(jobs, "id", id));
    }

    public synchronized List<JsonObject> contactMessages() {
        return copies(contacts, c -> true);
    }

    public synchronized List<JsonObject> chatMessages() {
        return copies(messages, m -> true);
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String type = "application/json; charset=utf-8";
        int status = 200;
        byte[] body;
        try {
            synchronized (this) {
                Function<Request, JsonObject> route = routes.get(path);
                if (path.startsWith("uploads/") && uploads.containsKey(path.substring(8))) {
                    body = uploads.get(path.substring(8));
                    type = URLConnection.guessContentTypeFromName(path);
                    type = type == null ? "application/octet-stream" : type;
                } else if (route != null) {
                    body = gson.toJson(route.apply(Request.read(exchange))).getBytes(StandardCharsets.UTF_8);
                } else {
                    status = 404;
                    body = gson.toJson(fail("Unknown path " + path)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            body = gson.toJson(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The fields and file parts of a request: query string, url-encoded form or multipart. */
    private static final class Request {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();

        String get(String key) {
            return fields.getOrDefault(key, "");
        }

        static Request read(HttpExchange exchange) {
            Request request = new Request();
            try {
                byte[] data = exchange.getRequestBody().readAllBytes();
                String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
                request.readForm(exchange.getRequestURI().getRawQuery());
                if (type.startsWith("multipart/form-data")) {
                    request.readMultipart(data, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
                } else {
                    request.readForm(new String(data, StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return request;
        }

        private void readForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                fields.put(decode(key), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        /** Parts with a filename are files (an empty filename means none was picked). */
        private void readMultipart(byte[] data, String boundary) {
            String all = new String(data, StandardCharsets.ISO_8859_1); // one char a byte
            String delimiter = "--" + boundary;
            int at = all.indexOf(delimiter);
            while (at >= 0 && !all.startsWith("--", at + delimiter.length())) {
                int start = at + delimiter.length() + 2;
                int next = all.indexOf("\r\n" + delimiter, start);
                int headerEnd = all.indexOf("\r\n\r\n", start);
                if (next < 0 || headerEnd < 0 || headerEnd > next) {
                    break;
                }
                String headers = all.substring(start, headerEnd);
                byte[] content = Arrays.copyOfRange(data, headerEnd + 4, next);
                String name = header(headers, "name");
                String fileName = header(headers, "filename");
                if (fileName == null) {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    files.put(name, new Upload(fileName, content));
                }
                at = next + 2;
            }
        }

        private static String header(String headers, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }
    }

    private record Upload(String fileName, byte[] bytes) {
    }

    /**
     * Keeps an uploaded file and gives the URL that serves it, or null when none was sent. The URL
     * has three folders after the host, as the app expects of file URLs: uploads/OWNER/PART/NAME.
     */
    private String store(Upload upload, String owner, String part) {
        if (upload == null || upload.fileName().isEmpty()) {
            return null;
        }
        int dot = upload.fileName().lastIndexOf('.');
        String ext = dot < 0 ? "" : upload.fileName().substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        String name = owner + "/" + part + "/" + (uploads.size() + 1) + ext;
        uploads.put(name, upload.bytes());
        return baseUrl() + "uploads/" + name;
    }

    // ---- drivers ----

    private JsonObject register(Request r, boolean social) {
        String email = r.get("driver_email");
        if (social ? r.get("social_id").isEmpty() : email.isEmpty() || r.get("password").isEmpty()) {
            return fail(social ? "The social account id is missing" : "Email and password are required");
        }
        if (!email.isEmpty() && find(drivers, "driver_email", email) != null) {
            return fail("This email is already registered");
        }
        if (social && find(drivers, "social_id", r.get("social_id")) != null) {
            return fail("This account is already registered");
        }
        String id = String.valueOf(nextDriverId++);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("driver_id", "DRV" + id);
        copyFields(r, d, "driver_image"); // the text part driver_image is only the phone's path
        String image = store(r.files.get("driver_image"), id, "driver_image");
        d.addProperty("driver_image", image == null ? "" : image);
        String name = r.get("driver_firstname").replaceAll("[^A-Za-z]", "").toUpperCase();
        d.addProperty("refer_code", name.substring(0, Math.min(4, name.length())) + id);
        d.addProperty("otp", newOtp());
        System.out.println("SMS to " + text(d, "driver_mob") + ": your verification code is " + text(d, "otp"));
        d.addProperty("number_verifcation_status", "0");
        d.addProperty("vehicle_registered_status", "0");
        d.addProperty("driver_documentation_status", "0");
        d.addProperty("driver_online_status", "0");
        d.addProperty("chatOnlineStatus", "0");
        d.addProperty("created", now());
        drivers.add(d);
        return with(ok("Registered, please verify your number"), "details", view(d));
    }

    private JsonObject checkSocial(Request r) {
        JsonObject d = find(drivers, "social_id", r.get("social_id"));
        if (r.get("social_id").isEmpty() || d == null) {
            return fail("Please sign up first");
        }
        return loginAnswer(d, r);
    }

    private JsonObject login(Request r) {
        JsonObject d = find(drivers, "driver_email", r.get("driver_email"));
        if (d == null || !text(d, "password").equals(r.get("password"))) {
            return fail("Invalid email or password");
        }
        return loginAnswer(d, r);
    }

    /** "2" while no vehicle details were sent, else "1"; both with the driver. */
    private JsonObject loginAnswer(JsonObject d, Request r) {
        for (String key : new String[]{"device_type", "driver_device_imei_number", "reg_id"}) {
            d.addProperty(key, r.get(key));
        }
        if (!text(d, "vehicle_registered_status").equals("1")) {
            return with(result("2", "Please add your vehicle details"), "details", view(d));
        }
        return with(ok("Login successful"), "details", view(d));
    }

    private JsonObject sendOtp(Request r) {
        JsonObject d = find(drivers, "id", r.get("id"));
        if (d == null) {
            return fail("Unknown driver");
        }
        String otp = newOtp();
        d.addProperty("otp", otp);
        System.out.println("SMS to " + text(d, "driver_mob") + ": your verification code is " + otp);
        JsonObject answer = ok("A new code was sent");
        answer.addProperty("otp", Integer.parseInt(otp));
        return answer;
    }

    private JsonObject matchOtp(Request r) {
        JsonObject d = find(drivers, "id", r.get("id"));
        if (d == null) {
            return fail("Unknown driver");
        }
        if (r.get("otp").isEmpty() || !text(d, "otp").equals(r.get("otp"))) {
            return fail("The code does not match");
        }
        d.addProperty("number_verifcation_status", "1");
        return ok("Your number is verified");
    }

    private JsonObject resetPassword(Request r) {
        JsonObject d = find(drivers, "driver_email", r.get("driver_email"));
        if (r.get("driver_email").isEmpty() || d == null) {
            return fail("No driver has this email");
        }
        d.addProperty("password_reset_code", newOtp());
        return ok("A password reset link was sent to " + r.get("driver_email"));
    }

    private JsonObject profile(Request r) {
        JsonObject d = find(drivers, "id", r.get("id"));
        if (d == null) {
            return fail("Unknown driver");
        }
        JsonObject details = view(d);
        List<JsonObject> done = completed(text(d, "driver_id"));
        details.addProperty("total_earning", sum(done));
        details.addProperty("trips", done.size());
        return with(ok("Profile"), "details", details);
    }

    private JsonObject editProfile(Request r) {
        JsonObject d = find(drivers, "id", r.get("id"));
        if (d == null) {
            return fail("Unknown driver");
        }
        JsonObject other = find(drivers, "driver_email", r.get("driver_email"));
        if (other != null && other != d) {
            return fail("This email is already registered");
        }
        copyFields(r, d, "id", "driver_image");
        String image = store(r.files.get("driver_image"), text(d, "id"), "driver_image");
        if (image != null) {
            d.addProperty("driver_image", image);
        }
        d.addProperty("updated", now());
        return with(ok("Profile updated"), "details", view(d));
    }

    /** Vehicle details with all documents (first time), or an update of the documents sent. */
    private JsonObject documents(Request r, boolean first) {
        JsonObject d = find(drivers, "id", r.get("id"));
        if (d == null) {
            return fail("Unknown driver");
        }
        copyFields(r, d, "id");
        for (Map.Entry<String, Upload> file : r.files.entrySet()) {
            String url = store(file.getValue(), text(d, "id"), file.getKey());
            if (url != null || first) {
                d.addProperty(file.getKey(), url == null ? "" : url);
            }
        }
        if (first) {
            d.addProperty("vehicle_registered_status", "1");
            d.addProperty("driver_documentation_status", "0");
        }
        d.addProperty("updated", now());
        return with(ok(first ? "Vehicle details and documents received" : "Documents updated"), "details", view(d));
    }

    private JsonObject deleteAccount(Request r) {
        JsonObject d = find(drivers, "id", r.get("id"));
        if (d == null) {
            return fail("Unknown driver");
        }
        drivers.remove(d);
        return ok("Your account is deleted");
    }

    private JsonObject referCode(Request r) {
        JsonObject d = find(drivers, "id", r.get("id"));
        return d == null ? fail("Unknown driver") : with(ok("Referral code"), "details", view(d));
    }

    private JsonObject contactUs(Request r) {
        if (r.get("message").trim().isEmpty()) {
            return fail("Please write a message");
        }
        JsonObject contact = new JsonObject();
        copyFields(r, contact);
        contact.addProperty("created", now());
        contacts.add(contact);
        return ok("Thank you, the office will get back to you");
    }

    // ---- jobs ----

    private JsonObject assignedJobs(Request r) {
        String driverId = r.get("driver_id");
        if (find(drivers, "driver_id", driverId) == null) {
            return fail("Unknown driver");
        }
        LocalDate day;
        try {
            day = LocalDate.parse(r.get("date"), DAY);
        } catch (DateTimeParseException e) {
            return fail("Invalid date " + r.get("date"));
        }
        JsonArray list = new JsonArray();
        for (JsonObject job : jobs) {
            if (text(job, "driver_id").equals(driverId) && pending(job)
                    && LocalDate.parse(text(job, "date"), ANY_DAY).equals(day)) {
                list.add(job.deepCopy());
            }
        }
        return list.size() == 0 ? fail("No jobs on " + day.format(DAY)) : with(ok("Assigned jobs"), "details", list);
    }

    /** A job the driver has neither accepted (2) nor cancelled (1), and not completed. */
    private static boolean pending(JsonObject job) {
        String acceptance = text(job, "driver_acceptance");
        return (acceptance.isEmpty() || acceptance.equals("0")) && !text(job, "driver_job_status").equals("completed");
    }

    private JsonObject acceptance(Request r) {
        JsonObject job = find(jobs, "id", r.get("job_id"));
        String acceptance = r.get("acceptance");
        if (job == null || !text(job, "driver_id").equals(r.get("driver_id")) || !pending(job)) {
            return fail("This job is not waiting for your answer");
        }
        if (!acceptance.equals("1") && !acceptance.equals("2")) {
            return fail("Unknown answer " + acceptance);
        }
        job.addProperty("driver_acceptance", acceptance);
        if (r.fields.containsKey("reason_note")) {
            job.addProperty("reason_note", r.get("reason_note"));
        }
        job.addProperty("updated", now());
        return ok(acceptance.equals("2") ? "Job accepted" : "Job cancelled");
    }

    private JsonObject completedJobs(Request r) {
        if (find(drivers, "driver_id", r.get("driver_id")) == null) {
            return fail("Unknown driver");
        }
        List<JsonObject> done = completed(r.get("driver_id"));
        JsonObject answer = ok(done.isEmpty() ? "No completed trips yet" : "Completed trips");
        answer.addProperty("amount", sum(done));
        return with(answer, "details", gson.toJsonTree(done));
    }

    private List<JsonObject> completed(String driverId) {
        return copies(jobs, j -> text(j, "driver_id").equals(driverId) && text(j, "driver_job_status").equals("completed"));
    }

    /** The sum of the jobs' total_charge, in whole pounds (the app reads it as a long). */
    private static long sum(List<JsonObject> jobs) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject job : jobs) {
            total = total.add(new BigDecimal(text(job, "total_charge").isEmpty() ? "0" : text(job, "total_charge")));
        }
        return total.setScale(0, RoundingMode.HALF_UP).longValue();
    }

    private JsonObject notices(Request r) {
        if (find(drivers, "driver_id", r.get("driver_id")) == null) {
            return fail("Unknown driver");
        }
        return with(ok("Notices"), "details", gson.toJsonTree(copies(notices, n -> text(n, "driver_id").equals(r.get("driver_id")))));
    }

    // ---- chat with the office ----

    private JsonObject sendMessage(Request r) {
        String sender = r.get("sender_id");
        String receiver = r.get("reciver_id");
        String driverId = sender.equals(OFFICE_ID) ? receiver : sender;
        if (!(sender.equals(OFFICE_ID) || receiver.equals(OFFICE_ID)) || find(drivers, "driver_id", driverId) == null) {
            return fail("Messages go between a driver and the office");
        }
        if (r.get("message").trim().isEmpty()) {
            return fail("The message is empty");
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", String.valueOf(messages.size() + 1));
        message.addProperty("sender_id", sender);
        message.addProperty("reciver_id", receiver);
        message.addProperty("message", r.get("message"));
        message.addProperty("type", r.get("type"));
        message.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        message.addProperty("admin_image", "");
        messages.add(message);
        return ok("Message sent");
    }

    private JsonObject conversation(Request r) {
        String sender = r.get("sender_id");
        String receiver = r.get("reciver_id");
        List<JsonObject> list = copies(messages, m -> text(m, "sender_id").equals(sender) && text(m, "reciver_id").equals(receiver)
                || text(m, "sender_id").equals(receiver) && text(m, "reciver_id").equals(sender));
        return with(ok("Conversation"), "message_details", gson.toJsonTree(list));
    }

    private JsonObject chatStatus(Request r) {
        JsonObject d = find(drivers, "driver_id", r.get("driver_id"));
        String online = r.get("chatOnlineStatus");
        if (d == null || !(online.equals("0") || online.equals("1"))) {
            return fail(d == null ? "Unknown driver" : "Unknown status " + online);
        }
        d.addProperty("chatOnlineStatus", online);
        return ok(online.equals("1") ? "Online" : "Offline");
    }

    // ---- helpers ----

    /** Copies the request's text fields, dates turned from the app's dd/MM/yyyy to yyyy/MM/dd. */
    private static void copyFields(Request r, JsonObject into, String... except) {
        for (Map.Entry<String, String> field : r.fields.entrySet()) {
            if (!Arrays.asList(except).contains(field.getKey())) {
                into.addProperty(field.getKey(), storedValue(field.getKey(), field.getValue()));
            }
        }
    }

    private static String storedValue(String key, String value) {
        if (!key.endsWith("_date") && !key.equals("driver_dob")) {
            return value;
        }
        Matcher m = APP_DATE.matcher(value.trim());
        if (m.matches()) {
            return String.format("%s/%02d/%02d", m.group(3), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)));
        }
        return value.trim().isEmpty() ? "0000/00/00" : value;
    }

    private String newOtp() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (text(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    private static List<JsonObject> copies(List<JsonObject> list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (keep.test(o)) {
                out.add(o.deepCopy());
            }
        }
        return out;
    }

    /** The driver as the app gets it: without password and reset code. */
    private static JsonObject view(JsonObject driver) {
        JsonObject v = driver.deepCopy();
        v.remove("password");
        v.remove("password_reset_code");
        return v;
    }

    private static JsonObject result(String success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject ok(String message) {
        return result("1", message);
    }

    private static JsonObject fail(String message) {
        return result("0", message);
    }

    private static JsonObject with(JsonObject o, String key, JsonElement value) {
        o.add(key, value);
        return o;
    }

    private static void load(JsonObject root, String key, List<JsonObject> into) {
        if (root.has(key)) {
            for (JsonElement e : root.getAsJsonArray(key)) {
                into.add(e.getAsJsonObject());
            }
        }
    }

    /** Puts this server's URL for {base} and dates for {today}, {today+N}, {today-N} in the data. */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(resolve(entry.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolve(array.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = TODAY.matcher(e.getAsString().replace("{base}", baseUrl()));
            StringBuilder out = new StringBuilder();
            while (m.find()) {
                long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
                m.appendReplacement(out, LocalDate.now().plusDays(days).format(DAY));
            }
            return new JsonPrimitive(m.appendTail(out).toString());
        }
        return e;
    }
}
