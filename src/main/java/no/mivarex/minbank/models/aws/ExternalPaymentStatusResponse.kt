package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * ExternalPaymentStatusResponse: Response for status on external payment.
 *
 * @param reason        optional reason for the status
 * @param code          the payment status code
 * @param terminal      whether the status is terminal
 *
 */
@JsonClass(generateAdapter = true)
data class ExternalPaymentStatusResponse(
  val reason: PaymentStatusReason?,
  val code: PaymentStatusCode,
  val terminal: Boolean
)
