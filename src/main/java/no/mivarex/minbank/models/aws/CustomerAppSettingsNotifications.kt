/*
 * Holds three push-notification flags, each nullable and defaulting to null, so a caller can build
 * it with only the flags it wants to set.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerAppSettingsNotifications(
    val receivePushEinvoice: Boolean? = null,
    val receivePushPaymentFailed: Boolean? = null,
    val receivePushPaymentReceive: Boolean? = null,
)
