package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.CustomerAppSettingsResponse

/**
 * The three push notification flags are carried over as they are.
 */
fun CustomerAppSettingsResponse.toCustomerAppSettingsDto() = CustomerAppSettingsDto(
    notifications = NotificationsDto(
        receivePushEinvoice = notifications.receivePushEinvoice,
        receivePushPaymentFailed = notifications.receivePushPaymentFailed,
        receivePushPaymentReceive = notifications.receivePushPaymentReceive
    )
)
