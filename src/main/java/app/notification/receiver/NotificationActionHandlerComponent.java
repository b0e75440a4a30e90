package app.notification.receiver;

import no.mivarex.minbank.business.fcm.NotificationActionHandlerBroadcastReceiver;

/**
 * Hilt component contract that BaseActionReceiver casts its generated component to, so it can
 * inject the action-handler receiver.
 */
public interface NotificationActionHandlerComponent {
    void injectActionHandler(NotificationActionHandlerBroadcastReceiver notificationActionHandlerBroadcastReceiver);
}
