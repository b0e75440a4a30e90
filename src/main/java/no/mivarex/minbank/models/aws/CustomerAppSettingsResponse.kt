package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * The customer's app settings; only notifications so far.
 */
@JsonClass(generateAdapter = true)
data class CustomerAppSettingsResponse(
    val notifications: CustomerAppSettingsNotificationsResponse
)
