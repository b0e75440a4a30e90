/*
 * Maps between server invoice models and InvoiceDto in both directions, and maps invoice links and
 * issuers' URL responses. An invoice comes in without a chosen debit account and can only be
 * turned into a payment request once the user has picked one.
 */
package no.mivarex.minbank.models.dto

import app.money.dtoToResponse
import app.money.responseToDto
import extensions.removeDots
import no.mivarex.minbank.models.aws.InvoicePaymentRequest
import no.mivarex.minbank.models.aws.InvoiceResponse
import no.mivarex.minbank.models.aws.InvoiceUrlResponse
import no.mivarex.minbank.models.utils.InvoiceUtil

/**
 * chosenDebitAccount is null, so every freshly mapped invoice reports isActionRequired until an
 * account is set; minimumAmount and approveStatus are left at their defaults, null and
 * NOT_APPROVED.
 */
fun InvoiceResponse.toInvoiceDto(): InvoiceDto {
    return InvoiceDto(
        customerId = this.customerId,
        customerName = this.customerName,
        creditAccountNumber = this.creditAccountNumber,
        eInvoiceType = InvoiceUtil.parseEInvoiceType(eInvoiceType),
        invoiceReference = this.invoiceReference,
        cid = this.cid,
        amount = amount.responseToDto(),
        issuerName = this.issuerName,
        customerRef = this.customerRef,
        documentType = this.documentType,
        dueDate = this.dueDate,
        chosenDebitAccount = null,
        eInvoiceId = this.einvoiceId,
        proposedDebitAccountNumber = this.proposedDebitAccountNumber
    )
}

/**
 * Returns null when no debit account is chosen, or when the chosen account has no account number;
 * otherwise the account number goes through removeDots before it is sent.
 */
fun InvoiceDto.toInvoicePaymentRequest(): InvoicePaymentRequest? {
    val paymentAccount = this.chosenDebitAccount ?: return null

    return paymentAccount.accountNumber?.let {
        InvoicePaymentRequest(
            amount = this.amount.dtoToResponse(),
            cid = this.cid,
            creditAccountNumber = this.creditAccountNumber,
            debitAccountNumber = it.removeDots(),
            invoiceReference = this.invoiceReference,
            paymentType = InvoiceUtil.eInvoiceTypeCode(this.eInvoiceType),
            requestedExecutionDate = InvoiceUtil.clampExecutionDate(this.dueDate)
        )
    }
}

/**
 * Copies type and url in positional order.
 */
fun InvoiceUrlResponse.toInvoiceUrlDto(): InvoiceUrlDto {
    return InvoiceUrlDto(this.type, this.url)
}
