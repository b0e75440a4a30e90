package app.flags

import app.core.ConfigConstant

/*
 * The remote-config toggles of the notification settings screen (NotificationSettingsViewModel), written from
 * their caller: each of the three push switches is shown while its toggle is on; the links toggle adds the
 * section header and the web links of the notification settings.
 */
object EinvoiceNotificationsToggle : ConfigConstant<Boolean>(Boolean::class.java, "einvoice_notifications", true)

object PaymentFailedNotificationsToggle : ConfigConstant<Boolean>(Boolean::class.java, "payment_failed_notifications", true)

object PaymentReceivedNotificationsToggle : ConfigConstant<Boolean>(Boolean::class.java, "payment_received_notifications", true)

object NotificationLinksToggle : ConfigConstant<Boolean>(Boolean::class.java, "notification_links", false)
