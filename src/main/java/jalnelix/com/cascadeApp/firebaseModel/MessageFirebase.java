/*
 * Turns incoming push data messages into system notifications. onMessageReceived reads the title,
 * text, type, source and destination keys and starts the ring service when the title is "Job
 * Assigned". It then calls showNotification for the types job_assign, chatMessage and noticeBoard,
 * and for no other type. showNotification picks the activity to open from the type: job_assign
 * opens the home screen with the job details as extras. It uses the address field saved in
 * onMessageReceived, so the two calls must run in that order.
 */
package jalnelix.com.cascadeApp.firebaseModel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.activity.Chat;
import jalnelix.com.cascadeApp.activity.Home;
import jalnelix.com.cascadeApp.activity.NoticeBoardActivity;
import jalnelix.com.cascadeApp.utils.RingService;

public class MessageFirebase extends FirebaseMessagingService {

    String message;
    /**
     * These fields are overwritten by every message; address is saved here for showNotification to
     * read.
     */
    private String title, type, multiroot, destination, source, address;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;
    MediaPlayer player;
    /**
     * The same fixed channel id is used every time, so all notifications share one channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";

    public MessageFirebase() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();

        title = data.get("title");
        address = data.get("text");
        type = data.get("type");
        source = data.get("source");
        destination = data.get("destination");

        // This check is separate from the type dispatch below, so the ring service starts whatever
        // the type is.
        if (title.equalsIgnoreCase("Job Assigned")) {
            Intent intent = new Intent(getApplicationContext(), RingService.class);
            startService(intent);
        }

        if (type.equalsIgnoreCase("job_assign")) {
            // Job-assignment notifications are built with an empty body text.
            message = "";
            showNotification(title, source, destination, type, message);
        } else if (type.equalsIgnoreCase("chatMessage")) {
            message = data.get("message");
            showNotification(title, source, destination, type, message);
        } else if (type.equalsIgnoreCase("noticeBoard")) {
            message = data.get("message");
            showNotification(title, source, destination, type, message);
        }
    }

    Intent resultIntent;
    /**
     * resultIntent is a field, so it keeps its last value between calls; it is set only for the
     * three handled types.
     */
    int NotificationCount;

    public void showNotification(String title, String source, String destination, String type, String message) {

        if (type.equalsIgnoreCase("job_assign")) {

            resultIntent = new Intent(MessageFirebase.this, Home.class);
            // The tokenNotify extra is added only when the title is non-empty.
            if (title.length() > 0) {
                resultIntent.putExtra("tokenNotify", "token");
            }

            resultIntent.putExtra("tone", "end");
            resultIntent.putExtra("title", title);
            resultIntent.putExtra("source", source);
            resultIntent.putExtra("destination", destination);
            resultIntent.putExtra("jobType", type);
            resultIntent.putExtra("text", address);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("chatMessage")) {
            resultIntent = new Intent(MessageFirebase.this, Chat.class);
        } else if (type.equalsIgnoreCase("noticeBoard")) {
            resultIntent = new Intent(MessageFirebase.this, NoticeBoardActivity.class);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same pending intent and replaces its
        // extras with those of the newest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(MessageFirebase.this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.drawable.logo_colored);
        mBuilder.setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(pendingIntent);
        mNotificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From Android O onward a notification must name a registered channel; registering the
        // same id again does not create a second channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // The values are millisecond durations that alternate wait and vibrate, starting with
            // a 100 ms wait.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // The fixed id 0 makes each new notification replace the one shown before.
        mNotificationManager.notify(0, mBuilder.build());
    }
}
