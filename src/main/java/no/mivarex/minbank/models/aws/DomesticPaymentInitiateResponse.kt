/*
 * Reply to a payment initiation. transactionStatus may be null, and it defaults to null when the
 * key is absent.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.minbank.models.TransactionStatusResponse

@JsonClass(generateAdapter = true)
data class DomesticPaymentInitiateResponse(
    val authorizationId: String,
    val transactionStatus: TransactionStatusResponse? = null,
    val paymentId: String
)
