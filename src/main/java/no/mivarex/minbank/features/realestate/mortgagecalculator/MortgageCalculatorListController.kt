/*
 * Builds the calculator's Epoxy list from a list of CarouselDefaults items. Each item is matched
 * by runtime type and becomes exactly one model, and items of any unmatched type produce nothing.
 * Model order follows list order.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator

import app.card.epoxy.MortgageCalculatorInputModel
import app.card.epoxy.Description
import app.card.epoxy.InfoCard
import app.card.epoxy.CellContainer
import app.card.epoxy.Link
import app.card.epoxy.MessageWithButton
import app.card.epoxy.MortgageCalculatorDistributionModel
import app.card.epoxy.Separator
import app.epoxy.HeaderModel
import app.items.SectionHeader
import app.ui.models.CardItemsModel
import app.ui.models.DescriptionTextModel
import app.ui.models.ErrorLargeTextModel
import app.ui.models.InfoCardModel_
import app.ui.models.LinkModel
import app.ui.models.MortgageDistributionModel
import app.ui.models.SeparatorModel2
import com.airbnb.epoxy.TypedEpoxyController
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.models.ItemListModelGroup
import strings.StringLookup

/**
 * A call to setData on this TypedEpoxyController triggers buildModels with that same list.
 */
class MortgageCalculatorListController  : TypedEpoxyController<List<CarouselDefaults>>() {

    /**
     * With null data nothing is added, so the list renders empty.
     */
    override fun buildModels(filterItems: List<CarouselDefaults>?) {
        filterItems?.forEach { reportCarousel ->
           when(reportCarousel){
               is MortgageCalculatorDistributionModel -> {
                   // Item fields are mapped onto setters whose names differ from the field names.
                   // The header, for example, feeds both text and setDescription.
                   add(MortgageDistributionModel().apply {
                       this.text(reportCarousel.header)
                       this.setDescription(reportCarousel.header)
                       this.setLabel(reportCarousel.distribution1)
                       this.setHeading(reportCarousel.distribution1Value)
                       this.setHint(reportCarousel.distribution2)
                       this.setValue(reportCarousel.distribution2Value)
                       this.margin(reportCarousel.distribution1Percentage)
                       this.weight(reportCarousel.distribution2Percentage)
                       this.setIcon(reportCarousel.repaymentAmountText)
                   })
               }

               is SectionHeader -> {
                   // The item's id drives both setSummary and setDevelopment.
                   add(HeaderModel().apply {
                       this.setSummary(reportCarousel.id)
                       this.setDevelopment(reportCarousel.id)
                       this.setNegativeDevelopment(reportCarousel.showTopSeparator)
                       this.setShowTopBackground(reportCarousel.showBottomSeparator)
                       this.setHeaderText(reportCarousel.subHeaderText)
                       this.setTitle(reportCarousel.headerAccessibilityText)
                       this.setNegativeInvestmentReturn(reportCarousel.symmetricalVerticalMargins)
                   })
               }

               is Link -> {
                   // The link text is used both as the key and as the card holder name.
                   add(LinkModel().apply {
                       this.setKey(reportCarousel.text)
                       this.setStatusIconRes(reportCarousel.navIcon)
                       this.setStatusTextColor(reportCarousel.linkIcon)
                       this.setVendorIconRes(reportCarousel.linkIconTintAttrRes)
                       this.setCardHolderName(reportCarousel.text)
                       this.setStatusText(reportCarousel.infoMessage)
                       this.setShowBackground(reportCarousel.showSpinner)
                       this.setCardClickListener(reportCarousel.onClickListener)
                       this.setMaskedCardNumber(reportCarousel.accessibilityActionHint)
                   })
               }

               is MessageWithButton -> {
                   add(ErrorLargeTextModel().apply {
                       // This id is fixed, so two MessageWithButton items in one list would share
                       // a model id.
                       this.id(StringLookup.of(12725))
                       this.setTitle(reportCarousel.title)
                       this.setMessage(reportCarousel.message)
                       this.setButtonText(reportCarousel.buttonText)
                       this.clickListener(reportCarousel.onClickListener)
                   })
               }

               is Separator -> {
                   add(SeparatorModel2().apply {
                       // The id comes from hashCode, so separators with equal hash codes share an
                       // id.
                       this.setIds(reportCarousel.hashCode())
                   })
               }

               is InfoCard -> {
                   add(InfoCardModel_().apply {
                       // The id joins title and description, for example "Rate" + "Fixed" gives
                       // "RateFixed", so cards with identical text collide.
                       id(reportCarousel.title + reportCarousel.description)
                       setIconRes(reportCarousel.icon)
                       setTitle(reportCarousel.title)
                       setDescription(reportCarousel.description)
                       setLinks(reportCarousel.spanList)
                       setActionHint(reportCarousel.buttonText)
                       setAction(reportCarousel.buttonClickListener)
                       setEnabled(reportCarousel.isExternalLinkButton)
                   })
               }

               is CellContainer -> {
                   add(ItemListModelGroup(reportCarousel))
               }

               is MortgageCalculatorInputModel -> {
                   // The cast is not checked element by element at runtime, because of generic
                   // type erasure.
                   add(CardItemsModel(reportCarousel.id, reportCarousel.typedListItems as List<CarouselDefaults>))
               }

               is Description -> {
                   add(DescriptionTextModel().apply {
                       // Title and text are supplied both together and separately through the
                       // individual setters.
                       setTitleAndText(reportCarousel.descriptionTitle, reportCarousel.descriptionText)
                       setDescriptionText(reportCarousel.descriptionText)
                       setTitleText(reportCarousel.descriptionTitle)
                   })
               }
           }
        }
    }
}
