/*
 * Holds a transfer result: a payment id that may be null, plus a required transaction status.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.minbank.models.TransactionStatusResponse

@JsonClass(generateAdapter = true)
data class TransferResponseV4(
    val paymentId: String?,
    val transactionStatus: TransactionStatusResponse
)
