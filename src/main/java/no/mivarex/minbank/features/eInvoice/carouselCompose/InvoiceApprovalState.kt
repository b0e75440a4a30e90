/*
 * Holds the approve button's state for one invoice: the invoice's id, the button's text and its
 * icon state; with no arguments it names no invoice, has no text and shows IconState.Empty.
 */
package no.mivarex.minbank.features.eInvoice.carouselCompose

import no.mivarex.eufemia.compose.components.button.IconState

data class InvoiceApprovalState(
        val invoiceId: String? = null,
        val buttonText: String? = null,
        val buttonState: IconState = IconState.Empty
) {
    /**
     * Overrides the generated toString with the same text.
     */
    override fun toString(): kotlin.String {
        return "InvoiceApprovalState(invoiceId=$invoiceId, buttonText=$buttonText, buttonState=$buttonState)"
    }
}
