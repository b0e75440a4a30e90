/*
 * Holds a required agreement id and transaction status, read and written by its Moshi adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

import no.mivarex.minbank.models.TransactionStatusResponse

@JsonClass(generateAdapter = true)
class CreateStandingOrderResponse(
  val agreementId: String,
  val transactionStatus: TransactionStatusResponse)
