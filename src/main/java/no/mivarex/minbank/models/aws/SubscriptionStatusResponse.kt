/*
 * Carries a single required SubscriptionStatus, read and written as a JSON object with one status
 * key.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionStatusResponse(
    val status: SubscriptionStatus
)
