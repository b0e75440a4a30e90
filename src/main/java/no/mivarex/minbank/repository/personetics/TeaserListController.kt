/*
 * Builds Epoxy models from a list of carousel items. Spacers become separator models whose colour
 * and size come from resource ids. Teaser cards become item groups that hold their child items. A
 * null list builds nothing, and items of any other type are skipped without a model.
 */
package no.mivarex.minbank.repository.personetics

import app.card.epoxy.Spacer
import app.card.epoxy.TeaserCardInputModel
import app.ui.models.ItemGroupModel
import app.ui.models.SeparatorCustomModel
import com.airbnb.epoxy.TypedEpoxyController
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

open class TeaserListController : TypedEpoxyController<List<CarouselDefaults>>() {

    override fun buildModels(items: List<CarouselDefaults>?) {
        items?.forEach {
            when (it) {
                is Spacer -> {
                    add(
                        SeparatorCustomModel().apply {
                            // The id is the spacer's hashCode, so equal spacers get the same model
                            // id.
                            this.id(it.hashCode())
                            setResId(it.colorRes)
                            setAmountRes(it.sizeRes)
                        }
                    )
                }
                is TeaserCardInputModel -> {
                    // Only child items that are themselves CarouselDefaults are kept in the group.
                    // Any others are dropped.
                    add(ItemGroupModel(it.id, it.getTypedListItems().filterIsInstance<CarouselDefaults>()))
                }
            }
        }
    }
}
