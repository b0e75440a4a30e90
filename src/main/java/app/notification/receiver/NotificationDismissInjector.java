package app.notification.receiver;

import no.mivarex.minbank.business.fcm.NotificationOnDismissBroadcastReceiver;

import logging.AnalyticsLogger;

public abstract class NotificationDismissInjector {
    /**
     * Writes the field directly from another package, so logger has to stay public on the
     * receiver.
     */
    public static void injectDispatcher(NotificationOnDismissBroadcastReceiver notificationOnDismissBroadcastReceiver, AnalyticsLogger analyticsLogger) {
        notificationOnDismissBroadcastReceiver.logger = analyticsLogger;
    }
}
