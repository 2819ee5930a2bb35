/*
 * Robolectric tests drive the MyJobs screen against a TestBackend seeded with one driver and four
 * jobs. Each test logs in as driver 101 and opens the screen through open(), which waits until a
 * row is laid out for every adapter item. The tests then tap rows, week-calendar days or the
 * cancel popup. They check both the pick-up addresses shown, read by rows(), and the job records
 * the server holds, read by acceptance(). The day constants are worked out once from the current
 * date, so the job seeded on another weekday always falls in this week and never on today.
 */
package jalnelix.com.cascadeApp.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.TestBackend;

import static jalnelix.com.cascadeApp.TestBackend.await;
import static jalnelix.com.cascadeApp.activity.FromHome.closesItsProgress;
import static jalnelix.com.cascadeApp.activity.SignInTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    /** Days of this week by index (Monday = 0): JOB_DAY (not today) has a job, FREE_DAY none. */
    private static final LocalDate MONDAY = new LocalDate().withDayOfWeek(DateTimeConstants.MONDAY);
    /**
     * getDayOfWeek gives 1 for Monday through 7 for Sunday, so subtracting one yields the
     * calendar's child index; a Wednesday gives 2.
     */
    private static final int TODAY = new LocalDate().getDayOfWeek() - 1;
    /**
     * Monday (0) is the job day unless today is Monday, when Tuesday (1) is used, so job 601 never
     * shows among today's rows.
     */
    private static final int JOB_DAY = TODAY == 0 ? 1 : 0;
    /**
     * Sunday (6) is the free day unless today is Sunday, when Saturday (5) is used. Since JOB_DAY
     * is 0 or 1, the free day can never be today or the job day.
     */
    private static final int FREE_DAY = TODAY == 6 ? 5 : 6;

    /**
     * Jobs 501 and 502 use the "{today}" placeholder and are what the list shows on opening, in
     * that order. Job 601 falls on JOB_DAY of this week, and 701 on a fixed date used with a fixed
     * clock.
     */
    @Rule
    public TestBackend backend = new TestBackend("{\"drivers\": [{\"id\": \"101\", \"driver_id\": \"DRV101\","
            + " \"driver_firstname\": \"Alex\", \"driver_surname\": \"Morgan\", \"driver_email\": \"alex@cascade.test\","
            + " \"driver_address\": \"12 Park Road\", \"driver_image\": \"\"}], \"jobs\": ["
            + job("501", "{today}", "King's Cross Station, London") + ", " + job("502", "{today}", "Camden Market") + ", "
            + job("601", MONDAY.plusDays(JOB_DAY).toString(), "Angel Station") + ", "
            + job("701", "2026-03-04", "Liverpool Street") + "]}");

    private static String job(String id, String date, String pickUp) {
        // %2$s reuses the second argument, so "current" is the date followed by the time, e.g.
        // "2026-03-04 09:30". Every job starts with driver_acceptance "0", which the accept and
        // cancel tests compare against.
        return String.format("{\"id\": \"%s\", \"driver_id\": \"DRV101\", \"date\": \"%s\", \"current\": \"%2$s 09:30\","
                + " \"pick_up_address\": \"%s\", \"destination_address\": \"Heathrow\", \"d_account_type\": \"Cash\","
                + " \"driver_acceptance\": \"0\", \"driver_job_status\": \"assigned\"}", id, date, pickUp);
    }

    private MyJobs open() {
        // Logging in first makes the list load driver 101's jobs.
        FromHome.logIn(backend.server(), "101");
        MyJobs screen = FromHome.open(R.id.homeMyJobs, MyJobs.class).get();
        RecyclerView list = screen.findViewById(R.id.mybookingRC);
        // getChildCount counts only laid-out rows, so waiting until it matches the item count
        // means every job is bound before rows() reads them.
        await(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return screen;
    }

    /** The pick-up addresses of the rows shown. */
    private static List<String> rows(MyJobs screen) {
        RecyclerView list = screen.findViewById(R.id.mybookingRC);
        List<String> pickUps = new ArrayList<>();
        // Rows are read in child order, which is the on-screen order the assertions compare.
        for (int i = 0; i < list.getChildCount(); i++) {
            pickUps.add(text(list.getChildAt(i), R.id.sourceMyJobs));
        }
        return pickUps;
    }

    private String acceptance(String job) {
        // Reads the server's record rather than the screen, so tests see what the app actually
        // sent for that job id.
        return backend.server().job(job).get("driver_acceptance").getAsString();
    }

    @Test
    public void listsTodaysJobs() {
        MyJobs screen = open();
        assertEquals(List.of("King's Cross Station, London", "Camden Market"), rows(screen));
        // The empty-list text stays hidden while today has jobs.
        assertEquals(View.GONE, screen.findViewById(R.id.view_txt).getVisibility());
    }

    @Test
    public void aTappedDayListsThatDaysJobsAndADayWithNoneShowsTheEmptyText() {
        MyJobs screen = open();
        ViewGroup week = screen.findViewById(R.id.weekCalendar);
        RecyclerView list = screen.findViewById(R.id.mybookingRC);
        // The day index is used directly as a child position, which takes the week calendar's
        // children to be Monday through Sunday in order.
        week.getChildAt(JOB_DAY).performClick();
        await(() -> rows(screen).equals(List.of("Angel Station")));

        week.getChildAt(FREE_DAY).performClick();
        // The list hides only after that day's load answers, hence the wait rather than an
        // immediate assertion.
        await(() -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_txt).getVisibility());
    }

    @Test
    public void aTappedDayWithSingleDigitDayAndMonthListsThatDaysJobs() {
        // The calendar shows the week of Wednesday 4 March 2026.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 3, 4, 12, 0).getMillis());
        // Only Joda's clock is fixed, and only for this test; the finally restores it even when an
        // assertion fails. The static day constants were computed at class load and do not change.
        try {
            MyJobs screen = open();
            ((ViewGroup) screen.findViewById(R.id.weekCalendar)).getChildAt(2).performClick();
            // Child 2 is Wednesday 4 March 2026, job 701's date, whose day and month are both
            // single digits, so the tapped day must match "2026-03-04".
            await(() -> rows(screen).equals(List.of("Liverpool Street")));
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void anAcceptThatCannotReachTheServerTakesTheProgressDown() {
        MyJobs screen = open();
        // With the server stopped, the accept request sent by the first row's button cannot get an
        // answer.
        backend.server().stop();
        closesItsProgress(() -> ((RecyclerView) screen.findViewById(R.id.mybookingRC)).getChildAt(0).findViewById(R.id.acceptMyJobBtn).performClick());
    }

    @Test
    public void acceptingTheSecondJobAcceptsItAtTheServerAndRemovesItsRow() {
        MyJobs screen = open();
        ((RecyclerView) screen.findViewById(R.id.mybookingRC)).getChildAt(1).findViewById(R.id.acceptMyJobBtn).performClick();
        // The accepted row leaves the list once the server answers.
        await(() -> rows(screen).size() == 1);
        // An accept is stored as "2" on 502 while 501 stays "0", proving the second row's button
        // acted on its own job.
        assertEquals("2", acceptance("502"));
        assertEquals("0", acceptance("501"));
        assertEquals(List.of("King's Cross Station, London"), rows(screen));
    }

    @Test
    public void cancellingWithOtherSendsTheTypedReasonForTheTappedJob() {
        MyJobs screen = open();
        ((RecyclerView) screen.findViewById(R.id.mybookingRC)).getChildAt(0).findViewById(R.id.cancelMyJobBtn).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        RadioGroup reasons = popup.findViewById(R.id.radiogroup);
        // The last radio button is taken to be "Other", and the next line checks this before the
        // test relies on it.
        RadioButton other = (RadioButton) reasons.getChildAt(reasons.getChildCount() - 1);
        assertEquals("Other", other.getText().toString());
        other.performClick();
        ((EditText) popup.findViewById(R.id.reason_msg)).setText("Passenger called to cancel");
        popup.findViewById(R.id.sendreason).performClick();
        await(() -> rows(screen).size() == 1);
        // A cancel is stored as "1", unlike the "2" of an accept, and the typed text goes with it
        // as reason_note.
        assertEquals("1", acceptance("501"));
        assertEquals("Passenger called to cancel", backend.server().job("501").get("reason_note").getAsString());
        assertEquals("0", acceptance("502"));
        assertEquals(List.of("Camden Market"), rows(screen));
    }

    @Test
    public void aCancelWithNoReasonPickedSendsNoneAfterAnEarlierCancelWithOne() {
        MyJobs screen = open();
        RecyclerView list = screen.findViewById(R.id.mybookingRC);
        list.getChildAt(0).findViewById(R.id.cancelMyJobBtn).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((RadioGroup) popup.findViewById(R.id.radiogroup)).getChildAt(1).performClick();
        popup.findViewById(R.id.sendreason).performClick();
        await(() -> rows(screen).size() == 1);
        // Picking the second radio button sends its label as the note.
        assertEquals("Too far away", backend.server().job("501").get("reason_note").getAsString());

        // After job 501's row went, child 0 is now job 502.
        list.getChildAt(0).findViewById(R.id.cancelMyJobBtn).performClick();
        // The send button is tapped with no reason chosen in the new popup.
        ShadowDialog.getLatestDialog().findViewById(R.id.sendreason).performClick();
        await(() -> rows(screen).isEmpty());
        assertEquals("1", acceptance("502"));
        // No reason_note on 502 shows the earlier cancel's "Too far away" was not carried into
        // this one.
        assertNull(backend.server().job("502").get("reason_note"));
    }
}
