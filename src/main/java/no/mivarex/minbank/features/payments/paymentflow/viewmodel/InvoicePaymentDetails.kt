package no.mivarex.minbank.features.payments.paymentflow.viewmodel

import no.mivarex.minbank.models.dto.InvoiceDto

/*
 * A bill's payment details that PaymentFlowViewModel copies into the payment. The tree's InvoiceDto (made by
 * InvoiceDtoMapper from the e-invoice response) carries none of them, so a bill has none.
 */
internal val InvoiceDto.checkSum: String? get() = null

internal val InvoiceDto.avtaleGiroAccountNumber: String? get() = null

internal val InvoiceDto.accountNumber: String? get() = null

internal val InvoiceDto.bankTransferCode: String? get() = null
