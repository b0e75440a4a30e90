package app.notification.receiver;

import no.mivarex.minbank.business.fcm.NotificationOnDismissBroadcastReceiver;

/**
 * Hilt component contract that BaseDismissReceiver casts its generated component to, so it can
 * inject the dismiss receiver.
 */
public interface NotificationDismissComponent {
    void injectDismissReceiver(NotificationOnDismissBroadcastReceiver notificationOnDismissBroadcastReceiver);
}
