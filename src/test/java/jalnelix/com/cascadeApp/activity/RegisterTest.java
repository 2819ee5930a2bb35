/*
 * Robolectric tests cover driver sign-up: the Register form opened from Welcome, from a Facebook
 * login of an unknown id, or with no extras, then the verification code screen that follows.
 * Before each test the host's camera and media store are set up, and the storage, camera and
 * phone-state permissions are granted. After each test the Facebook profile property is cleared.
 * The helpers answer the camera intent with a small bitmap and fill the fields both paths share.
 * Results are checked on screen (toasts, visibility) and in the driver record the backend stores.
 */
package jalnelix.com.cascadeApp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.TestBackend;

import static jalnelix.com.cascadeApp.TestBackend.await;
import static jalnelix.com.cascadeApp.activity.SignInTest.facebookLogin;
import static jalnelix.com.cascadeApp.activity.SignInTest.next;
import static jalnelix.com.cascadeApp.activity.SignInTest.open;
import static jalnelix.com.cascadeApp.activity.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register (with its photo), the social sign-up and the number's verification code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own backend.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void hostWithCameraAndMediaStore() {
        // The permissions are granted up front so Add photo reaches its dialog directly. The last
        // test revokes the camera permission to reach the prompt instead.
        Host.cameraAndMediaStore();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void signOutOfFacebook() {
        // facebookLogin sets this JVM-wide property, which would otherwise reach the next test's
        // Login.
        System.clearProperty("facebook.profile");
    }

    private static Register fromWelcome() {
        // setup() creates, starts and resumes Welcome. open() then builds Register from the intent
        // Welcome started, so Register gets whatever extras Welcome passed.
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        welcome.findViewById(R.id.registerOption).performClick();
        return open(welcome, Register.class);
    }

    /** Add photo, then the choice at this place: 0 "Take Photo", 1 "Choose from Library". */
    private static void addPhoto(Register register, int choice) {
        // The tap opens the photo dialog; performItemClick with the position as both position and
        // id acts as a tap on that row.
        register.findViewById(R.id.addImage).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, choice);
    }

    /** Add photo, "Take Photo", and the host's camera answers with a picture. */
    private static void takePhoto(Register register) {
        addPhoto(register, 0);
        // getNextStartedActivity takes the intent off the started list, so later checks do not see
        // the camera request again.
        Intent capture = shadowOf(register).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // With ACTION_IMAGE_CAPTURE and no output file, the camera's picture comes back as a
        // bitmap in the "data" extra, so a 16x16 solid bitmap is returned that way.
        Bitmap picture = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        shadowOf(register).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture));
    }

    /**
     * Only the fields both sign-up paths need are set here; name, email and password differ,
     * because the Facebook path pre-fills some and hides the password.
     */
    private static void fillIn(Register register, String mobile) {
        type(register, R.id.dobDateReg, "14/05/1985");
        type(register, R.id.mobileReg, mobile);
        type(register, R.id.addressReg, "1 High St");
        type(register, R.id.townReg, "Leeds");
        type(register, R.id.postcodeReg, "LS1 1AA");
    }

    @Test
    public void registerWithPhotoThenMatchTheResentCodeOpensVehicleDetails() {
        Register register = fromWelcome();
        takePhoto(register);
        type(register, R.id.firstNameReg, "Dana");
        type(register, R.id.surNameReg, "Reed");
        type(register, R.id.emailReg, "dana@cascade.test");
        fillIn(register, "07123456789");
        // Ticks the terms checkbox, so only the password rule can block the first attempt.
        register.findViewById(R.id.agree_check).performClick();

        type(register, R.id.passwordReg, "abcdefg1"); // no uppercase, no special character
        type(register, R.id.confirmPasswordReg, "abcdefg1");
        register.findViewById(R.id.registerBtn).performClick();
        // startsWith allows the message to continue past this prefix, and the null driver proves
        // nothing reached the server.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please enter atleast 8 digit password"));
        assertNull(backend.server().driverByEmail("dana@cascade.test"));

        type(register, R.id.passwordReg, "Abcdef1!");
        type(register, R.id.confirmPasswordReg, "Abcdef1!");
        register.findViewById(R.id.registerBtn).performClick();
        // Waiting for VerificationCode to start is how the test knows registration succeeded.
        VerificationCode code = open(register, VerificationCode.class);
        JsonObject driver = backend.server().driverByEmail("dana@cascade.test");
        assertEquals("Abcdef1!", driver.get("password").getAsString());
        // The photo taken earlier is stored as a .jpg file name on the driver.
        assertTrue(driver.get("driver_image").getAsString().endsWith(".jpg"));
        // the code goes by SMS (the stand-in prints it), never to the screen
        assertEquals("Registered, please verify your number", ShadowToast.getTextOfLatestToast());
        // showedToast with the stored code checks that no toast ever displayed it.
        assertFalse(ShadowToast.showedToast(driver.get("otp").getAsString()));

        // The toast count is noted first, because the latest toast text could already match, and
        // only a higher count shows the resend answered.
        int toasts = ShadowToast.shownToastCount();
        code.findViewById(R.id.resendVerifyCode).performClick();
        await(() -> ShadowToast.shownToastCount() > toasts);
        // The code is read again after the resend, so the test types the current one.
        String otp = backend.server().driverByEmail("dana@cascade.test").get("otp").getAsString();
        assertEquals("A new code was sent", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.getTextOfLatestToast().contains(otp));
        type(code, R.id.otpEt, otp);
        code.findViewById(R.id.verifyCode).performClick();
        // The popup appears only after the server accepts the code.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.verifyPopupBtn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.verifyPopupBtn).performClick();

        next(code, VehicleDetails.class);
        // A verified number is stored as "1" under the field name as the server spells it.
        assertEquals("1", backend.server().driverByEmail("dana@cascade.test").get("number_verifcation_status").getAsString());
    }

    @Test
    public void facebookLoginOfNewIdSignsUpThroughRegister() {
        // fb-900 matches no driver, so Login sends the profile on to Register for a sign-up.
        Login login = facebookLogin("{\"id\":\"fb-900\",\"first_name\":\"Sam\",\"last_name\":\"Lee\",\"email\":\"sam@cascade.test\"}");
        Register register = open(login, Register.class);
        assertEquals("Sam", register.<EditText>findViewById(R.id.firstNameReg).getText().toString());
        assertEquals("sam@cascade.test", register.<EditText>findViewById(R.id.emailReg).getText().toString());
        // The password section is hidden for a social sign-up, so no password is typed.
        assertEquals(View.GONE, register.findViewById(R.id.pass_lay).getVisibility());
        takePhoto(register);
        fillIn(register, "07999888777");
        register.findViewById(R.id.registerBtn).performClick();

        open(register, VerificationCode.class);
        JsonObject driver = backend.server().driverByEmail("sam@cascade.test");
        // The social id and the surname reach the server from the profile, though neither was
        // typed.
        assertEquals("fb-900", driver.get("social_id").getAsString());
        assertEquals("Lee", driver.get("driver_surname").getAsString());
        assertFalse(ShadowToast.showedToast(driver.get("otp").getAsString()));
    }

    @Test
    public void registerOpenedWithoutExtrasIsAPlainSignUp() {
        // Built without an intent or extras, not through Welcome.
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        assertEquals(View.VISIBLE, register.findViewById(R.id.pass_lay).getVisibility());
        takePhoto(register);
        type(register, R.id.firstNameReg, "Dana");
        type(register, R.id.surNameReg, "Reed");
        type(register, R.id.emailReg, "dana@cascade.test");
        fillIn(register, "07123456789");
        type(register, R.id.passwordReg, "Abcdef1!");
        // The confirmation differs only in its last character, enough to give the mismatch toast
        // before any request.
        type(register, R.id.confirmPasswordReg, "Abcdef1?");
        register.findViewById(R.id.registerBtn).performClick();
        assertEquals("Please Check Your Confirm Password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addPhotoThatCannotBeHadSaysWhy() {
        Register register = fromWelcome();
        // With the camera app's entry removed, ACTION_IMAGE_CAPTURE has no handler left.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .removeResolveInfosForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "host.camera");
        addPhoto(register, 0);
        assertEquals("No camera app found", ShadowToast.getTextOfLatestToast());

        addPhoto(register, 1);
        Intent pick = shadowOf(register).getNextStartedActivity();
        // A null result intent carries no image, which triggers the load-failure toast.
        shadowOf(register).receiveResult(pick, Activity.RESULT_OK, null); // the picker gives no image
        assertEquals("Could not load the picked image", ShadowToast.getTextOfLatestToast());

        // the host's permission prompt is cancelled: empty permissions and results
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // With the camera denied, the tap starts a permission request rather than the dialog.
        register.findViewById(R.id.addImage).performClick();
        Intent asked = shadowOf(register).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        // A cancelled result with no data carries no granted permission, giving the denial toast.
        shadowOf(register).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }
}
