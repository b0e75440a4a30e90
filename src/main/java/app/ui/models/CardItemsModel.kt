/*
 * Builds one Epoxy model group for a card from a list of carousel items. The constructor hands the
 * items to buildItems. buildItems picks an Epoxy model for each item by its runtime type, fills
 * that model from the item's fields, and keeps the input order. It wraps the results in a
 * CardVerticalLayoutModel tagged with the caller's id. That layout model becomes the group's
 * single child, shown with the cardItemsLayout layout, so the group's content is fixed once the
 * constructor runs.
 */
package app.ui.models

import app.card.epoxy.HorizontalChipGroup
import app.card.epoxy.MortgageCalculatorInput
import app.card.epoxy.Separator
import app.card.epoxy.ShimmerPlaceholder
import app.constants2.AttributeIdsJ
import app.epoxy.InteractiveSentenceViewModel
import app.epoxy.models.SimpleText
import app.epoxy.text.TextRowModel
import app.items.InteractiveSentence
import com.airbnb.epoxy.EpoxyModel
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.views.CardVerticalLayoutModel

/**
 * The id and items are used only while the constructor runs and are not kept as properties. The
 * caller must supply the id that distinguishes this card.
 */
class CardItemsModel (
    id: String,
    items: List<CarouselDefaults>
): com.airbnb.epoxy.EpoxyModelGroup(
    AttributeIdsJ.cardItemsLayout,
    buildItems(id, items)
) {
    companion object ItemMapper {
        /**
         * Returns a single layout model rather than a list. For an empty items list, that layout
         * gets no child models.
         */
        private fun buildItems(id: String, items: List<CarouselDefaults>): EpoxyModel<*> {
            val models = mutableListOf<EpoxyModel<*>?>()
            items.forEach { item ->
                // Items without a matching model are skipped.
                when (item) {
                    is SimpleText -> {
                        // Each setter on this chain returns the model, so the finished
                        // TextRowModel is the branch's value and is passed on to the add call
                        // after the when.
                        TextRowModel()
                            .textAndSub(
                                item.titleText,
                                item.textRightSubhead,
                                item.subtitleText
                            )
                            .hint(item.titleText)
                            .subtitle(item.textRightSubhead)
                            .valueText(item.textRightBody)
                            .currency(item.subtitleText)
                            .iconRes(item.icon)
                            .visible(item.titleShouldEmphasize)
                            .enabled(item.subTitleShouldEmphasize)
                            .checked(item.textRightShouldEmphasize)
                            .alignment(item.textAlignment)
                            .clickListener(item.onClickListener)
                            .bold(item.iconCentred)
                            .italic(item.textRightCentred)
                            .data(
                                item.textRightClickListener
                            )
                            .tag(item.accessibilityText)
                            .label(item.accessibilityActionText)
                            .description(item.buttonTextRightAccessibilityText)
                            .amount(item.buttonTextRightAccessibilityActionText)
                    }
                    is MortgageCalculatorInput -> {
                        // The title and info are passed once together through info and again
                        // separately through description and secondText.
                        MortgageCalculatorInputResultModel()
                            .info(item.title, item.info)
                            .description(item.title)
                            .secondText(item.info)
                            .thirdText(item.extraInfo)
                    }
                    is Separator -> {
                        SeparatorModel2().apply {
                            // The separator's model id is its hashCode, so two separators that
                            // return the same hashCode get the same id.
                            setIds(item.hashCode())
                        }
                    }
                    is ShimmerPlaceholder -> {
                        ShimmerModel3().apply {
                            // setDimensions receives both the count and the layout, and then each
                            // value is also set through its own setter.
                            setDimensions(item.itemCount, item.shimmerLayout)
                            setItemCount(item.itemCount)
                            setShimmerLayout(item.shimmerLayout)
                            setAccessibilityContentDescription(item.accessibilityContentDescription)
                        }
                    }
                    is InteractiveSentence -> {
                        InteractiveSentenceViewModel()
                            .summary(item.id)
                            .paragraph(item.initialParagraph)
                            .entries(item.entries)
                            .lineSpacingExtra(item.lineSpacingRes)
                    }
                    is HorizontalChipGroup -> {
                        // Chip entries that are not app.card.epoxy.Chip are dropped by the filter.
                        // Padding is always 16 and highlighted is always true, whatever the item
                        // holds.
                        HorizontalGroupModel(
                            items = item.chips.filterIsInstance<app.card.epoxy.Chip>(),
                            singleSelection = item.isSingleSelection,
                            selectionRequired = item.isSelectionRequired,
                            singleLine = item.isSingleLine,
                            padding = 16,
                            highlighted = true
                        )
                    }
                    else -> null
                }?.let { models.add(it as EpoxyModel<*>) }
            }
            // The layout model carries the id passed to the constructor, unchanged by the items.
            return CardVerticalLayoutModel()
                .setIdentifier(id)
                .setModels(models)
        }
    }
}
