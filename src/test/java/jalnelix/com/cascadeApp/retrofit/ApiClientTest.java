/*
 * Takes one driver through the REST API using the Retrofit ApiInterface: register with a photo
 * part, log in, send vehicle details, log in again, verify the number with the code from
 * registration, and log in with the password in the wrong case. The login helper folds each answer
 * into "success/number_verifcation_status", or only the success value when no details come back.
 * The expected strings trace that order: "2/0" before vehicle details, "1/0" after them, "1/1"
 * once the code is verified, and "0" for a wrong password.
 */
package jalnelix.com.cascadeApp.retrofit;

import org.junit.Rule;
import org.junit.Test;

import java.io.IOException;

import jalnelix.com.cascadeApp.TestBackend;
import jalnelix.com.cascadeApp.model.LoginPojo;
import jalnelix.com.cascadeApp.model.RegisterPojo;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;

public class ApiClientTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Wraps a plain value as a text/plain body, the form every non-file multipart field takes
     * here.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private static String login(ApiInterface api, String password) throws IOException {
        LoginPojo answer = api.login("sam@cascade.test", password, "android", "359881234567890", "token").execute().body();
        // Example: success "1" with number_verifcation_status "0" gives "1/0"; a failed login with
        // no details gives just "0".
        return answer.getSuccess() + (answer.getDetails() == null ? "" : "/" + answer.getDetails().getNumberVerifcationStatus());
    }

    @Test
    public void registeredDriverLogsInOnceVehicleDetailsAreSentAndTheCodeMatches() throws IOException {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("driver_image", "me.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
        RegisterPojo registered = api.register(photo, text("/sdcard/me.png"), text("Sam"), text("Lee"), text("sam@cascade.test"),
                text("07700900999"), text("20/05/1990"), text("N1 9GU"), text("1 Upper Street"), text("London"),
                text("Secret#12"), text("android"), text("359881234567890"), text("token")).execute().body();
        assertEquals("1", registered.getSuccess());
        // This id is sent with the vehicle details and the code check that follow.
        String id = registered.getDetails().getId();

        assertEquals("2/0", login(api, "Secret#12"));

        // The positional nulls are parts left out; only the plate, make, model, colour, seats,
        // vehicle type and the QQ123456C field carry values.
        assertEquals("1", api.addDriverVehDetails(text(id), null, null, null, null, null, null, null, null, null, null,
                text("AB12 CDE"), text("Ford"), text("Focus"), text("Blue"), text("4"), text("SEDAN"), null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, text("QQ123456C"), null, null, null)
                .execute().body().getSuccess());
        assertEquals("1/0", login(api, "Secret#12"));

        // The code is read from the registration answer, so no SMS is needed to verify the number.
        assertEquals("1", api.verifyOTP(id, registered.getDetails().getOtp()).execute().body().getSuccess());
        assertEquals("1/1", login(api, "Secret#12"));
        // Same email, password differing only in the case of its first letter, so the password
        // check must be case-sensitive.
        assertEquals("0", login(api, "secret#12"));
    }
}
