/*
 * A single Robolectric test of RingService: once started, the service must play the default
 * ringtone on a MediaPlayer set to loop, and destroying the service must release that player.
 * ShadowMediaPlayer only prepares sources it has media info for, so the test first registers a
 * 3000 ms entry for the default ringtone URI.
 */
package jalnelix.com.cascadeApp.utils;

import android.media.MediaPlayer;
import android.media.RingtoneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RingServiceTest {

    @Test
    public void ringsTheRingtoneLoopingUntilStopped() {
        // The host's media: the default ringtone is a 3 s sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // startCommand(0, 1) passes no flags and start id 1, as a first start of the service
        // would.
        ServiceController<RingService> controller = Robolectric.buildService(RingService.class).create().startCommand(0, 1);
        // Reads the service's player field directly, so the field must stay visible to this
        // package.
        MediaPlayer player = controller.get().player;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        controller.destroy();
        // END is the state ShadowMediaPlayer reports after release(), so onDestroy must release
        // the player, not merely stop it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
