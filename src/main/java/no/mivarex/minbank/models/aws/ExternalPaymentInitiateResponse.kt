package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * ExternalPaymentInitiateResponse: Response after an initiated payment.
 *
 * @param paymentId:        Identifier of the payment.
 * @param authenticateUrl:  Url for authenticating the payment.
 *
 */
@JsonClass(generateAdapter = true)
data class ExternalPaymentInitiateResponse(
    val paymentId: String,
    val authenticateUrl: String
)
