/*
 * Drives the driver account screens under Robolectric against a per-test backend, always starting
 * from Home with the seed driver logged in. Each test clicks a Home entry, starts the Intent that
 * the click produced, and then waits for the screen or the server to settle. Assertions check both
 * what the screens show and what the backend's driver record holds afterwards. Photo slots are
 * answered by takePhoto, which needs Host.cameraAndMediaStore to have registered a camera and a
 * media store first. The error test changes the API base URL through a system property and then
 * stops the server, checking that every progress dialog closes.
 */
package jalnelix.com.cascadeApp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.TestBackend;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;
import jalnelix.com.cascadeApp.utils.App;

import static jalnelix.com.cascadeApp.activity.FromHome.closesItsProgress;
import static jalnelix.com.cascadeApp.activity.FromHome.follow;
import static jalnelix.com.cascadeApp.activity.SignInTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens, each opened from its Home entry by the seed driver 101 (Alex Morgan). */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Each test gets a fresh backend, which the setup and the assertions both reach through
     * backend.server().
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Built once per test; the tests click its entries, and Home's own views are checked again
     * after an edit.
     */
    private Home home;

    /** The seed driver logged in, on Home. */
    @Before
    public void logIn() {
        // The login preferences must be written before Home is built, because Home reads the
        // driver from them during setup.
        FromHome.logIn(backend.server(), "101");
        // setup() takes Home through create, start and resume, so its entries are clickable
        // straight away.
        home = Robolectric.buildActivity(Home.class).setup().get();
    }

    private static String field(JsonObject o, String key) {
        // If the key is missing, Gson's get returns null and getAsString throws, which fails the
        // test loudly.
        return o.get(key).getAsString();
    }

    /** After a photo slot was tapped: grant what was asked, pick "Take Photo", answer with a picture. */
    private static void takePhoto(Activity activity) {
        // Must run after the screen has asked for permissions, because it answers the most recent
        // request.
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        // The grant is made on the application shadow so that later permission checks pass. The
        // new int array is all zeros, which equals PERMISSION_GRANTED for every requested
        // permission.
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The chooser item 0 picked above must have started a capture for result, and its package
        // comes from the camera that Host registers.
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // This fails if Host.cameraAndMediaStore was not called, because no other app resolves the
        // capture intent.
        assertEquals("host.camera", capture.getPackage());
        // The picture comes back as an 8x8 bitmap in the "data" extra, the form a capture result
        // takes when no output file was given.
        shadow.receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void profileShowsTheServersProfileWithTheBirthDateTurnedAndOpensEditProfile() {
        Profile profile = follow(home, R.id.homeProfile, Profile.class).get();
        // The profile loads asynchronously, so the test waits for a non-empty name rather than
        // asserting on the blank layout.
        TestBackend.await(() -> !text(profile, R.id.nameProfile).isEmpty());

        assertEquals("Alex Morgan", text(profile, R.id.nameProfile));
        assertEquals("12/04/1985", text(profile, R.id.dobProfile));
        assertEquals("alex@cascade.test", text(profile, R.id.emailProfile));
        assertEquals("07700900101", text(profile, R.id.mobileNoProfile));
        assertEquals("12 Park Road", text(profile, R.id.addressProfile));
        // The earnings equal the three completed seed jobs, 85 + 21 + 26 = 132, and the total is
        // their count, 3.
        assertEquals("132", text(profile, R.id.earning_txt));
        assertEquals("3", text(profile, R.id.total_txt));
        // The birth date is kept in preferences in the same day-first form the screen shows.
        assertEquals("12/04/1985", App.getAppPreference().getDOB());

        follow(profile, R.id.appbarlastText, EditProfile.class);
        // Opening EditProfile also finishes Profile, so going back does not return to the old
        // details.
        assertTrue(profile.isFinishing());
    }

    @Test
    public void editProfileSavesChangedDetailsAndANewPhotoAndHomeShowsTheNewName() {
        // Must come before any photo slot is tapped, otherwise takePhoto's package assertion has
        // no camera to find.
        Host.cameraAndMediaStore();
        assertEquals("Alex Morgan", text(home, R.id.homeDriverName));
        // The old image name is kept to prove that the save stored a different one.
        String oldImage = App.getAppPreference().getDriverImage();
        Profile profile = follow(home, R.id.homeProfile, Profile.class).get();
        EditProfile edit = follow(profile, R.id.appbarlastText, EditProfile.class).get();
        // The form is filled from the server, so the test waits for it before editing; otherwise
        // the edits could be overwritten.
        TestBackend.await(() -> !text(edit, R.id.firstNameEditProfile).isEmpty());
        assertEquals("12/04/1985", text(edit, R.id.dobEditProfile));

        ((TextView) edit.findViewById(R.id.firstNameEditProfile)).setText("Alexander");
        ((TextView) edit.findViewById(R.id.addressEditProfile)).setText("3 New Road");
        edit.findViewById(R.id.addImageProfile).performClick();
        takePhoto(edit);
        edit.findViewById(R.id.saveProfile).performClick();
        // The screen finishing is treated as the end of the save, so the server checks below run
        // after the upload.
        TestBackend.await(edit::isFinishing);

        JsonObject d = backend.server().driver("101");
        assertEquals("Alexander", field(d, "driver_firstname"));
        assertEquals("3 New Road", field(d, "driver_address"));
        // The screen showed 12/04/1985 and the save sent it back year-first, as 1985/04/12.
        assertEquals("1985/04/12", field(d, "driver_dob"));
        assertNotEquals(oldImage, field(d, "driver_image"));
        // The preferences must mirror the server's new image name, or other screens would keep
        // showing the old photo.
        assertEquals(field(d, "driver_image"), App.getAppPreference().getDriverImage());
        // Home updates asynchronously, and it shows the first name and the surname joined by a
        // space.
        TestBackend.await(() -> text(home, R.id.homeDriverName).equals("Alexander Morgan"));
    }

    @Test
    public void myDocumentsShowsTheStoredDocumentsAndSendsChangedDatesAndANewDocument() {
        Host.cameraAndMediaStore();
        MyDocuments docs = follow(home, R.id.homeMyDocuments, MyDocuments.class).get();
        // The documents load from the server; the CRB expiry is used as the sign that the fields
        // are filled.
        TestBackend.await(() -> !text(docs, R.id.crbUpdateExpiryDate).isEmpty());
        assertEquals("01/03/2025", text(docs, R.id.motUpdateStartDate));
        assertEquals("01/09/2025", text(docs, R.id.motUpdateExpiryDate));
        assertEquals("30/06/2028", text(docs, R.id.crbUpdateExpiryDate));
        assertEquals("10/01/2024", text(docs, R.id.firstAidUpdateStartDate));
        assertEquals("10/01/2027", text(docs, R.id.firstUpdateAidLastDate));
        assertEquals("", text(docs, R.id.safeUpdateGuardStartDate));
        assertEquals("31/01/2030", text(docs, R.id.insuranceUpdateExpiryDate));
        assertEquals("28/02/2029", text(docs, R.id.pcoUpdateVehicleLicenseExpiryDate));
        assertEquals("31/05/2029", text(docs, R.id.pcoUpdateLicenseExpiryDate));
        assertEquals("insurance.pdf", text(docs, R.id.insuranceUpdateFile));
        // The old MOT name is read before saving because the save gives no other signal to wait
        // on.
        String oldMot = field(backend.server().driver("101"), "mot_image");

        ((TextView) docs.findViewById(R.id.crbUpdateExpiryDate)).setText("15/08/2029");
        ((TextView) docs.findViewById(R.id.motUpdateStartDate)).setText("02/03/2026");
        docs.findViewById(R.id.setUpdateMOTPhoto).performClick();
        takePhoto(docs);
        docs.findViewById(R.id.BtnRegisterDocsDeatils).performClick();
        // Nothing finishes here, so the test polls the server until the MOT image name changes.
        TestBackend.await(() -> !field(backend.server().driver("101"), "mot_image").equals(oldMot));

        JsonObject d = backend.server().driver("101");
        // The typed 15/08/2029 is sent year-first as 2029/08/15.
        assertEquals("2029/08/15", field(d, "enhance_dbs_expiry_date"));
        assertEquals("2026/03/02", field(d, "mot_start_date"));
        // An untouched date is also sent back turned, so 31/01/2030 arrives as 2030/01/31.
        assertEquals("2030/01/31", field(d, "insurance_expiry_date"));
        assertTrue(field(d, "mot_image").endsWith(".jpg"));
        // The licence-front field still holds the value the MOT slot had before, so the new photo
        // went only to the MOT field.
        assertEquals(oldMot, field(d, "dl_front_image"));
    }

    /** Taps a photo slot and answers its permission request as interrupted: empty results. */
    private static void interruptedRequest(Activity screen, int slot) {
        screen.findViewById(slot).performClick();
        // Empty permission and result arrays stand for a request that ended with no answer, and
        // the screen must cope without reading either array.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoSlotsSurviveAnInterruptedPermissionRequestAndAGalleryAnswerWithNoPicture() {
        MyDocuments docs = follow(home, R.id.homeMyDocuments, MyDocuments.class).get();
        TestBackend.await(() -> !text(docs, R.id.crbUpdateExpiryDate).isEmpty());
        // Tries the MyDocuments slot first; the second call reaches EditProfile through Profile.
        interruptedRequest(docs, R.id.setUpdateMOTPhoto);

        Profile profile = follow(home, R.id.homeProfile, Profile.class).get();
        EditProfile edit = follow(profile, R.id.appbarlastText, EditProfile.class).get();
        TestBackend.await(() -> !text(edit, R.id.firstNameEditProfile).isEmpty());
        interruptedRequest(edit, R.id.addImageProfile);

        // Taps the same slot again and grants the request this time, so that the gallery path can
        // be reached.
        edit.findViewById(R.id.addImageProfile).performClick();
        ShadowActivity shadow = shadowOf(edit);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        shadowOf(edit.getApplication()).grantPermissions(asked.requestedPermissions);
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // Empties the started-for-result queue, so the next read after the chooser click is the
        // gallery pick.
        while (shadow.getNextStartedActivityForResult() != null) {
            // the permission requests, as the host saw them
        }
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 0);
        // An empty result Intent carries no picture URI, which the screen must report with a toast
        // rather than fail on.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals("Could not load the picked image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountScreensCloseTheirProgressOnAnErrorStatusOrNoServer() {
        Profile profile = follow(home, R.id.homeProfile, Profile.class).get();
        // Pointing the base URL at a path the server does not serve makes every request get an
        // HTTP 404.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.server().baseUrl() + "missing/");
        closesItsProgress(() -> follow(profile, R.id.appbarlastText, EditProfile.class));
        // The edit screen shows the response's status message, which for a 404 is "Not Found".
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());

        // MyDocuments reports the same failure with its own generic message instead.
        MyDocuments docs = closesItsProgress(() -> follow(home, R.id.homeMyDocuments, MyDocuments.class).get());
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        closesItsProgress(() -> docs.findViewById(R.id.BtnRegisterDocsDeatils).performClick());

        // After stopping the server, requests fail with no response at all; this is the second
        // failure path checked.
        backend.server().stop();
        closesItsProgress(() -> follow(home, R.id.homeMyDocuments, MyDocuments.class));
        closesItsProgress(() -> docs.findViewById(R.id.BtnRegisterDocsDeatils).performClick());
    }

    @Test
    public void inviteFriendsShowsTheReferralCodeAndOpensTheSharePopup() {
        InviteFriends invite = follow(home, R.id.homeInviteFriends, InviteFriends.class).get();
        TestBackend.await(() -> !text(invite, R.id.ref_code_txt).isEmpty());
        assertEquals("ALEX101", text(invite, R.id.ref_code_txt));

        invite.findViewById(R.id.inviteButton).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        ArrayList<View> found = new ArrayList<>();
        popup.getWindow().getDecorView().findViewsWithText(found, "Share your referral code", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void contactUsRefusesAnEmptyMessageAndSendsThePrefilledFormWithOne() {
        ContactUs contact = follow(home, R.id.homeContactUs, ContactUs.class).get();
        // The form is prefilled from the preferences that FromHome.logIn stored, not from the
        // server.
        assertEquals("Alex", text(contact, R.id.firstNameContact));
        assertEquals("Morgan", text(contact, R.id.surNameContact));
        assertEquals("alex@cascade.test", text(contact, R.id.emailContactUs));

        contact.findViewById(R.id.sendContactBtn).performClick();
        // An empty message is refused locally, so nothing reaches the server.
        assertEquals("Please Enter Your Message", ShadowToast.getTextOfLatestToast());

        ((TextView) contact.findViewById(R.id.messageContactUs)).setText("Please call me about Friday");
        contact.findViewById(R.id.sendContactBtn).performClick();
        // Exactly one message is expected, which also proves that the refused attempt stored
        // nothing.
        TestBackend.await(() -> backend.server().contactMessages().size() == 1);
        JsonObject sent = backend.server().contactMessages().get(0);
        assertEquals("Please call me about Friday", field(sent, "message"));
        assertEquals("Alex", field(sent, "driver_firstname"));
        assertEquals("Morgan", field(sent, "driver_surname"));
        assertEquals("alex@cascade.test", field(sent, "driver_email"));
    }

    @Test
    public void settingsDoesNothingAfterNoAndDeletesTheAccountAfterYes() throws IOException {
        Settings settings = follow(home, R.id.homeSettings, Settings.class).get();

        settings.findViewById(R.id.deleteAccount).performClick();
        // Answering No must neither delete the account nor leave the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs anything that the No click posted to the main looper before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(backend.server().driver("101"));
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(settings.isFinishing());

        settings.findViewById(R.id.deleteAccount).performClick();
        // Answering Yes deletes the account; the screen then finishes and starts Login.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(settings::isFinishing);
        assertNull(backend.server().driver("101"));
        assertEquals(Login.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // A fresh login with the old credentials returns success "0", which shows the account is
        // gone on the server and not only in local state.
        assertEquals("0", api.login("alex@cascade.test", "driver101", "android", "", "").execute().body().getSuccess());
    }
}
