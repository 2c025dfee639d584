/*
 * Turns each incoming push message into a notification that opens MainActivity when tapped.
 * onMessageReceived reads the message, image and AnotherActivity keys from the data payload and
 * downloads the image with downloadBitmap. The same bitmap serves as both the large icon and the
 * expanded picture. The AnotherActivity value rides along as an intent extra. onNewToken only logs
 * that a new token arrived.
 */
package com.elvotro.statussaverapp.allinonesocialnetworkapp.External;

import androidx.core.app.NotificationCompat;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.MainActivity;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public Bitmap bitmap;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FirebaseMessageService", "From: " + remoteMessage.getFrom());
        if (remoteMessage.getData().size() > 0) {
            Log.d("FirebaseMessageService", "Message data payload: " + remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {
            Log.e("FirebaseMessageService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        // A key missing from the payload yields null. A null image URL makes downloadBitmap return
        // null, and that null bitmap is passed on to the builder.
        String message = remoteMessage.getData().get("message");
        String imageUrl = remoteMessage.getData().get("image");
        String anotherActivity = remoteMessage.getData().get("AnotherActivity");
        // The download runs synchronously on the thread that delivered the message. The
        // notification is posted only after the download succeeds or fails.
        this.bitmap = downloadBitmap(imageUrl);
        Bitmap bitmap = this.bitmap;
        Intent intent = new Intent(this, MainActivity.class);
        // Brings an existing MainActivity forward and closes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AnotherActivity", anotherActivity);
        // This intent can be sent only once.
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setLargeIcon(bitmap);
        builder.setSmallIcon(R.drawable.ic_baseline_notifications_none_24);
        builder.setContentText(message);
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.bigPicture(bitmap);
        builder.setStyle(style);
        builder.setAutoCancel(true);
        builder.setSound(defaultUri);
        // Tapping sends the one-shot intent, and auto-cancel then removes the notification. The
        // notify call below uses id 0 for every message, so a new message replaces a notification
        // that is still showing instead of adding another.
        builder.setContentIntent(activity);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, builder.build());
    }

    @Override
    public void onNewToken(String token) {
        // The token passed in is neither stored nor logged. This asks the instance ID for a token
        // and drops the result.
        FirebaseInstanceId.getInstance().getToken();
        Log.e("FirebaseMessageService", "Refreshed token received");
    }

    /**
     * Opens a connection to url and decodes the response body into a bitmap. It returns null when
     * the body can't be decoded or when anything throws: a null or malformed url, a failed
     * connection, or an HTTP error status raised by getInputStream.
     */
    public Bitmap downloadBitmap(String url) {
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            // Try-with-resources closes the stream before the finally block disconnects.
            try (InputStream in = httpURLConnection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }
}
