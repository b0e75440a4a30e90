/*
 * Request body for paying an invoice; cid and creditAccountNumber may be null, and the execution
 * date is kept as a string.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class InvoicePaymentRequest(
    val amount: MoneyResponse,
    val cid: String?,
    val creditAccountNumber: String?,
    val debitAccountNumber: String,
    val invoiceReference: String,
    val paymentType: String,
    val requestedExecutionDate: String
)
