/*
 * Extends PendingPaymentDto with international status details, which may be null.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.TransactionInternationalStatusDetails

interface InternationalPayment: PendingPaymentDto {
    val statusDetails: TransactionInternationalStatusDetails?
}
