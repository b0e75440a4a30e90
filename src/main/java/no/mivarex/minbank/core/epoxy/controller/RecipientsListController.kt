package no.mivarex.minbank.core.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import components.HeaderModel_
import elements.EmptyListIconWithTextModel
import app.card.epoxy.ShimmerPlaceholder
import elements.TextWithAvatarModel
import app.items.SectionHeader
import models.EmptyListIconWithTextModel_
import models.ShimmerModel_
import models.TextWithAvatarModel_
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Builds recipient rows. Only the four types below produce models, and any other item is skipped
 * without error.
 */
internal class RecipientsListController : TypedEpoxyController<List<CarouselDefaults>>() {
    override fun buildModels(data: List<CarouselDefaults>?) {
        // A null list leaves the controller with no models.
        data ?: return
        for (item in data) {
            when (item) {
                is TextWithAvatarModel -> TextWithAvatarModel_()
                    .apply {
                        // Ids come from hashCode. Items with equal hash codes get the same id, and
                        // an item whose hash changes between builds counts as a different row.
                        id(item.hashCode())
                        title(item.title)
                        description(item.description)
                        avatarModel(item.avatarModel)
                        onClickListener(item.onClickListener)
                    }.also { add(it) }
                is SectionHeader -> HeaderModel_()
                    .apply {
                        id(item.hashCode())
                        heading(item.id)
                        showTopSeparator(item.isShowTopSeparator)
                        showBottomSeparator(item.isShowBottomSeparator)
                        symmetricalVerticalMargins(item.isSymmetricalVerticalMargins)
                        subHeaderText(item.subHeaderText)
                        headerAccessibilityText(item.headerAccessibilityText)
                    }.also { add(it) }
                is ShimmerPlaceholder -> ShimmerModel_()
                    .apply {
                        // The shimmer id is its item count, so two shimmer blocks with the same
                        // count share an id.
                        id(item.itemCount)
                        itemCount(item.itemCount)
                        shimmerLayout(item.shimmerLayout)
                        accessibilityContentDescription(item.accessibilityContentDescription)
                    }.also { add(it) }
                is EmptyListIconWithTextModel -> EmptyListIconWithTextModel_()
                    .apply {
                        id(item.hashCode())
                        text(item.text)
                    }.also { add(it) }
            }
        }
    }
}
