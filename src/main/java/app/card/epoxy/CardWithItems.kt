package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Card holding typed list items, with padding
 */
data class CardWithItems(
    val typedListItems: List<CarouselDefaults>,
    val padding: Int = 8
) : CarouselDefaults()
