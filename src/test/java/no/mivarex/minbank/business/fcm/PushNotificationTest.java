package no.mivarex.minbank.business.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.google.firebase.messaging.FcmBroadcastProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.SignedInMainScreen;

/**
 * A push message goes the way Firebase takes it on a device: its receiver hands the message to the
 * processor, which starts the messaging service that the manifest names for MESSAGING_EVENT; the
 * service posts the notification, whose dismiss broadcast goes to the app's receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aMessagePostsItsNotificationAndItsDismissReachesTheReceiver() throws Exception {
        // A data message from Play services, high priority (so Firebase starts the service, not binds it).
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "message-1")
                .putExtra("from", "sender")
                .putExtra("type", "MESSAGE")
                .putExtra("title", "Ny melding")
                .putExtra("body", "Du har en ny melding i innboksen")
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        new FcmBroadcastProcessor(app).process(message);
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            SignedInMainScreen.pump(50);
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull("Firebase started no messaging service", started);
        assertEquals(DnbFirebaseMessagingService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildService(DnbFirebaseMessagingService.class, started).create().startCommand(0, 1);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        for (int i = 0; i < 100 && shadowOf(notifications).size() == 0; i++) {
            SignedInMainScreen.pump(50);
        }
        assertEquals(1, shadowOf(notifications).size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Ny melding", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Du har en ny melding i innboksen", posted.extras.getString(Notification.EXTRA_TEXT));

        // Dismissed: the broadcast names the receiver, which the manifest holds and keeps to the app.
        Intent dismissed = shadowOf(posted.deleteIntent).getSavedIntent();
        ActivityInfo receiver = app.getPackageManager().getReceiverInfo(dismissed.getComponent(), 0);
        assertFalse(receiver.exported);
        BroadcastReceiver created = (BroadcastReceiver) Class.forName(receiver.name).getDeclaredConstructor().newInstance();
        created.onReceive(app, dismissed);
        assertNotNull(((NotificationOnDismissBroadcastReceiver) created).getLogger());
    }
}
