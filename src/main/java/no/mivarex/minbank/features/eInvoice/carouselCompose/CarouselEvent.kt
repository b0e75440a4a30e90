package no.mivarex.minbank.features.eInvoice.carouselCompose

import no.mivarex.minbank.models.dto.InvoiceDto

/**
 * What the invoice carousel asks its host to do (InvoiceCarouselCardsViewModel's events channel,
 * handled by CarouselEventFlowCollector). Written from its callers: the class stands nowhere in
 * the tree.
 */
sealed class CarouselEvent {
    /** A card was chosen: the payment flow opens for this invoice. */
    data class InvoiceSelected(val invoice: InvoiceDto) : CarouselEvent()

    /** An approved invoice for which the e-invoice info poster is shown. */
    data class PosterShown(val invoice: InvoiceDto) : CarouselEvent()
}
