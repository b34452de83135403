/*
 * Turns each incoming cloud message into a system notification. onMessageReceived reads the
 * "message" string from the payload, logs the sender and the text, and passes both to
 * sendNotification, which posts a notification titled with the sender.
 */
package eu.beldazo;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

public class MyGcmListenerService extends GcmListenerService {
    /**
     * Every message reuses this notification id, so a new message replaces the previous
     * notification instead of adding another.
     */
    public static final int MESSAGE_NOTIFICATION_ID = 435345;
    private static final String TAG = "MyGcmListenerService";


    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");
        Log.d(TAG, "From: " + from);
        Log.d(TAG, "Message: " + message);
        sendNotification(from, message);
    }

    private void sendNotification(String from, String message) {
        Context context = getBaseContext();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(from)
                .setContentText(message);
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(MESSAGE_NOTIFICATION_ID, mBuilder.build());
    }
}
