/*
 * A typed controller that turns a list into text-with-link rows and separators, in list order,
 * whenever new data is set. Items of any other class, and a null list, add nothing.
 */
package no.mivarex.minbank.core.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import app.ui.models.SeparatorModel2
import app.ui.models.TextWithLinkModel
import app.card.epoxy.Separator
import app.card.epoxy.TextWithLinkModel as TextWithLinkItem
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

class OpenAccountConfirmationListController : TypedEpoxyController<List<CarouselDefaults>>() {

    override fun buildModels(list: List<CarouselDefaults>?) {
        list?.forEach { item ->
            when (item) {
                is TextWithLinkItem -> {
                    TextWithLinkModel()
                        .title(item.text)
                        .iconRes(item.icon)
                        .footerText(item.footerText)
                        .launchIconRes(item.launchIcon)
                        .launchIconHidden(item.isReserved)
                        .contentDescription(item.accessibilityActionHint)
                        .clickListener { item.onClickListener?.invoke() }
                        .also { add(it) }
                }
                is Separator -> {
                    // Separator ids come from hashCode, so separators with equal hash codes share
                    // an id.
                    SeparatorModel2().setIds(item.hashCode()).also { add(it) }
                }
            }
        }
    }

}
