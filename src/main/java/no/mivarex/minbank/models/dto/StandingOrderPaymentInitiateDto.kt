/*
 * Holds the agreement id, transaction status and authorization id of an initiated standing-order
 * payment, with a Moshi-generated adapter.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.TransactionStatusResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StandingOrderPaymentInitiateDto(
    val agreementId: String,
    val transactionStatus: TransactionStatusResponse,
    val authorizationId: String
)
