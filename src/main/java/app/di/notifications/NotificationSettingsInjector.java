package app.di.notifications;

import no.mivarex.minbank.features.settings.notifications.NotificationSettingsFragment;

/**
 * The injector that NotificationSettingsFragmentBase casts its component to, written from that caller: it sets
 * the notification settings screen's fields.
 */
public interface NotificationSettingsInjector {
    void injectNotificationSettings(NotificationSettingsFragment fragment);
}
