/*
 * Builds a list of selectable rows, each with a checked state and a change listener, plus shimmer
 * placeholders while loading. Calling setData on this TypedEpoxyController triggers buildModels.
 * Items of any other type produce no row, since there is no fallback branch.
 */
package no.mivarex.minbank.core.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import epoxymodels.selectableItemModel
import epoxymodels.shimmerModel
import app.card.epoxy.SelectableListItem
import app.card.epoxy.ShimmerPlaceholder
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

class AccountSelectListController : TypedEpoxyController<List<CarouselDefaults>?>() {

    override fun buildModels(data: List<CarouselDefaults>?) {
        data?.forEach { item ->
            when (item) {
                is SelectableListItem -> {
                    selectableItemModel {
                        // The selection state is part of the id. For itemId "7", the id comes from
                        // ("7", "false") before selection and ("7", "true") after, so Epoxy
                        // replaces the row instead of updating it in place.
                        id(item.itemId, item.selected.toString())
                        title(item.title)
                        checkedChangedListener(item.clickAction)
                        bottomDescription(item.subtitle)
                        key(item.itemId)
                        checked(item.selected)
                        contentDescription(item.contentDescription)
                    }
                }
                is ShimmerPlaceholder -> {
                    shimmerModel {
                        // The item count is the id, so two placeholders with the same count would
                        // share an id.
                        id(item.itemCount)
                        setShimmerLayout(item.shimmerLayout)
                        setItemCount(item.itemCount)
                        setAccessibilityContentDescription(item.accessibilityContentDescription)
                    }
                }
            }
        }
    }
}
