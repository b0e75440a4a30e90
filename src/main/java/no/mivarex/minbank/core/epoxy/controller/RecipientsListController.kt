/*
 * Builds the recipients list from a typed item list. Each of four item types maps to its own Epoxy
 * model, in input order, and items of any other type are skipped.
 */
package no.mivarex.minbank.core.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import app.epoxy.HeaderModel as HeaderModel_
import app.card.epoxy.EmptyListIconWithTextModel
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.TextWithAvatar
import app.items.SectionHeader
import app.ui.models.EmptyListIconWithTextModel as EmptyListIconWithTextModel_
import app.ui.models.ShimmerModel3 as ShimmerModel_
import app.ui.models.TextWithAvatarModel as TextWithAvatarModel_
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

internal class RecipientsListController : TypedEpoxyController<List<CarouselDefaults>>() {
    override fun buildModels(data: List<CarouselDefaults>?) {
        // Null data adds no models, leaving the list empty.
        data ?: return
        for (item in data) {
            when (item) {
                is TextWithAvatar -> TextWithAvatarModel_()
                    .apply {
                        // Ids come from each item's hashCode, so items with equal hash codes share
                        // an id. The same rule applies to headers and empty-list models below.
                        id(item.hashCode())
                        title(item.title)
                        description(item.description)
                        avatar(item.avatarModel)
                        onClickListener(item.onClickListener)
                    }.also { add(it) }
                is SectionHeader -> HeaderModel_()
                    .apply {
                        id(item.hashCode())
                        setHeaderText(item.id)
                        setShowTopSeparator(item.showTopSeparator)
                        setShowBottomSeparator(item.showBottomSeparator)
                        // The item's symmetricalVerticalMargins flag decides whether the header
                        // uses the margins from its layout.
                        setUseMarginsFromLayout(item.symmetricalVerticalMargins)
                        setInfoText(item.subHeaderText)
                        setHeaderContentDescription(item.headerAccessibilityText)
                    }.also { add(it) }
                is ShimmerPlaceholder -> ShimmerModel_()
                    .apply {
                        // The id is the item count, so two shimmer placeholders with the same
                        // count share an id.
                        id(item.itemCount)
                        setItemCount(item.itemCount)
                        setShimmerLayout(item.shimmerLayout)
                        setAccessibilityContentDescription(item.accessibilityContentDescription)
                    }.also { add(it) }
                is EmptyListIconWithTextModel -> EmptyListIconWithTextModel_()
                    .apply {
                        id(item.hashCode())
                        setEmptyText(item.text)
                    }.also { add(it) }
            }
        }
    }
}
