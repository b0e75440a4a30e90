/*
 * Turns a list of carousel items into Epoxy models, drawing one removable tag for each
 * RemovableTag entry and skipping every other kind of item.
 */
package no.mivarex.minbank.features.accountdetails.filter

import com.airbnb.epoxy.TypedEpoxyController
import app.constants2.DimenIds
import epoxymodels.RemovableTagModel_
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import app.resources.ResourceProvider
import app.card.epoxy.RemovableTag

class AccountFilterController(val applicationContextService: ResourceProvider) :
    TypedEpoxyController<List<CarouselDefaults>>() {

    override fun buildModels(data: List<CarouselDefaults>?) {
        // Null data builds no models.
        data?.forEach {
            if (it is RemovableTag) {
                RemovableTagModel_().apply {
                    // Epoxy needs model ids to be unique, so tag ids must not repeat within one
                    // list.
                    key(it.tagId)
                    logoText(it.title)
                    logoDescription(it.accessibilityText)
                    logoIconRes(applicationContextService.getDimension(DimenIds.tagDimension).toInt())
                    logoIcon(it.onCloseClickListener)
                }.also(::add)
            }
        }
    }
}
