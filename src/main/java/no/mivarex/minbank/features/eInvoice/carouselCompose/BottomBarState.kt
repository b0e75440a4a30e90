package no.mivarex.minbank.features.eInvoice.carouselCompose

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * The invoice carousel's rows for the overview list (InvoiceCarouselCardsViewModel's button cache;
 * InvoiceCarouselController hands [items] to the overview as its INVOICE_LIST section). Written
 * from its callers: the class stands nowhere in the tree.
 */
data class BottomBarState(val items: List<CarouselDefaults>)
