/*
 * Wraps the optional notification flags into one app-settings request object.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerAppSettingsRequest(
    val notifications: CustomerAppSettingsNotifications?,
)
