/*
 * Robolectric tests for the app-wide helpers: App's shared AppPrefrences store, the JSON round
 * trip of the multi-root detail, Common's network check and the captioned marker bitmaps. The
 * preference tests rely on Robolectric giving each test fresh preferences. The bitmap tests run in
 * native graphics mode, so drawing really changes pixels and a captioned pin can be told apart
 * from the plain drawable.
 */
package jalnelix.com.cascadeApp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import jalnelix.com.cascadeApp.R;

import java.util.Arrays;

import jalnelix.com.cascadeApp.model.multiRootModelClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void theManifestsApplicationGivesOneSharedPreferenceStore() {
        // Robolectric creates the application class named in the manifest, so this checks that
        // class is App.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        AppPrefrences prefs = App.getAppPreference();
        // The same instance on each call, so every caller shares one preference object.
        assertSame(prefs, App.getAppPreference());
        // An unset user id reads as an empty string, not null.
        assertEquals("", prefs.getuserid());

        prefs.setuserid("42");
        // A second AppPrefrences over the same context sees "42", so the value lives in the
        // underlying store rather than in the object that set it.
        AppPrefrences other = new AppPrefrences(RuntimeEnvironment.getApplication());
        assertEquals("42", other.getuserid());
    }

    @Test
    public void multiRootDetailSurvivesTheJsonRoundTrip() {
        AppPrefrences prefs = App.getAppPreference();
        // Null while nothing is stored; the user id written by the other test does not carry over,
        // since each Robolectric test starts with empty preferences.
        assertNull(prefs.getMultirootDetail());

        multiRootModelClass model = new multiRootModelClass();
        model.setRoutes(Arrays.asList("Stop A", "Stop B"));
        prefs.setMultirootDetail(model);
        // The route list read back must equal the one stored, order included.
        assertEquals(Arrays.asList("Stop A", "Stop B"), prefs.getMultirootDetail().getRoutes());
    }

    @Test
    public void internetCheckFollowsTheActiveNetwork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A new Robolectric activity has an active network by default, so the check starts true.
        assertTrue(Common.InternetCheck(activity));

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the check must report no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(Common.InternetCheck(activity));
    }

    /**
     * Native graphics mode makes Canvas drawing write real pixels; without it a drawn caption
     * could leave the bitmap unchanged and the comparison below would not prove anything.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCaptionIsDrawnOnThePin() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap pin = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_pin);
        Bitmap marked = Common.makeBitmap(context, "12");
        assertNotNull(marked);
        // sameAs compares size and every pixel, so a difference means the caption changed the pin
        // image.
        assertFalse(pin.sameAs(marked));
    }

    /** On a screen of density 2 the caption still lands on the pin, not beyond its corner. */
    @Test
    @Config(qualifiers = "xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMarkersCaptionLandsOnThePinOnADenseScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap pin = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_pin);
        // GetBitmapMarker takes the drawable id and caption; the result must differ from the plain
        // decoded pin, as in the test above.
        Bitmap marked = Common.GetBitmapMarker(context, R.drawable.ic_pin, "3");
        assertFalse(pin.sameAs(marked));
    }
}
