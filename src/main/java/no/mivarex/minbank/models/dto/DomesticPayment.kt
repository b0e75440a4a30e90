/*
 * Extends PendingPaymentDto with an optional domestic transaction status detail.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.TransactionDomesticStatusDetails

interface DomesticPayment : PendingPaymentDto {
    val transactionStatusDetail: TransactionDomesticStatusDetails?
}
