/*
 * Mirrors the three notification flags as non-null Booleans, so Moshi rejects JSON missing any.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerAppSettingsNotificationsResponse(
    val receivePushEinvoice: Boolean,
    val receivePushPaymentFailed: Boolean,
    val receivePushPaymentReceive: Boolean,
)
