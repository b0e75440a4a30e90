/*
 * Turns a list of carousel items into the rows of an account details screen, picking one Epoxy
 * model per item by its runtime type. Balance summaries, section headers, single-card links and
 * standalone marketing cards are built here. Compose items go to EpoxyComposeBinder with this
 * controller. Every other item is passed to DetailsListController one at a time, and all rows are
 * added in list order within the same build pass.
 */
package no.mivarex.minbank.core.epoxy.controller

import app.ui.EpoxyComposeBinder
import epoxymodels.accountDetailsModel2
import epoxymodels.cardSingleLinkModel
import epoxymodels.marketingStandaloneContextualModel
import headermodels.headerModel
import app.card.epoxy.BalanceSummary
import app.card.epoxy.CardSingleLink
import app.card.epoxy.MarketingStandaloneContextualModel
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import app.items.EpoxyCompose
import app.items.SectionHeader
import strings.StringLookup

class AccountDetailsListController : DetailsListController() {
    /**
     * A null or empty list adds no rows, and in that case the parent's buildModels is never
     * called.
     */
    override fun buildModels(data: List<CarouselDefaults>?) {
        // An item that matches no branch goes to super wrapped in a one-item list. Whatever rows
        // the parent builds for it therefore land at that item's position, not after all the rows
        // built here.
        data?.forEach { item ->
            when (item) {
                is BalanceSummary -> {
                    accountDetailsModel2 {
                        id(StringLookup.a(8445))
                        setSelected(item.loading)
                        setHint(item.balance)
                        setHeading(item.title)
                        setAction(item.balanceFooter)
                        setIcon(item.progress)
                        setCaption(item.footerDescription1)
                        setBody(item.footerAmount1)
                        setLabel(item.footerDescription2)
                        setTitle(item.footerAmount2)
                    }
                }
                is SectionHeader -> {
                    // The header text is also the model id, so two headers with the same text in
                    // one list would get the same Epoxy id. Section headers in one list need
                    // distinct id values.
                    headerModel {
                        id(item.id)
                        setHeaderText(item.id)
                        setShowTopSeparator(item.showTopSeparator)
                        setShowBottomSeparator(item.showBottomSeparator)
                        setInfoText(item.subHeaderText)
                        setHeaderContentDescription(item.headerAccessibilityText)
                        setUseMarginsFromLayout(item.symmetricalVerticalMargins)
                    }
                }
                is EpoxyCompose -> EpoxyComposeBinder.bindEpoxyCompose(this, item)
                is CardSingleLink -> {
                    // The masked card number is the id, so each card in one list needs a distinct
                    // number.
                    cardSingleLinkModel {
                        id(item.maskedCardNumber)
                        cardHolderName(item.cardHolderName)
                        maskedCardNumber(item.maskedCardNumber)
                        cardNumberContentDescription(item.cardNumberContentDescription)
                        status(item.status)
                        statusTextColor(item.statusTextColor)
                        vendorIcon(item.vendorIcon)
                        showBackground(item.showBackground)
                        cardClickListener(item.cardClickListener)
                        accessibilityActionHint(item.accessibilityActionHint)
                        mcPromotionText(item.mcPromotionText)
                        actionCallback(item.mcPromotionClickListener)
                    }
                }
                is MarketingStandaloneContextualModel -> {
                    // The title is both the id and the button text, so two marketing cards with
                    // equal titles would share an id.
                    marketingStandaloneContextualModel {
                        id(item.title)
                        setButtonText(item.title)
                        setDescription(item.description)
                        setIconRes(item.icon)
                        setTitleText(item.secondaryButtonText)
                        setLinkText(item.secondaryButtonActionHint)
                        setCloseAction(item.closeButtonListener)
                        setSecondaryAction(item.secondaryButtonListener)
                    }
                }
                else -> super.buildModels(listOf(item))
            }
        }
    }
}
