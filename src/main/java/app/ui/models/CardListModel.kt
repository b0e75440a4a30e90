/*
 * Turns a list of carousel items into one Epoxy model group for a card list. It works like
 * CardItemsModel, but covers more item types, including currency exchange sections, alerts and
 * footers. While it builds the models, it also builds a text identifier by appending text from
 * most items to a looked-up starting string. It gives that identifier and a configurable padding
 * to the wrapping CardVerticalLayoutModel. Because of this, the identifier changes whenever the
 * visible text of the included items changes.
 */
package app.ui.models

import app.card.epoxy.HorizontalChipGroup
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.Separator
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.TextAlert
import app.card.epoxy.TextItem
import app.card.epoxy.TextWithFooter
import app.constants2.AttributeIdsJ
import app.currency.MiriZoModel
import app.currency.MiriZoTopSectionModel
import app.currency4.MiriZoData
import app.currency4.MiriZoTopSectionData
import app.epoxy.models.SimpleText
import app.epoxy.text.TextRowModel
import strings.StringLookup
import com.airbnb.epoxy.EpoxyModel
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.views.CardVerticalLayoutModel

/**
 * paddingDp defaults to 8 and is passed unchanged to the vertical layout.
 */
class CardListModel(
    items: List<CarouselDefaults>,
    paddingDp: Int = 8
) : com.airbnb.epoxy.EpoxyModelGroup(
    AttributeIdsJ.cardListLayout,
    buildItems(items, paddingDp)
) {

    companion object ListMapper {
        /**
         * Models are added in input order. Each branch appends its own model directly, so nothing
         * is filtered after the when.
         */
        private fun buildItems(items: List<CarouselDefaults>, paddingDp: Int): EpoxyModel<*> {
            val models = mutableListOf<EpoxyModel<*>?>()
            // The identifier starts from the string StringLookup returns for this key. For
            // example, a TextItem with title "A" and bottomDescription "B", followed by a
            // SimpleText titled "C", gives that start + "AB" + "C".
            var identifier = StringLookup.decode(8473)

            // The when has no else branch and is used as a statement. An item of any other type
            // adds no model and adds nothing to the identifier.
            items.forEach { item ->
                when (item) {
                    is TextItem -> {
                        identifier += item.title + item.bottomDescription
                        models.add(
                            TextModel()
                                .setDimensions(item.hashCode())
                                .setIconBackgroundColorResource(item.title)
                                .setInfoTextSpansText(item.bottomDescription)
                                .setInfoText2(item.rightTextEmphasised)
                                .setTopText2(item.rightSideDescription)
                                .setPaddingTop(item.icon)
                                .setOnClickListener6(item.onClickListener)
                                .setTitleEufStyle(item.eufTitleStyle)
                                .setPadding4(item.padding)
                                .setShowIconCircularBackground(item.clearTint)
                        )
                    }
                    is Separator -> {
                        // Separators add a model but add nothing to the identifier. Their model id
                        // is the item's hashCode.
                        models.add(
                            SeparatorModel2()
                                .setIds(item.hashCode())
                        )
                    }
                    is SimpleText -> {
                        identifier += item.titleText
                        models.add(
                            TextRowModel()
                                .id(item.titleText)
                                .hint(item.titleText)
                                .subtitle(item.textRightSubhead)
                                .valueText(item.textRightBody)
                                .iconRes(item.icon)
                                .visible(item.titleShouldEmphasize)
                                .enabled(item.subTitleShouldEmphasize)
                                .checked(item.textRightShouldEmphasize)
                                .alignment(item.textAlignment)
                                .clickListener(item.onClickListener)
                        )
                    }
                    is ShimmerPlaceholder -> {
                        // Every shimmer model gets the same fixed label. Shimmers leave the
                        // identifier unchanged, so a loading list and an empty list of the same
                        // other items share an identifier.
                        models.add(
                            ShimmerModel3()
                                .setLabel("SHIMMER_VIEW")
                                .setShimmerLayout(item.shimmerLayout)
                                .setItemCount(item.itemCount)
                                .setAccessibilityContentDescription(item.accessibilityContentDescription)
                        )

                    }
                    is TextAlert -> {
                        identifier += item.alertMessage
                        models.add(
                            TextAlertModel()
                                .id(item.alertMessage)
                                .description(item.alertMessage)
                                .checked(item.enableLayoutMargin)
                                .listener(item.clickListener)
                        )
                    }
                    is MiriZoTopSectionData -> {
                        identifier += item.rateInfoText
                        models.add(
                            MiriZoTopSectionModel()
                                .setCurrencyTexts(item.rateInfoText, item.locationText)
                                .setLocationText(item.locationText)
                                .setLocationMessageVisible(item.isLocationMessageContainerVisible)
                                .setRateInfoText(item.valuePerRateText)
                                .setValuePerRateText(item.rateInfoText)
                                .setRateInfoClickListener(item.optionsButtonListener)
                                .setLocationClickListener(item.learnMoreButtonListener)
                        )
                    }
                    is MiriZoData -> {
                        // The Int hashCode is appended as decimal text. Two currencies with equal
                        // hash codes therefore add the same text.
                        identifier += item.exchangeCurrency.hashCode()
                        models.add(
                            MiriZoModel()
                                .setCurrencyIds(item.exchangeCurrency.hashCode())
                                .setCurrencyOptionsListener(item.exchangeCurrency)
                                .setExchangeCurrencyListener(item.selectedCurrency)
                                .setInputValue(item.defaultInputValue)
                                .setCurrencyAdapter(item.currencyAdapter)
                                .setSelectedCurrencyPosition(item.selectedCurrencyPosition)
                                .setCurrencySwapped(item.isCurrencySwapped)
                                .setOnLearnMoreClick(item.swapButtonListener)
                                .setCurrencyChangeListener(item.currencySelectListener)
                                .setCurrencySelectListener(item.currencyFromListener)
                                .setSource(item.conversionListener)
                        )
                    }
                    is TextWithFooter -> {
                        identifier += item.title + item.footerSpannedText
                        models.add(
                            FooterTextModel2()
                                .setFooterText("${item.footerSpannedText}${item.title}")
                                .setTitle(item.title)
                                .spannedText(item.footerSpannedText)
                                .setPaddingRes(item.padding)
                                .clickListener(item.onClickListener)
                                .setTextColorRes(item.textColor)
                        )
                    }
                    is MessageWithIcon -> {
                        identifier += item.title + item.message
                        models.add(
                            ErrorPosterModel()
                                .setIds(item.hashCode())
                                .title(item.title)
                                .message(item.message)
                                .buttonText(item.buttonText)
                                .onClickListener(item.onClickListener)
                                .iconRes(item.iconRes)
                                .marginTop(item.marginTop)
                        )
                    }
                }
            }

            // The padding comes from the constructor argument. The identifier is the concatenation
            // built during the loop above.
            return CardVerticalLayoutModel()
                .setPaddingDp(paddingDp)
                .setIdentifier(identifier)
                .setModels(models)
        }

    }
}
