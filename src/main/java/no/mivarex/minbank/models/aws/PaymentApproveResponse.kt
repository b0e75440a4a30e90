package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * The id of the approved payment.
 */
@JsonClass(generateAdapter = true)
data class PaymentApproveResponse(
    val paymentId: String
)
