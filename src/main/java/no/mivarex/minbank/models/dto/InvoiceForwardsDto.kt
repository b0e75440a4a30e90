/*
 * Holds the requested forward and the received forwards, with counts by status.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.InvoiceForwardStatus

data class InvoiceForwardsDto(
    val requestedEInvoiceForward: RequestedInvoiceForwardDto?,
    val receivedEInvoiceForwards: List<ReceivedInvoiceForwardDto>
) {
    /**
     * Computed again on each read; a status that is neither ACTIVE nor PENDING counts in neither
     * figure.
     */
    val countActive: Int get() = receivedEInvoiceForwards.count { it.status == InvoiceForwardStatus.ACTIVE }
    val countPending: Int get() = receivedEInvoiceForwards.count { it.status == InvoiceForwardStatus.PENDING }
}
