/*
 * Tests the notice board, Notifications and RiderFeedback, each opened from Home. The rule seeds
 * its own backend with one driver and three notices whose dates are placeholders relative to
 * today, built by notice. The board test checks which notices fall in the shown range and their
 * order, and the second test checks the row counts of both lists.
 */
package jalnelix.com.cascadeApp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.TestBackend;

import static jalnelix.com.cascadeApp.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The notice board, Notifications and RiderFeedback. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /** The seed driver's notices, one out of the board's range (more than a year ahead). */
    @Rule
    public TestBackend backend = new TestBackend("{\"drivers\": [{\"id\": \"101\", \"driver_id\": \"DRV101\","
            + " \"driver_firstname\": \"Alex\", \"driver_surname\": \"Morgan\", \"driver_email\": \"alex@cascade.test\","
            + " \"driver_address\": \"12 Park Road\", \"driver_image\": \"\"}], \"notices\": ["
            + notice("Insurance renewal due", "{today+5}") + ", " + notice("Road closures this weekend", "{today}") + ", "
            + notice("Next year's licence round", "{today+400}") + "]}");

    private static String notice(String text, String date) {
        // The placeholder %2$s reuses the date as the end date, so each notice covers a single
        // day.
        return String.format("{\"driver_id\": \"DRV101\", \"notice\": \"%s\", \"start_date\": \"%s\", \"end_date\": \"%2$s\","
                + " \"status\": \"1\"}", text, date);
    }

    @Test
    public void noticeBoardShowsTheNoticesInRange() {
        // Needed because the seeded notices belong to this driver's id.
        FromHome.logIn(backend.server(), "101");
        NoticeBoardActivity screen = FromHome.open(R.id.homeNoticeBoard, NoticeBoardActivity.class).get();
        ViewGroup board = screen.findViewById(R.id.agenda_calendar_view);
        // The board fills asynchronously, so the test waits for its first child.
        await(() -> board.getChildCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < board.getChildCount(); i++) {
            shown.add(((TextView) board.getChildAt(i)).getText().toString());
        }
        // The notice 400 days ahead is left out, and the others are sorted by date, so today comes
        // before today+5, the reverse of their seed order.
        assertEquals(List.of("Road closures this weekend", "Insurance renewal due"), shown);
    }

    @Test
    public void notificationsAndRiderFeedbackShowTheirRows() {
        RecyclerView notifications = FromHome.open(R.id.homeNotifications, Notifications.class).get().findViewById(R.id.notificationRC);
        RecyclerView feedback = FromHome.open(R.id.homeRiderFeedback, RiderFeedback.class).get().findViewById(R.id.riderFeedbackRC);
        // These counts are checked straight after opening, with no wait.
        assertEquals(5, notifications.getAdapter().getItemCount());
        assertEquals(10, feedback.getAdapter().getItemCount());
        // Rows must also be laid out, not only counted by the adapter.
        assertTrue(notifications.getChildCount() > 0 && feedback.getChildCount() > 0);
    }
}
