package no.mivarex.minbank.core.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import app.ui.models.SeparatorModel2
import epoxymodels.TextWithLinkModel
import app.card.epoxy.Separator
import listitems.TextWithLinkItem
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Builds run from the data passed to the typed controller. Only link rows and separators are
 * shown, and other item types are skipped.
 */
class OpenAccountConfirmationListController : TypedEpoxyController<List<CarouselDefaults>>() {

    override fun buildModels(list: List<CarouselDefaults>?) {
        list?.forEach { item ->
            when (item) {
                is TextWithLinkItem -> {
                    // The click listener wraps the item's nullable callback, so a null callback
                    // makes the click do nothing.
                    TextWithLinkModel()
                        .title(item.text)
                        .text(item.text)
                        .iconRes(item.icon)
                        .footerText(item.footerText)
                        .launchIcon(item.launchIcon)
                        .reserved(item.isReserved)
                        .accessibilityActionHint(item.accessibilityActionHint)
                        .onClickListener { item.onClickListener?.invoke() }
                        .also { add(it) }
                }
                is Separator -> {
                    // The id comes from the hash code, so separators with equal hash codes share
                    // an id.
                    SeparatorModel2().setIds(item.hashCode()).also { add(it) }
                }
            }
        }
    }

}
