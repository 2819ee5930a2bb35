/*
 * Robolectric tests walk a new driver through VehicleDetails, DriverDocuments and
 * PCODriverDocsActivity. They also check ConfirmationActivity, VehicleType, VerifyNumber and
 * ConfirmationAppointment. The private helpers at the end act for the driver and the host. snap
 * taps a photo slot, lets grantAsked allow any permission request, chooses the first dialog item
 * and answers the camera with a bitmap. pickNothing and pickPdf follow the same path through the
 * library and the insurance picker. The long test then reads the stored driver from TestBackend
 * and downloads each uploaded file by its URL. The others check the toasts a missing, refused or
 * partial entry brings.
 */
package jalnelix.com.cascadeApp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.TestBackend;
import jalnelix.com.cascadeApp.utils.App;

import static android.os.Looper.getMainLooper;
import static jalnelix.com.cascadeApp.TestBackend.await;
import static jalnelix.com.cascadeApp.activity.FromHome.follow;
import static jalnelix.com.cascadeApp.activity.FromHome.started;
import static jalnelix.com.cascadeApp.activity.SignInTest.text;
import static jalnelix.com.cascadeApp.activity.SignInTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new driver's vehicle and documents, through the screens as the driver uses them, against the
 * backend stand-in. The camera, the permission prompt and the media store are the host's: the test
 * answers them.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleDocumentsTest {

    /**
     * The action of the intent a runtime permission request starts; grantAsked answers only
     * intents with it.
     */
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    /**
     * The upload test compares these bytes with what it downloads back, so any change in transit
     * fails it.
     */
    private static final byte[] PDF = "%PDF-1.4 insurance certificate".getBytes();

    @Rule
    public TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read per test instance, so every typed date is a later year and stays in the future whenever
     * the test runs, e.g. "01/01/" + (year + 2).
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR);

    @Before
    public void hostCameraAndMediaStore() {
        Host.cameraAndMediaStore();
    }

    @Test
    public void vehicleAndDocumentsAreUploadedThenLoginIsOffered() throws IOException {
        // The uploads are expected to send this id, and the test later reads driver "102" from the
        // backend.
        App.getAppPreference().setuserid("102");
        // Both permissions are granted, so grantAsked finds nothing to answer and each tap goes
        // straight to its dialog.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        VehicleDetails details = Robolectric.buildActivity(VehicleDetails.class).setup().get();
        type(details, R.id.vehicleRegVehicleDeatils, "LX19 ABC");
        type(details, R.id.carBrands, "Ford");
        type(details, R.id.carModels, "Galaxy");
        type(details, R.id.colorET, "Blue");
        ((Spinner) details.findViewById(R.id.vehicleTypeVehicleDetails)).setSelection(4);
        ((Spinner) details.findViewById(R.id.vehicleSeatsVehicleDetails)).setSelection(4);
        snap(details, R.id.photoL);

        DriverDocuments docs = follow(details, R.id.continueVehDetails, DriverDocuments.class).get();
        type(docs, R.id.niDocs, "QQ654321A");
        type(docs, R.id.licenseNumber, "SHAHP901235PS9AB");
        snap(docs, R.id.setLicensePhotoFront);
        snap(docs, R.id.setLicensePhotoBack);
        // The insurance button follows the photo path up to the chooser, but its first item starts
        // a picker, answered with a document added to the host's media store.
        docs.findViewById(R.id.setInsuranceFile).performClick();
        grantAsked(docs);
        pickItem(ShadowDialog.getLatestDialog(), 0);
        shadowOf(docs).receiveResult(shadowOf(docs).peekNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Host.Media.add(app, "insurance.pdf", PDF)));
        // The file's display name from the media store is what the screen shows.
        assertEquals("insurance.pdf", text(docs, R.id.insuranceFile));
        type(docs, R.id.insuranceExpiryDate, "01/01/" + (year + 2));
        snap(docs, R.id.setMOTPhoto);
        // The MOT start is today's date in dd/MM/yyyy, the format every typed date uses.
        String motStart = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        type(docs, R.id.motStartDate, motStart);
        snap(docs, R.id.setCRBPhoto);
        type(docs, R.id.crbExpiryDate, "30/06/" + (year + 3));

        PCODriverDocsActivity pco = follow(docs, R.id.BtnDriverDocsContinueDeatils, PCODriverDocsActivity.class).get();
        snap(pco, R.id.setPCOVehicleLicensePhoto);
        type(pco, R.id.pcoVehicleLicenseExpiryDate, "28/02/" + (year + 1));
        snap(pco, R.id.setPCOLicensePhoto);
        type(pco, R.id.pcoLicenseExpiryDate, "31/05/" + (year + 2));
        snap(pco, R.id.setLogBookPhoto);
        snap(pco, R.id.setLogBookSecondPhoto);
        // The borough list comes from the server behind a progress dialog, so the wait lasts until
        // the latest dialog is not a ProgressDialog.
        pco.findViewById(R.id.regWithWhichBorough).performClick();
        await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AlertDialog boroughs = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Camden", boroughs.getListView().getAdapter().getItem(0));
        // Picking Lambeth (3) and then Camden (0) gives "Lambeth,Camden": the text keeps tap
        // order, not list order.
        pickItem(boroughs, 3);
        pickItem(boroughs, 0);
        assertEquals("Lambeth,Camden", text(pco, R.id.regWithWhichBorough));
        boroughs.dismiss();
        // reopened, the dialog lists each borough once, the chosen ones ticked
        pco.findViewById(R.id.regWithWhichBorough).performClick();
        // The dialog must be a new one, not the dismissed one, and not the progress dialog shown
        // while the list reloads.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != boroughs
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        ListView again = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // An equal count shows reopening did not append the boroughs a second time.
        assertEquals(boroughs.getListView().getCount(), again.getCount());
        // Lambeth, at position 3, is still ticked on reopening.
        assertEquals(true, again.isItemChecked(3));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        pco.findViewById(R.id.BtnRegisterDocsDeatils).performClick();
        // The submit popup appears only after the upload is answered, so the backend is read only
        // after it.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.submitDocsPopupBtn) != null);

        JsonObject driver = backend.server().driver("102");
        assertEquals("Lambeth,Camden", driver.get("registration_with_which_borough").getAsString());
        assertEquals("LX19 ABC", driver.get("vehicle_registration_number").getAsString());
        // Position 4 of each spinner is expected to send "MPV" and "7".
        assertEquals("MPV", driver.get("vehicle_type").getAsString());
        assertEquals("7", driver.get("vehicle_seats").getAsString());
        assertEquals("QQ654321A", driver.get("ni_number").getAsString());
        // Dates typed as dd/MM/yyyy are stored as yyyy/MM/dd, e.g. 28/02 of next year becomes next
        // year + "/02/28".
        assertEquals((year + 1) + "/02/28", driver.get("pco_vehicle_licence_expiry_date").getAsString());
        assertEquals((year + 3) + "/06/30", driver.get("enhance_dbs_expiry_date").getAsString());
        // The stored insurance URL is fetched and compared byte for byte with the picked PDF.
        try (InputStream in = new URL(driver.get("insurance_image").getAsString()).openStream()) {
            assertArrayEquals(PDF, in.readAllBytes());
        }
        // Each photo field must hold a URL that serves a non-empty file; the field name is the
        // failure message.
        for (String photo : Arrays.asList("vehicle_photo", "dl_front_image", "dl_back_image", "mot_image", "enhance_dbs_image",
                "pco_vehicle_licence_image", "pco_licence_image", "log_book_image_first", "log_book_image_second")) {
            try (InputStream in = new URL(driver.get(photo).getAsString()).openStream()) {
                assertTrue(photo, in.readAllBytes().length > 0);
            }
        }

        ShadowDialog.getLatestDialog().findViewById(R.id.submitDocsPopupBtn).performClick();
        // The popup's button starts Login and finishes the PCO screen.
        started(pco, Login.class);
        assertTrue(pco.isFinishing());
    }

    @Test
    public void vehiclePhotoAsksForWhicheverPermissionIsMissing() {
        // Only storage is granted, so the camera permission is the one missing.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VehicleDetails details = Robolectric.buildActivity(VehicleDetails.class).setup().get();
        details.findViewById(R.id.photoL).performClick();
        Intent asked = shadowOf(details).peekNextStartedActivity();
        // Null is mapped to null rather than dereferenced, so a missing request fails as an
        // assertion.
        assertEquals(PERMISSIONS, asked == null ? null : asked.getAction());
        grantAsked(details);
        // Once the request is granted, the photo dialog is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void takePhotoWithNoCameraAppSaysSo() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the camera app's entry removed, ACTION_IMAGE_CAPTURE has no handler.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "host.camera");
        for (Activity screen : Arrays.asList(Robolectric.buildActivity(VehicleDetails.class).setup().get(),
                Robolectric.buildActivity(DriverDocuments.class).setup().get())) {
            // Both screens are checked: VehicleDetails through its vehicle photo slot,
            // DriverDocuments through the MOT slot.
            screen.findViewById(screen instanceof VehicleDetails ? R.id.photoL : R.id.setMOTPhoto).performClick();
            grantAsked(screen);
            // Anything started so far is cleared, so the null check below only sees what the
            // camera choice started.
            shadowOf(screen).clearNextStartedActivities();
            pickItem(ShadowDialog.getLatestDialog(), 0);
            assertEquals("No camera app found", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(screen).peekNextStartedActivity());
        }
    }

    @Test
    public void galleryPickWithNoPictureIsNotStored() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VehicleDetails details = Robolectric.buildActivity(VehicleDetails.class).setup().get();
        // Choosing the library gets a result intent with no data and no extras.
        pickNothing(details, R.id.photoL);
        assertEquals("Could not load the picked image", ShadowToast.getTextOfLatestToast());

        // the licence back is picked after the front was taken: the front's image is not stored again
        DriverDocuments docs = Robolectric.buildActivity(DriverDocuments.class).setup().get();
        type(docs, R.id.niDocs, "QQ654321A");
        type(docs, R.id.licenseNumber, "SHAHP901235PS9AB");
        // The front is taken first, so a back slot that wrongly kept the front's image would let
        // Continue pass.
        snap(docs, R.id.setLicensePhotoFront);
        pickNothing(docs, R.id.setLicensePhotoBack);
        assertEquals("Could not load the picked image", ShadowToast.getTextOfLatestToast());
        docs.findViewById(R.id.BtnDriverDocsContinueDeatils).performClick();
        // Continue still asks for the back, proving the empty pick stored nothing there.
        assertEquals("Please Select License Back Image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void datesTypedWithASingleDigitDayOrMonthArePadded() {
        DriverDocuments docs = Robolectric.buildActivity(DriverDocuments.class).setup().get();
        EditText expiry = docs.findViewById(R.id.insuranceExpiryDate);
        // split("") yields one-character strings, so appending them one by one types "5/3/" + year
        // key by key, and the assertion expects the field to pad it to "05/03/".
        for (String key : ("5/3/" + (year + 2)).split("")) {
            expiry.append(key);
        }
        assertEquals("05/03/" + (year + 2), expiry.getText().toString());
    }

    @Test
    public void documentsRefuseAPdfWithNoPathAskForTheDbsDateAndPassOnAFilePdfByItsPath() throws IOException {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(Cloud.class, "host.cloud");
        DriverDocuments docs = Robolectric.buildActivity(DriverDocuments.class).setup().get();
        type(docs, R.id.niDocs, "QQ654321A");
        type(docs, R.id.licenseNumber, "SHAHP901235PS9AB");
        snap(docs, R.id.setLicensePhotoFront);
        snap(docs, R.id.setLicensePhotoBack);
        // a PDF in cloud storage: a name, but no file on the device to upload
        pickPdf(docs, Uri.parse("content://host.cloud/insurance.pdf"));
        // A content URI that yields only a display name is refused with this toast.
        assertEquals("Please move your PDF file to internal storage & try again.", ShadowToast.getTextOfLatestToast());
        docs.findViewById(R.id.BtnDriverDocsContinueDeatils).performClick();
        // The refused PDF leaves the insurance slot empty.
        assertEquals("Please Select Insurance PDF File or JPEG Image", ShadowToast.getTextOfLatestToast());

        File pdf = File.createTempFile("insurance", ".pdf");
        pdf.deleteOnExit();
        Files.write(pdf.toPath(), PDF);
        pickPdf(docs, Uri.fromFile(pdf));
        assertEquals(pdf.getName(), text(docs, R.id.insuranceFile));
        type(docs, R.id.insuranceExpiryDate, "01/01/" + (year + 2));
        snap(docs, R.id.setMOTPhoto);
        type(docs, R.id.motStartDate, new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        snap(docs, R.id.setCRBPhoto);
        docs.findViewById(R.id.BtnDriverDocsContinueDeatils).performClick();
        // Every field but the DBS date is filled, so Continue stops on that date.
        assertEquals("Please Enter Enhance DBS Expiry Date", ShadowToast.getTextOfLatestToast());

        type(docs, R.id.crbExpiryDate, "30/06/" + (year + 3));
        docs.findViewById(R.id.BtnDriverDocsContinueDeatils).performClick();
        // The insurance extra passed to the PCO screen is a file path, and its content must be the
        // PDF's bytes.
        String passedOn = started(docs, PCODriverDocsActivity.class).getStringExtra("ImageInsurance");
        assertArrayEquals(PDF, Files.readAllBytes(new File(passedOn).toPath()));
    }

    @Test
    public void partlyTypedPcoDatesAreAskedForAgain() {
        PCODriverDocsActivity pco = Robolectric.buildActivity(PCODriverDocsActivity.class).setup().get();
        snap(pco, R.id.setPCOVehicleLicensePhoto);
        // A date with no year is refused.
        type(pco, R.id.pcoVehicleLicenseExpiryDate, "28/02/");
        pco.findViewById(R.id.BtnRegisterDocsDeatils).performClick();
        assertEquals("Please Enter Vehicle License Expiry Date", ShadowToast.getTextOfLatestToast());

        type(pco, R.id.pcoVehicleLicenseExpiryDate, "28/02/" + (year + 1));
        snap(pco, R.id.setPCOLicensePhoto);
        type(pco, R.id.pcoLicenseExpiryDate, "31/05/" + (year + 2));
        snap(pco, R.id.setLogBookPhoto);
        snap(pco, R.id.setLogBookSecondPhoto);
        // Every other field is valid here, so only the part-typed first aid date is refused.
        type(pco, R.id.firstAidStartDate, "07/0");
        pco.findViewById(R.id.BtnRegisterDocsDeatils).performClick();
        assertEquals("PLease enter Valid Start date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void summaryLinkShowsTheEnteredDetailsAndEditOpensRegister() {
        // commit() writes synchronously, so the values are in the "data" preferences before the
        // activity reads them; the address is stored as one joined string.
        app.getSharedPreferences("data", 0).edit().putString("fname", "Priya").putString("lname", "Shah")
                .putString("email", "priya@cascade.test").putString("mobile", "07700900102")
                .putString("date", "23/09/1990").putString("address", "4 Mare StreetE8 1HYLondon").commit();
        // The extra keys are spelled as the screen reads them.
        Intent fromDocuments = new Intent(app, PCODriverDocsActivity.class).putExtra("Registartion", "LX19 ABC")
                .putExtra("brand", "Ford").putExtra("model", "Galaxy").putExtra("color", "Blue").putExtra("Seats", "7")
                .putExtra("Type", "MPV").putExtra("LicenseNumber", "SHAHP901235PS9AB").putExtra("NIDocs", "QQ654321A");
        PCODriverDocsActivity pco = Robolectric.buildActivity(PCODriverDocsActivity.class, fromDocuments).setup().get();

        ConfirmationActivity summary = follow(pco, R.id.text_details, ConfirmationActivity.class).get();
        assertEquals("Priya", text(summary, R.id.firstNameReg));
        assertEquals("4 Mare StreetE8 1HYLondon", text(summary, R.id.addressReg));
        assertEquals("LX19 ABC", text(summary, R.id.vehicleRegVehicleDeatils));
        assertEquals("Galaxy", text(summary, R.id.carModels));
        assertEquals("7", text(summary, R.id.Vseats));
        assertEquals("MPV", text(summary, R.id.Vtypes));
        assertEquals("QQ654321A", text(summary, R.id.niDocs));
        assertEquals("SHAHP901235PS9AB", text(summary, R.id.licenseNumber));

        summary.findViewById(R.id.edit_btn).performClick();
        // Edit starts Register with "login" set to "ignore".
        assertEquals("ignore", started(summary, Register.class).getStringExtra("login"));
        summary.findViewById(R.id.done_btn).performClick();
        assertTrue(summary.isFinishing());
    }

    @Test
    public void vehicleTypesAreListedAndOneIsPicked() {
        VehicleType screen = Robolectric.buildActivity(VehicleType.class).setup().get();
        RecyclerView cars = screen.findViewById(R.id.carsRC);
        // Three vehicle types are listed once loaded.
        await(() -> cars.getChildCount() == 3);
        assertEquals("SUV", text(cars.getChildAt(1), R.id.vehicleName));
        assertEquals("0-6 Max Persons", text(cars.getChildAt(1), R.id.maxPassengerCount));

        cars.getChildAt(1).findViewById(R.id.caritemClick).performClick();
        // Idling the main looper runs the posted row updates before the ticks are checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, cars.getChildAt(1).findViewById(R.id.checkImage).getVisibility());
        assertEquals(View.GONE, cars.getChildAt(0).findViewById(R.id.checkImage).getVisibility());
        // Toasts are reset so a count of zero proves Continue raised none.
        ShadowToast.reset();
        screen.findViewById(R.id.continueVehicleType).performClick();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void continueWithNoVehicleTypePickedAsksForOne() {
        VehicleType screen = Robolectric.buildActivity(VehicleType.class).setup().get();
        screen.findViewById(R.id.continueVehicleType).performClick();
        assertEquals("Select Vehicle Type", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void verifyNumberNextIsUnderDevelopment() {
        VerifyNumber screen = Robolectric.buildActivity(VerifyNumber.class).setup().get();
        assertEquals("Enter Your Number", text(screen, R.id.appbarText));
        screen.findViewById(R.id.verifyNumberNext).performClick();
        assertEquals("Under Development", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmationAppointmentContinuesToLogin() {
        ConfirmationAppointment screen = Robolectric.buildActivity(ConfirmationAppointment.class).setup().get();
        screen.findViewById(R.id.continueConfirmBtn).performClick();
        // Login is started with FLAG_ACTIVITY_CLEAR_TOP set.
        assertNotEquals(0, started(screen, Login.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    // ---- the driver's hands and the host ----

    private static void pickItem(Dialog dialog, int position) {
        // The screens' dialogs come from either the framework or the support library, whose
        // AlertDialog classes are unrelated, so each is cast by its own type.
        ListView items = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView()
                : ((android.support.v7.app.AlertDialog) dialog).getListView();
        items.performItemClick(null, position, position);
    }

    /** The host's permission prompt, when the screen asked: the driver allows everything. */
    private static void grantAsked(Activity a) {
        // Peeking leaves the intent for receiveResult, which matches the answer to the request.
        Intent asked = shadowOf(a).peekNextStartedActivity();
        // Returns when nothing was asked, so the helper also works when the permissions are
        // already granted.
        if (asked == null || !PERMISSIONS.equals(asked.getAction())) {
            return;
        }
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] granted = new int[names.length];
        // One grant result for each permission asked, in the same order.
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
    }

    /** Taps a photo slot, chooses from the library, and the library answers with no picture in its result. */
    private static void pickNothing(Activity a, int slot) {
        a.findViewById(slot).performClick();
        grantAsked(a);
        pickItem(ShadowDialog.getLatestDialog(), 1);
        // An empty intent carries neither data nor the "data" extra.
        shadowOf(a).receiveResult(shadowOf(a).peekNextStartedActivity(), Activity.RESULT_OK, new Intent());
    }

    /** Taps the insurance file button and picks this document. */
    private static void pickPdf(Activity a, Uri document) {
        a.findViewById(R.id.setInsuranceFile).performClick();
        grantAsked(a);
        pickItem(ShadowDialog.getLatestDialog(), 0);
        // The chosen document goes back as the result's data URI.
        shadowOf(a).receiveResult(shadowOf(a).peekNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(document));
    }

    /** The host's cloud storage: it names a document but keeps no file path for it. */
    public static class Cloud extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has only the DISPLAY_NAME column, filled with the URI's last segment,
            // e.g. "insurance.pdf", so a name is found but no path.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every document is reported as a PDF.
            return "application/pdf";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps a photo slot, takes a photo in the dialog and lets the host's camera answer. */
    private static void snap(Activity a, int slot) {
        a.findViewById(slot).performClick();
        grantAsked(a);
        pickItem(ShadowDialog.getLatestDialog(), 0);
        Intent camera = shadowOf(a).peekNextStartedActivity();
        // Checks that the first dialog item started the camera before answering it.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 16x12 bitmap goes back in the "data" extra, as a camera's thumbnail does.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888)));
    }
}
