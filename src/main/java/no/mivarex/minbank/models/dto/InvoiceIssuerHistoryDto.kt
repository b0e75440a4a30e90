/*
 * Carries one invoice issuer history entry into the app layer. A null approved or deleted field
 * means the entry has no approval or deletion record.
 */
package no.mivarex.minbank.models.dto

import java.time.LocalDate
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.InvoiceIssuerHistoryResponse

data class InvoiceIssuerHistoryDto(
    val invoiceReference: String,
    val einvoiceId: String,
    val documentType: InvoiceIssuerHistoryResponse.DocumentType,
    val dueDate: LocalDate,
    val amount: MoneyDto?,
    val approved: ApprovedInvoiceDto?,
    val deleted: DeletedInvoiceDto?,
) {
    /**
     * The original amount is always present. newAmount and newDueDate are null when approval left
     * that value unchanged.
     */
    data class ApprovedInvoiceDto(
        val amount: MoneyDto,
        val newAmount: MoneyDto?,
        val newDueDate: LocalDate?,
        val approvedInBankName: String?,
    )
    data class DeletedInvoiceDto(
        val amount: MoneyDto,
        val deletedInBankName: String?,
    )
}
