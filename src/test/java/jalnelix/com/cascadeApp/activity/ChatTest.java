/*
 * Tests the Chat screen opened from Home, whose RecyclerView is filled by polling the backend;
 * each row holds a sender part and a receiver part, and only one of them is visible. Setup logs in
 * the seed driver and opens Chat through Home, and teardown destroys the controller unless a test
 * has already done so. Messages are sent by typing and clicking, and awaitRows waits for both the
 * count and a laid-out last row, because rows are bound after the data arrives. The last test
 * walks the lifecycle and checks the online status that the screen reports to the server.
 */
package jalnelix.com.cascadeApp.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import cascade.backend.BackendServer;
import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.TestBackend;
import jalnelix.com.cascadeApp.retrofit.ApiClient;
import jalnelix.com.cascadeApp.retrofit.ApiInterface;

import static jalnelix.com.cascadeApp.TestBackend.await;
import static jalnelix.com.cascadeApp.activity.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Chat with the office; the seed conversation holds an office message and a driver's reply. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Rule
    public TestBackend backend = new TestBackend();
    /**
     * The controller is kept so that tests can drive the lifecycle; null means the test has
     * already destroyed the screen.
     */
    private ActivityController<Chat> controller;
    private Chat chat;
    private RecyclerView list;

    @Before
    public void open() {
        FromHome.logIn(backend.server(), "101");
        // Builds Home, clicks the chat entry and starts the Intent that the click produced.
        controller = FromHome.open(R.id.homeChat, Chat.class);
        chat = controller.get();
        list = chat.findViewById(R.id.chat_recycle);
    }

    @After
    public void close() {
        // Skipped when a test has already destroyed the screen, so that it is not destroyed twice.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void send(String message) {
        type(chat, R.id.edmsg_txt, message);
        chat.findViewById(R.id.send_btn).performClick();
    }

    /** Waits until the list shows this many messages, all laid out. */
    private void awaitRows(int count) {
        // The adapter is null before the first load, and a position has no holder until it is laid
        // out, so both conditions are waited on.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(count - 1) != null);
    }

    private View row(int index) {
        // Throws if the row is not laid out; callers wait with awaitRows first.
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private String text(int index, int id) {
        return ((TextView) row(index).findViewById(id)).getText().toString();
    }

    @Test
    public void sentMessageComesBackWithTheNextPoll() {
        awaitRows(2);
        send("Stuck in traffic, ten minutes late");
        // The sent message appears locally at once, before the server sends it back.
        awaitRows(3);
        assertEquals("just now", text(2, R.id.sender_time));
        // The local "just now" is replaced once a later poll brings the server's copy with its own
        // time.
        await(() -> list.findViewHolderForAdapterPosition(2) != null && !text(2, R.id.sender_time).equals("just now"));
        assertEquals("Stuck in traffic, ten minutes late", text(2, R.id.sender_msg));
        // The two seed messages plus the new one make three.
        assertEquals(3, backend.server().chatMessages().size());
    }

    @Test
    public void officeMessageShowsOnTheOfficeSide() throws IOException {
        // The office writes with no picture of its own, while the driver has one stored.
        ApiInterface office = ApiClient.getClient().create(ApiInterface.class);
        // The office message is sent through the API directly, as the office would send it, not
        // through the screen.
        office.sendDriverMessageMethod(BackendServer.OFFICE_ID, "DRV101", "admin", "Please call the office").execute();
        awaitRows(3);
        assertEquals("Please call the office", text(2, R.id.reciever_msg));
        // An office message shows only the receiver side.
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.recieverkMsg).getVisibility());
        assertEquals(View.GONE, row(2).findViewById(R.id.senderMsg).getVisibility());
        // Row 1 is the seed reply from the driver, which shows only the sender side.
        assertEquals(View.GONE, row(1).findViewById(R.id.recieverkMsg).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.senderMsg).getVisibility());
    }

    @Test
    public void emptyMessageIsRejected() {
        send("   ");
        assertEquals("Please type your message", ShadowToast.getTextOfLatestToast());
        // A message of blanks is refused, and the server still holds only the two seed messages.
        assertEquals(2, backend.server().chatMessages().size());
    }

    @Test
    public void aMessageTypedWhileOfflineStaysInTheBox() {
        ConnectivityManager manager = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the screen treats the device as offline before sending
        // anything.
        shadowOf(manager).setActiveNetworkInfo(null);
        send("On my way");
        assertEquals("Please check your Internet Connection", ShadowToast.getTextOfLatestToast());
        // The typed text is kept so the driver can send it again once back online.
        assertEquals("On my way", SignInTest.text(chat, R.id.edmsg_txt));
        assertEquals(2, backend.server().chatMessages().size());
    }

    /** Rows reused while scrolling show only their own message's side. */
    @Test
    public void scrollingUpALongChatShowsOneSidePerRow() throws IOException {
        ApiInterface office = ApiClient.getClient().create(ApiInterface.class);
        for (int i = 1; i <= 20; i++) {
            office.sendDriverMessageMethod(BackendServer.OFFICE_ID, "DRV101", "admin", "Office note " + i).execute();
        }
        // The twenty notes plus the two seed messages make 22 rows.
        awaitRows(22);
        while (list.findViewHolderForAdapterPosition(0) == null) {
            // Scrolls up 40 pixels at a time until row 0 is bound, which forces rows to be
            // recycled along the way.
            list.scrollBy(0, -40);
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Differing visibilities mean that each row shows exactly one side, even after a row
            // was reused for the other kind of message.
            assertNotEquals(row.findViewById(R.id.senderMsg).getVisibility(), row.findViewById(R.id.recieverkMsg).getVisibility());
        }
        assertEquals(View.GONE, row(1).findViewById(R.id.recieverkMsg).getVisibility());
    }

    @Test
    public void reportsTheDriverOnlineWhileOpenOfflineWhenLeftAndOnlineOnReturn() {
        await(() -> backend.server().driver("101").get("chatOnlineStatus").getAsString().equals("1"));
        // Leaving the screen through pause and stop must report the driver offline ("0").
        controller.pause().stop();
        await(() -> backend.server().driver("101").get("chatOnlineStatus").getAsString().equals("0"));
        controller.restart().resume();
        await(() -> backend.server().driver("101").get("chatOnlineStatus").getAsString().equals("1"));
        controller.pause().stop().destroy();
        // Cleared so that the teardown does not destroy the screen again.
        controller = null;
        await(() -> backend.server().driver("101").get("chatOnlineStatus").getAsString().equals("0"));
    }
}
