/*
 * Opens Trips and MyWallet from Home with the seed driver logged in, waits for each list to fill,
 * and checks its first row. firstRow is shared by both tests and also asserts that the list holds
 * the three completed seed jobs.
 */
package jalnelix.com.cascadeApp.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.TestBackend;

import static jalnelix.com.cascadeApp.TestBackend.await;
import static jalnelix.com.cascadeApp.activity.SignInTest.text;
import static org.junit.Assert.assertEquals;

/** Trips and MyWallet: the seed driver's three completed jobs (85 + 21 + 26 pounds). */
@RunWith(RobolectricTestRunner.class)
public class CompletedJobsTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void logIn() {
        // The login preferences are written before each test, and FromHome.open builds Home only
        // after that.
        FromHome.logIn(backend.server(), "101");
    }

    /** The first row, once the list holds the three jobs. */
    private static View firstRow(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // The adapter is null before the load, and a child exists only once a row is laid out.
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // Checked only after the wait, so a partly filled list cannot pass.
        assertEquals(3, list.getAdapter().getItemCount());
        return list.getChildAt(0);
    }

    @Test
    public void tripsListsTheCompletedJobs() {
        Trips screen = FromHome.open(R.id.homeTrips, Trips.class).get();
        View first = firstRow(screen, R.id.pastTripRC);
        assertEquals("Airport", text(first, R.id.jobtypeTrips));
        // The amount text has two spaces between the label and the price.
        assertEquals("Amount  £85", text(first, R.id.amountTrips));
        assertEquals("2", text(first, R.id.drivernametrips));
        assertEquals("Account", text(first, R.id.paymentTrips));
    }

    @Test
    public void walletShowsTheTotalAndEachJobFromPickUpToDestination() {
        MyWallet screen = FromHome.open(R.id.homeMyWallet, MyWallet.class).get();
        View first = firstRow(screen, R.id.mywalletRC);
        // The total is the sum of the three jobs: 85 + 21 + 26 = 132.
        assertEquals("132", text(screen, R.id.charge_txt));
        assertEquals("£85", text(first, R.id.amount));
        assertEquals("Euston Station", text(first, R.id.fromAddress_txt));
        assertEquals("Gatwick Airport", text(first, R.id.toAddress_txt));
    }
}
