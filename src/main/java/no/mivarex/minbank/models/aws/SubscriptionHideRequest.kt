/*
 * Request body carrying an optional reason for hiding a subscription, null by default.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

import strings.StringLookup

@JsonClass(generateAdapter = true)
data class SubscriptionHideRequest(
    val hideReason: String? = null,
) {
    override fun toString(): String = StringLookup.a(15016) + hideReason + ")"
}
