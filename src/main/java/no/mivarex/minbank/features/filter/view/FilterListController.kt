/*
 * Turns a list of carousel items into Epoxy models for the filter list, picking a model type by
 * each item's runtime class. Calling setData on this TypedEpoxyController leads to buildModels.
 * Each Chip, HorizontalChipGroup, SelectionWithIcon or Separator becomes one model, added in list
 * order. Any other type, including null entries, adds nothing.
 */
package no.mivarex.minbank.features.filter.view

import app.card.epoxy.Chip
import app.card.epoxy.HorizontalChipGroup
import app.card.epoxy.SelectionWithIcon
import app.card.epoxy.Separator
import app.ui.models.ChipModel
import app.ui.models.HorizontalGroupModel
import app.ui.models.SelectionWithIconModel
import app.ui.models.SeparatorModel2
import com.airbnb.epoxy.TypedEpoxyController
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

class FilterListController : TypedEpoxyController<List<CarouselDefaults?>>() {

    override fun buildModels(data: List<CarouselDefaults?>?) {
        // A null list builds no models and leaves the list empty.
        data?.forEach {
            when (it) {
                is Chip -> {
                    ChipModel().apply {
                        title(it.title)
                        key(it.title)
                        this@FilterListController.add(this)
                    }
                }
                is HorizontalChipGroup -> {
                    // The cast is unchecked, so the group's chips are assumed to all be Chip. Any
                    // other element would fail only when it is used as a Chip.
                    @Suppress("UNCHECKED_CAST")
                    HorizontalGroupModel(
                            it.chips as List<Chip>,
                            it.isSingleSelection,
                            it.isSelectionRequired,
                            it.isSingleLine,
                            it.verticalPadding,
                            true,
                            false
                    ).apply {
                        this@FilterListController.add(this)
                    }
                }
                is SelectionWithIcon -> {
                    SelectionWithIconModel().apply {
                        // The item's identifier serves both as the Epoxy model id and as the
                        // model's own identifier field.
                        id(it.identifier)
                        identifier(it.identifier)
                        title(it.title)
                        description(it.description)
                        selected(it.selected)
                        iconRes(it.iconRes)
                        // The item's own onSelectItem becomes the listener, so taps are routed
                        // back to the data item rather than through this controller.
                        listener(it.onSelectItem)
                    }.apply {
                        this@FilterListController.add(this)
                    }
                }
                is Separator -> {
                    SeparatorModel2().apply {
                        // Separators carry no identifier, so the separator object's hashCode
                        // becomes the model id.
                        setIds(it.hashCode())
                    }.apply {
                        this@FilterListController.add(this)
                    }
                }
            }
        }
    }

}
