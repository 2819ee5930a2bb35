package jalnelix.com.cascadeApp.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import jalnelix.com.cascadeApp.model.multiRootModelClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void theManifestsApplicationGivesOneSharedPreferenceStore() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        AppPrefrences prefs = App.getAppPreference();
        assertSame(prefs, App.getAppPreference());
        assertEquals("", prefs.getuserid());

        prefs.setuserid("42");
        AppPrefrences other = new AppPrefrences(RuntimeEnvironment.getApplication());
        assertEquals("42", other.getuserid());
    }

    @Test
    public void multiRootDetailSurvivesTheJsonRoundTrip() {
        AppPrefrences prefs = App.getAppPreference();
        assertNull(prefs.getMultirootDetail());

        multiRootModelClass model = new multiRootModelClass();
        model.setRoutes(Arrays.asList("Stop A", "Stop B"));
        prefs.setMultirootDetail(model);
        assertEquals(Arrays.asList("Stop A", "Stop B"), prefs.getMultirootDetail().getRoutes());
    }

    @Test
    public void internetCheckFollowsTheActiveNetwork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Common.InternetCheck(activity));

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(Common.InternetCheck(activity));
    }
}
