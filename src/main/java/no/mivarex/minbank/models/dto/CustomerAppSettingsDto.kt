package no.mivarex.minbank.models.dto

/**
 * The customer's app settings; only the push notification flags so far.
 */
data class CustomerAppSettingsDto(
    val notifications: NotificationsDto
)
