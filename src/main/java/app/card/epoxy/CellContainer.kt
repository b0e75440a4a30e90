package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Groups items under a required id; separators are off by default.
 */
data class CellContainer(
    val items: List<*>,
    val id: String,
    val hasSeparators: Boolean = false
) : CarouselDefaults() {
    /** The defaults bridge of the decompiled Java callers: bit 4 of the mask takes hasSeparators' default. */
    constructor(items: List<*>, id: String, hasSeparators: Boolean, mask: Int, marker: Any?) :
        this(items, id, if (mask and 4 != 0) false else hasSeparators)
}
