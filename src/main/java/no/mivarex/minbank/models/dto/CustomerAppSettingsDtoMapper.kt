package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.CustomerAppSettingsResponse

/**
 * Only the three marketing flags from preferences are carried over; other response fields are
 * dropped.
 */
fun CustomerAppSettingsResponse.toCustomerAppSettingsDto() = CustomerAppSettingsDto(
    notifications = NotificationsDto(
        emailMarketing = preferences.emailMarketing,
        phoneMarketing = preferences.phoneMarketing,
        thirdPartyMarketing = preferences.thirdPartyMarketing
    )
)
