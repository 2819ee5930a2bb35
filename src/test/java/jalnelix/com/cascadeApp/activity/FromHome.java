package jalnelix.com.cascadeApp.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import cascade.backend.BackendServer;
import jalnelix.com.cascadeApp.TestBackend;
import jalnelix.com.cascadeApp.utils.App;
import jalnelix.com.cascadeApp.utils.AppPrefrences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: a driver logged in as Login leaves it, and a screen opened from Home's entry or another view. */
final class FromHome {

    private FromHome() {
    }

    /** Stores what Login stores after a successful login of the driver with this id. */
    static void logIn(BackendServer server, String id) {
        JsonObject d = server.driver(id);
        AppPrefrences p = App.getAppPreference();
        p.settoken("1");
        p.setuserid(id);
        p.setDriverId(d.get("driver_id").getAsString());
        p.setDriverImage(d.get("driver_image").getAsString());
        p.setDriverFirstName(d.get("driver_firstname").getAsString());
        p.setDriverLastName(d.get("driver_surname").getAsString());
        p.setDriverEmail(d.get("driver_email").getAsString());
        p.setAddress(d.get("driver_address").getAsString());
    }

    /** Starts Home, clicks the entry and starts the Intent that the click started. */
    static <T extends Activity> ActivityController<T> open(int entryId, Class<T> screen) {
        return follow(Robolectric.buildActivity(Home.class).setup().get(), entryId, screen);
    }

    /** Clicks a view and starts the screen that the click asked for. */
    static <T extends Activity> ActivityController<T> follow(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        return Robolectric.buildActivity(screen, started(from, screen)).setup();
    }

    /** The screen that the activity has already started (no waiting), checked by its class name. */
    static Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Runs the step, waits for the toast that its request ends with and checks the progress dialog is gone. */
    static <T> T closesItsProgress(Supplier<T> step) {
        int shown = ShadowToast.shownToastCount();
        T result = step.get();
        TestBackend.await(() -> ShadowToast.shownToastCount() > shown);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return result;
    }
}
