/*
 * Wraps a list of card items in one vertical layout model inside an Epoxy group. The companion
 * maps each CarouselDefaults to a matching Epoxy model by its runtime type and drops any type it
 * does not handle. It then passes the resulting list, together with the identifier, to a
 * CardVerticalLayoutModel, which is the group's only child. Most children take their id from the
 * source item's hashCode, so equal items get equal ids.
 */
package app.ui.models

import app.card.epoxy.CaptionAndButtonModel as CaptionAndButton
import app.card.epoxy.Description
import app.card.epoxy.DoubleBoxModel as DoubleBox
import app.card.epoxy.Separator
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.Spacer
import app.card.epoxy.TitleEmphasized
import no.mivarex.minbank.R
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.views.CardVerticalLayoutModel

/**
 * The identifier goes to the inner layout model; no id is set on the group itself here.
 */
internal class ItemGroupModel(
    identifier: String,
    items: List<CarouselDefaults>,
) : EpoxyModelGroup(R.layout.item_group, buildItems(identifier, items)) {

    companion object {
        /**
         * Called from the superclass constructor argument, so it has to live in the companion and
         * cannot use instance state.
         */
        private fun buildItems(identifier: String, item: List<CarouselDefaults>): EpoxyModel<*> {
            // mapNotNull removes the null that the else branch returns for unsupported types and
            // keeps the order of the rest; an empty input gives a layout with no models.
            val items = item.mapNotNull { items ->
                when (items) {
                    is CaptionAndButton -> {
                        CaptionAndButtonModel().apply {
                            setIds(items.hashCode())
                            setText10(items.text)
                        }
                    }

                    is Description -> {
                        DescriptionTextModel().apply {
                            id(items.hashCode())
                            // Optional fields are applied only when they are non-null, so
                            // otherwise the model keeps its own defaults.
                            items.background?.let { setBackgroundAttr(it) }
                            setDescription(items.descriptionText)
                            items.descriptionTitle?.let { titleText(it) }
                            items.paddingTop?.let { setPaddingTop(it) }
                        }
                    }

                    is DoubleBox -> {
                        DoubleBoxModel().apply {
                            setSpacing(items.hashCode())
                            setBox1Label(items.box1Title)
                            setBox1Title(items.box1Label)
                            setBox2Label(items.box2Title)
                            setBox2Title(items.box2Label)
                            items.paddingTop?.let { setPaddingTop(it) }
                        }
                    }

                    is Separator -> {
                        SeparatorModel2().apply {
                            id(items.hashCode())
                        }
                    }

                    is Spacer -> {
                        // A Spacer is drawn by a separator model that uses the item's size and
                        // color resources.
                        SeparatorCustomModel().apply {
                            id(items.hashCode())
                            setAmountRes(items.sizeRes)
                            setResId(items.colorRes)
                        }
                    }

                    is ShimmerPlaceholder -> {
                        ShimmerModel3().apply {
                            // The id is built from the count and layout, so two placeholders with
                            // the same values share an id.
                            id(items.itemCount, items.shimmerLayout)
                            setItemCount(items.itemCount)
                            setShimmerLayout(items.shimmerLayout)
                            setAccessibilityContentDescription(items.accessibilityContentDescription)
                        }
                    }

                    is TitleEmphasized -> {
                        TitleEmphasizedModel().apply {
                            setIds(items.hashCode())
                            setTitle(items.title)
                            items.paddingTop?.let { setPaddingTop(it) }
                            items.paddingBottom?.let { setPaddingBottom(it) }
                        }
                    }

                    else -> null
                }
            }
            return CardVerticalLayoutModel()
                .setIdentifier(identifier)
                .setModels(items)
        }
    }
}
