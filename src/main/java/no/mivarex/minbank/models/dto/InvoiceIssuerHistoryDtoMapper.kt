/*
 * Maps an issuer history response to InvoiceIssuerHistoryDto field by field. It converts every
 * money value with responseToDto and keeps dates, ids and bank names unchanged.
 */
package no.mivarex.minbank.models.dto

import app.money.responseToDto
import no.mivarex.minbank.models.aws.InvoiceIssuerHistoryResponse

fun InvoiceIssuerHistoryResponse.toInvoiceIssuerHistoryDto() =
    InvoiceIssuerHistoryDto(
        invoiceReference = invoiceReference,
        einvoiceId = einvoiceId,
        documentType = documentType,
        dueDate = dueDate,
        amount = amount?.responseToDto(),
        approved = approved?.let {
            // Built only when the response has an approval. Inside it, amount is required, but
            // newAmount may be absent.
            InvoiceIssuerHistoryDto.ApprovedInvoiceDto(
                amount = it.amount.responseToDto(),
                newAmount = it.newAmount?.responseToDto(),
                newDueDate = it.newDueDate,
                approvedInBankName = it.approvedInBankName,
            )
        },
        deleted = deleted?.let {
            InvoiceIssuerHistoryDto.DeletedInvoiceDto(
                amount = it.amount.responseToDto(),
                deletedInBankName = it.deletedInBankName,
            )
        },
    )
