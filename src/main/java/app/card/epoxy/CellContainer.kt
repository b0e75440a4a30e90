package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Groups items under a required id; separators are off by default.
 */
data class CellContainer(
    val items: List<*>,
    val id: String,
    val hasSeparators: Boolean = false
) : CarouselDefaults()
