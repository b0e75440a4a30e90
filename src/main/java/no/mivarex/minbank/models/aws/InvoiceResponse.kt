/*
 * Holds one invoice read from or written to JSON, and seven of its properties default to null. The
 * annotation makes Moshi use InvoiceResponseJsonAdapter, whose bit mask and constructor lookup
 * depend on this parameter order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class InvoiceResponse(
    val customerId: String? = null,
    val customerName: String? = null,
    val creditAccountNumber: String,
    val eInvoiceType: String,
    val invoiceReference: String,
    val cid: String? = null,
    val amount: MoneyResponse,
    val issuerName: String,
    val customerRef: String? = null,
    val documentType: DocumentType? = null,
    val dueDate: LocalDate,
    val einvoiceId: String,
    val minimumAmount: MoneyResponse? = null,
    val proposedDebitAccountNumber: String? = null,
)
