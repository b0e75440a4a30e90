package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Echoes the hidden subscription and the reason given.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionHideResponse(
    val accountIdentifier: String,
    val hideReason: String,
    val subscriptionId: String
)
