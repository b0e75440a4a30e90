package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Nothing here checks the type of the chips elements, and every flag defaults to false.
 */
data class HorizontalChipGroup(
    val chips: List<Any>,
    val isSingleSelection: Boolean = false,
    val isSelectionRequired: Boolean = false,
    val isSingleLine: Boolean = false,
    val verticalPadding: Int? = null
) : CarouselDefaults()
