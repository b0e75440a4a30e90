package no.mivarex.minbank.core.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * The list controller of the detail screens: one model per item, in list order, chosen by the item's type.
 * Subclasses build their own types and hand the rest to this class.
 */
open class DetailsListController : TypedEpoxyController<List<CarouselDefaults>>() {
    override fun buildModels(data: List<CarouselDefaults>?) {
        data ?: return
    }
}
