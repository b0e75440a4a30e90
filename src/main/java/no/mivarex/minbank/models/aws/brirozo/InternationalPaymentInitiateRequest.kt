/*
 * Binds a recipient id to the payment to send, both required in JSON.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalPaymentInitiateRequest(
    val recipientId: String,
    val payment: InternationalPaymentRequest
)
