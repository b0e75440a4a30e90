package no.mivarex.minbank.features.eInvoice.carouselCompose

import no.mivarex.eufemia.compose.components.button.IconState

data class InvoiceApprovalState2(
        val invoiceId: String? = null,
        val buttonText: String? = null,
        val buttonState: IconState = IconState.Empty
) {
    /**
     * Overrides the generated toString; the label omits the "2" suffix, so output reads as
     * InvoiceApprovalState.
     */
    override fun toString(): kotlin.String {
        return "InvoiceApprovalState(invoiceId=$invoiceId, buttonText=$buttonText, buttonState=$buttonState)"
    }
}
