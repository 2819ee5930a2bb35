/*
 * Robolectric tests that feed Firebase data payloads to MessageFirebase and check the notification
 * each payload posts: which activity its tap opens, which extras it carries, and whether
 * RingService starts. The push helper turns key and value pairs into a RemoteMessage, runs
 * onMessageReceived on a newly created service, requires exactly one posted notification and
 * returns the Intent behind that notification's PendingIntent. The job test then launches Home
 * with that Intent and expects the ring to stop and the job's fields to fill the homeMap views.
 * Opening Home with tone "ignore", as the login screen does, must stop nothing and show no job.
 */
package jalnelix.com.cascadeApp.firebaseModel;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.activity.Chat;
import jalnelix.com.cascadeApp.activity.Home;
import jalnelix.com.cascadeApp.activity.NoticeBoardActivity;
import jalnelix.com.cascadeApp.utils.RingService;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Robolectric's Application for the running test, whose shadow records every service started
     * or stopped through it; both the helper and the tests read it.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    /** Delivers a push as Firebase does and gives the Intent that its notification opens. */
    private Intent push(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        // The arguments are read as pairs, key then value, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last key; push("title", "Notice", "type",
        // "noticeBoard") builds {title=Notice, type=noticeBoard}.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        Robolectric.buildService(MessageFirebase.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // The chat-and-notice test calls this helper twice in one test, so after the second push
        // there must still be one notification in all, not two, or this check fails.
        assertEquals(1, notifications.size());
        // Robolectric's PendingIntent shadow gives back the Intent the PendingIntent was built
        // from, so the test reads the target component and extras without sending it.
        return shadowOf(notifications.get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void jobAssignedPushRingsAndItsNotificationShowsTheJobOnHomesMap() {
        Intent intent = push("title", "Job Assigned", "text", "Pick up at 12 King St, 14:30", "type", "job_assign",
                "source", "12 King St", "destination", "Heathrow Terminal 5");

        // getNextStartedService takes the oldest started-service Intent off Robolectric's queue,
        // so this expects the job push to have started RingService.
        assertEquals(RingService.class.getName(), shadowOf(application).getNextStartedService().getComponent().getClassName());
        assertEquals(Home.class.getName(), intent.getComponent().getClassName());
        // The tone extra "end" is what lets Home stop the ring, as the stopped-service check below
        // shows; the login test passes "ignore" instead and expects no stop.
        assertEquals("end", intent.getStringExtra("tone"));
        assertEquals("job_assign", intent.getStringExtra("jobType"));

        Home home = Robolectric.buildActivity(Home.class, intent).setup().get();
        // Runs whatever Home posted to the main looper during setup, so that work is finished
        // before the service and view checks.
        shadowOf(getMainLooper()).idle();

        assertEquals(RingService.class.getName(), shadowOf(application).getNextStoppedService().getComponent().getClassName());
        // The four TextViews are looked up inside the homeMap view, which is expected to show the
        // payload's title, text, source and destination in that order.
        View map = home.findViewById(R.id.homeMap);
        assertEquals("Job Assigned", ((TextView) map.findViewById(R.id.name)).getText().toString());
        assertEquals("Pick up at 12 King St, 14:30", ((TextView) map.findViewById(R.id.details)).getText().toString());
        assertEquals("12 King St", ((TextView) map.findViewById(R.id.food)).getText().toString());
        assertEquals("Heathrow Terminal 5", ((TextView) map.findViewById(R.id.transport)).getText().toString());
    }

    @Test
    public void homeOpenedFromLoginShowsTheMapWithNoJobAndLeavesTheRing() {
        Intent intent = new Intent(application, Home.class).putExtra("tone", "ignore");
        Home home = Robolectric.buildActivity(Home.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        // Null means Home stopped no service when opened with tone "ignore".
        assertNull(shadowOf(application).getNextStoppedService());
        // No name view inside homeMap means no job view was shown.
        assertNull(home.findViewById(R.id.homeMap).findViewById(R.id.name));
    }

    @Test
    public void chatAndNoticePushesOpenTheirScreensWithoutRinging() {
        Intent chat = push("title", "New message", "type", "chatMessage", "message", "Call the office");
        assertEquals(Chat.class.getName(), chat.getComponent().getClassName());

        Intent notice = push("title", "Notice", "type", "noticeBoard", "message", "Depot closed Sunday");
        assertEquals(NoticeBoardActivity.class.getName(), notice.getComponent().getClassName());
        // Null means that neither the chat push nor the notice push started any service.
        assertNull(shadowOf(application).getNextStartedService());
    }
}
