/*
 * Robolectric tests cover the sign-in screens: Welcome, login by email or Facebook, and reset
 * password. The class also holds static helpers that the other activity tests import. next() and
 * open() follow a screen transition, type() and text() write and read fields, and facebookLogin()
 * drives the Facebook button with a profile passed through a system property. Each email-login
 * test types credentials into a freshly built Login and taps login. It then checks which screen
 * the backend's answer leads to and which ids App's preferences hold.
 */
package jalnelix.com.cascadeApp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.TestBackend;
import jalnelix.com.cascadeApp.utils.App;

import static jalnelix.com.cascadeApp.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Welcome, login by email and by Facebook, and reset password, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * A new backend for each test, since JUnit builds a new instance per test.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @After
    public void signOutOfFacebook() {
        // facebookLogin sets this JVM-wide property; clearing it keeps it out of later tests.
        System.clearProperty("facebook.profile");
    }

    /** The next screen the activity started, once it has started one, checked to be {@code next}. */
    static Intent next(Activity activity, Class<? extends Activity> next) {
        // peekNextStartedActivity leaves the intent in place, so the get on the next line returns
        // the same one once it exists.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The intent's own text is the failure message, showing where the activity actually went.
        assertEquals(intent.toString(), new ComponentName(activity, next), intent.getComponent());
        return intent;
    }

    static <T extends Activity> T open(Activity from, Class<T> screen) {
        // The target is built from the real intent, so its extras reach it, and setup() runs
        // create, start and resume.
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        // This overload reads from a view such as a list row instead of a whole activity.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Login's Facebook button, with the host's Facebook answering with this profile (JSON). */
    static Login facebookLogin(String profile) {
        // The profile is set before Login is built and tapped, so the Facebook answer is ready
        // when the button asks.
        System.setProperty("facebook.profile", profile);
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.facebook_btn).performClick();
        return login;
    }

    private Login loginWith(String email, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.emailLogin, email);
        type(login, R.id.pwdLogin, password);
        // Nothing is awaited here; callers wait through next() or await().
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void launcherWelcomeOpensLoginAndRegister() {
        // Resolving the launch intent from the package manager checks the manifest makes Welcome
        // the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Welcome.class.getName(), launch.getComponent().getClassName());

        Welcome welcome = Robolectric.buildActivity(Welcome.class, launch).setup().get();
        welcome.findViewById(R.id.loginoption).performClick();
        open(welcome, Login.class);

        // A fresh Welcome is built because the first one has already started Login.
        welcome = Robolectric.buildActivity(Welcome.class, launch).setup().get();
        welcome.findViewById(R.id.registerOption).performClick();
        Register register = open(welcome, Register.class);
        // From Welcome, Register shows the password fields.
        assertEquals(View.VISIBLE, register.findViewById(R.id.pass_lay).getVisibility());
    }

    @Test
    public void welcomeStoresTheImeiWhenThePhoneStatePermissionIsGranted() {
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        // Welcome asks for the phone-state permission on start, and the request shows up as a
        // started activity with this action.
        Intent asked = shadowOf(welcome).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());

        // the driver allows it in the host's prompt
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The IMEI is set before the result arrives, so Welcome reads this value when it handles
        // the grant.
        shadowOf((TelephonyManager) welcome.getSystemService(Context.TELEPHONY_SERVICE)).setImei("356938035643809");
        // The result carries the permission names and their grant results as parallel arrays,
        // index for index.
        shadowOf(welcome).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.READ_PHONE_STATE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
        assertEquals("356938035643809", App.getAppPreference().getIMEI());
    }

    @Test
    public void emailLoginOfVerifiedDriverOpensHome() {
        Intent home = next(loginWith("alex@cascade.test", "driver101"), Home.class);
        // Home is started with the tone extra set to "ignore".
        assertEquals("ignore", home.getStringExtra("tone"));
        assertEquals("101", App.getAppPreference().getuserid());
        assertEquals("DRV101", App.getAppPreference().getDriverId());
    }

    @Test
    public void emailLoginOfUnverifiedNumberOpensVerificationCodeWithTheDriversId() {
        Login login = loginWith("tom@cascade.test", "driver103");
        // the "Verify Number" dialog, not the progress dialog (also an AlertDialog)
        await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        next(login, VerificationCode.class);
        // VerificationCode sends this id with the code
        assertEquals("103", App.getAppPreference().getuserid());
    }

    @Test
    public void emailLoginWithoutVehicleDetailsOpensVehicleDetailsWithTheDriversId() {
        next(loginWith("priya@cascade.test", "driver102"), VehicleDetails.class);
        // the vehicle details' upload sends this id
        assertEquals("102", App.getAppPreference().getuserid());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Login login = loginWith("alex@cascade.test", "wrong");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        // No next screen after a refused login.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordShowsSnackBar() {
        Login login = loginWith("alex@cascade.test", "");
        // The snackbar's text view exists only once the snackbar is shown.
        await(() -> login.findViewById(R.id.snackbar_text) != null);
        assertEquals("Enter Your Password", text(login, R.id.snackbar_text));
    }

    @Test
    public void facebookLoginOfKnownIdOpensHome() {
        Login login = facebookLogin("{\"id\":\"fb-101\",\"first_name\":\"Alex\",\"last_name\":\"Stone\",\"email\":\"alex@cascade.test\"}");
        next(login, Home.class);
        assertEquals("101", App.getAppPreference().getuserid());
    }

    @Test
    public void aResultBeforeTheFacebookButtonIsTappedLeavesLoginOpen() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // A result arriving before any Facebook tap must not finish Login.
        shadowOf(login).callOnActivityResult(0xface, Activity.RESULT_CANCELED, null); // the Facebook login's request code
        assertFalse(login.isFinishing());
    }

    @Test
    public void resetPasswordReturnsToLoginAndLinksToRegister() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.forgotPwd).performClick();
        ResetPassword reset = open(login, ResetPassword.class);
        type(reset, R.id.forgotpwdEt, "priya@cascade.test");
        reset.findViewById(R.id.forgotPassword).performClick();

        next(reset, Login.class);
        // The reset stores a four-character code on the driver.
        assertEquals(4, backend.server().driverByEmail("priya@cascade.test").get("password_reset_code").getAsString().length());

        // The same ResetPassword activity is still used after it started Login.
        reset.findViewById(R.id.regForgotPwd).performClick();
        open(reset, Register.class);
    }
}
