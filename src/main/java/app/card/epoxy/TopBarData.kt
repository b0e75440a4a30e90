package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Wraps one item; every instance shares the fixed default id unless given one.
 */
data class TopBarData(
    val id: String = "TYPE_TOP_BAR",
    val item: CarouselDefaults
) : CarouselDefaults() {
    companion object {
        const val VIEW_TYPE = CarouselDefaults.DEFAULT_FLAG
    }
}
