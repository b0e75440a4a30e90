/*
 * Carries two required strings, a payment id and an authorization id.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalPaymentInitiateResponse(
    val paymentId: String,
    val authorizationId: String
)
