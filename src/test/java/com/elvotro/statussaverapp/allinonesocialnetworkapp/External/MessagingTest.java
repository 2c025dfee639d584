/*
 * Tests MyFirebaseMessagingService. A new-token intent posts nothing. A data message becomes one
 * notification that carries the message text, cancels itself when tapped and opens MainActivity
 * with the AnotherActivity extra passed along.
 */
package com.elvotro.statussaverapp.allinonesocialnetworkapp.External;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.TestSupport;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    @Test
    public void messageBecomesNotificationThatOpensMain_tokenDoesNot() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t1");
        // startCommand gets flags 0 and start id 1, which delivers the intent as one start
        // request.
        Robolectric.buildService(MyFirebaseMessagingService.class, token).create().startCommand(0, 1);
        TestSupport.settle();
        assertEquals(0, posted.size());

        // No "image": nothing is fetched and the notification has no picture.
        Intent message = new Intent().putExtra("from", "server").putExtra("message", "New statuses")
                .putExtra("AnotherActivity", "GBWhatsApp");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        // The notification is posted asynchronously, so the looper is settled up to 20 times until
        // one appears.
        for (int i = 0; i < 20 && posted.size() == 0; i++) {
            TestSupport.settle();
        }
        assertEquals(1, posted.size());
        Notification n = posted.getAllNotifications().get(0);
        assertEquals("New statuses", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // FLAG_AUTO_CANCEL removes the notification when the user taps it.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("GBWhatsApp", opens.getStringExtra("AnotherActivity"));
    }
}
