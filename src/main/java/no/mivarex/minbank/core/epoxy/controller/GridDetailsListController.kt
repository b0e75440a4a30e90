/*
 * Builds grid cells (a loader, icon-with-title tiles and description blocks), each with a span
 * size from SpanSizeCalculator. It then passes the whole list to DetailsListController as well.
 * The calculator makes a cell full width when it gets a non-null label. Otherwise it divides the
 * grid's total span count by 3, 6 or 9, depending on which range that count falls in.
 */
package no.mivarex.minbank.core.epoxy.controller

import com.airbnb.epoxy.EpoxyModel
import epoxymodels.gridDescriptionModel
import epoxymodels.gridObjectIconTitleModel
import epoxymodels.loaderGridLayoutModel
import app.card.epoxy.GridDescription
import app.card.epoxy.IconWithDescription
import app.card.epoxy.LoaderGridLayoutModel
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import strings.StringLookup

class GridDetailsListController : DetailsListController() {
    override fun buildModels(data: List<CarouselDefaults>?) {
        data?.forEach { item ->
            when (item) {
                is LoaderGridLayoutModel -> {
                    loaderGridLayoutModel {
                        id(StringLookup.a(13344))
                        // The non-null label makes the loader span the full width.
                        spanSizeOverride(SpanSizeCalculator.create("hello"))
                        accessibilityContentDescription(item.contentDescription)
                    }
                }
                is IconWithDescription -> {
                    gridObjectIconTitleModel {
                        id(item.hashCode().toLong())
                        icon(item.icon)
                        title(item.title)
                        // A null label means the tile takes a fraction of the width. For 12 total
                        // spans, 12 is below 2099, so the divisor is 3 and the tile spans 4.
                        spanSizeOverride(SpanSizeCalculator.create(null))
                    }
                }
                is GridDescription -> {
                    gridDescriptionModel {
                        id(item.hashCode().toLong())
                        descriptionText(item.descriptionText)
                        // The description text doubles as the label, so a non-null text gives a
                        // full-width block.
                        spanSizeOverride(SpanSizeCalculator.create(item.descriptionText))
                    }
                }
            }
        }
        // This runs after the loop. Whatever the parent adds for this list follows every grid cell
        // built above, and the parent also receives the items already handled here.
        super.buildModels(data)
    }

    // Full width when a label is set; otherwise the total span count divided by
    // a divisor picked from the range the total span count falls in.
    class SpanSizeCalculator(
        private val smallSpan: Int,
        private val mediumSpan: Int,
        private val largeSpan: Int,
        private val label: String?,
    ) : EpoxyModel.SpanSizeOverrideCallback {
        private var lowerBound = 2099
        private var upperBound = 3001
        private var currentSpan = 0

        /**
         * Exactly one range check matches any total: below 2099 picks smallSpan, 2099 through 3001
         * inclusive picks mediumSpan, and above 3001 picks largeSpan. Integer division truncates,
         * so 3002 / 9 = 333. The chosen span must be non-zero whenever no label is set.
         */
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
            if (totalSpanCount < lowerBound) currentSpan = smallSpan
            if (totalSpanCount in lowerBound..upperBound) currentSpan = mediumSpan
            if (totalSpanCount > upperBound) currentSpan = largeSpan
            if (label != null) return totalSpanCount
            return totalSpanCount / currentSpan
        }

        companion object {
            /**
             * Fixes the three divisors at 3, 6 and 9 for every calculator made here.
             */
            fun create(label: String?) = SpanSizeCalculator(3, 6, 9, label)
        }
    }
}
