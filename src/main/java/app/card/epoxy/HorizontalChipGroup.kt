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
) : CarouselDefaults() {
    /** The last chip without its end margin, and the position the row starts scrolled to (given by the mortgage calculator's selection dialog). */
    var removeLastMargin: Boolean = false
        private set
    var scrollPosition: Int? = null
        private set

    /** The shape the mortgage calculator's selection dialog builds its amount chips in (MortgageCalculatorSelectionViewModel). */
    constructor(model: List<Any>, singleSelection: Boolean, removeLastMargin: Boolean, scrollPosition: Int) : this(model, singleSelection) {
        this.removeLastMargin = removeLastMargin
        this.scrollPosition = scrollPosition
    }
}
