/*
 * Carries a provider's logo access key and subscription text, both non-null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionProvidersResponse(
    val logoAccessKey: String,
    val subscriptionText: String,
)
