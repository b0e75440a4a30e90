/*
 * Wraps a pending payment or an invoice DTO as one overview list entry, with a shared loading
 * state and a stable identifier.
 */
package payments

import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.dto.InvoiceDto
import no.mivarex.minbank.models.dto.PendingPaymentDto

sealed class PaymentListItem {
    /**
     * This property is declared outside the data class constructors, so it is left out of their
     * equals, hashCode and copy.
     */
    var loadingState: LoadingState = LoadingState.IDLE

    data class PendingPayment(val dto: PendingPaymentDto) : PaymentListItem()
    data class PendingInvoice(val dto: InvoiceDto) : PaymentListItem()

    /**
     * Pending payments use externalId when it is non-null and fall back to paymentId; invoices use
     * eInvoiceId.
     */
    val stableId: String
        get() = when (this) {
            is PendingPayment -> this.dto.externalId ?: this.dto.paymentId
            is PendingInvoice -> this.dto.eInvoiceId
        }
}
