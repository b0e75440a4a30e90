/*
 * Pairs an authorization id with a flag; both are required.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StandingOrderPaymentEditResponse(
    val authorizationId: String,
    val scaRequired: Boolean
)
