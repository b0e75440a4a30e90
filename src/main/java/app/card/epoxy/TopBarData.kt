package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Wraps one item; every instance shares the fixed default id unless given one.
 */
data class TopBarData(
    val id: String = "TYPE_TOP_BAR",
    val item: CarouselDefaults
) : CarouselDefaults() {
    /** The form of Java callers that leave the id to its default (bit 0 of mask). */
    constructor(id: String?, item: CarouselDefaults, mask: Int, marker: Any?) : this(if (mask and 1 != 0 || id == null) "TYPE_TOP_BAR" else id, item)

    companion object {
        const val VIEW_TYPE = CarouselDefaults.DEFAULT_FLAG
    }
}
