/*
 * Turns a flat list of item descriptors into Epoxy models, picking the model type from each
 * descriptor's runtime class. Each setData call from the fragment runs buildModels with the new
 * list, and the new models replace the old ones. Descriptors of any other type are skipped,
 * because the when has no else branch. A CardList becomes one nested carousel, not one model per
 * card.
 */
package no.mivarex.minbank.features.savings.funds

import app.card.epoxy.DefaultInstanceModel
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.PromoCard
import app.card.epoxy.TextStackModel
import com.airbnb.epoxy.TypedEpoxyController
import app.epoxy.CarouselModel
import app.items.CardList
import app.ui.models.CenteredTextModel
import app.ui.models.EquityFundsShimmerModel
import app.ui.models.ErrorPosterModel
import app.ui.models.PromoCardModel2
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

class SavingFundsListController : TypedEpoxyController<List<CarouselDefaults>>() {

    /**
     * Wraps all of a card's items in a single CarouselModel, which is added as one entry in the
     * outer list.
     */
    private fun getCardModelGroup(itemsInCard: List<CarouselDefaults>) = CarouselModel(itemsInCard)

    /**
     * Builds [EpoxyModel] list of lists and nested lists to present UI.
     * @param data - contains built data to be present to UI.
     */
    override fun buildModels(data: List<CarouselDefaults>) {
        // The index is only used to give shimmer placeholders distinct ids.
        data.forEachIndexed { index, item ->
            when (item) {
                is TextStackModel -> {
                    // Copies the descriptor's text and style fields one by one onto a centered
                    // text row.
                    CenteredTextModel().apply {
                        this.setTextArgs(item.title, item.topText)
                        this.backgroundColor(item.backgroundRes)
                        this.title(item.title)
                        this.setTitleStyle(item.titleTextStyle)
                        this.topText(item.topText)
                        this.topTextStyle(item.topTextTextStyle)
                        this.textColor(item.paddingRes)
                        this.bottomText(item.bottomText)
                        this.bottomTextStyle(item.bottomTextTextStyle)
                    }.also {
                        add(it)
                    }
                }

                is MessageWithIcon -> {
                    ErrorPosterModel().apply {
                        // A constant id is enough because showError in the fragment sends exactly
                        // one message item.
                        this.id("SAVING_FUNDS_ERROR_POSTER")
                        this.title(item.title)
                        this.message(item.message)
                        this.iconRes(item.iconRes)
                    }.also {
                        add(it)
                    }
                }

                is PromoCard -> {
                    val promoModel = PromoCardModel2().apply {
                        // The id joins title and description, so "Save" plus "More" gives
                        // "SaveMore", and two promos with the same combined text get the same id.
                        this.id(item.title + item.description)
                        this.title(item.title)
                        this.description(item.description)
                        this.promoImage(item.promoImage)
                        this.buttonText(item.buttonText)
                        this.buttonActionIsExternal(item.buttonActionIsExternal)
                        this.footerLinkText(item.footerLinkText)
                        this.loadingState(item.loadingState)
                        // The descriptor's click listeners are passed through unchanged, so the
                        // click behaviour comes from whoever built the PromoCard.
                        this.buttonClickListener(item.buttonClickListener)
                        this.footerLinkClickListener(item.footerLinkClickListener)
                        this.closeButtonClickListener(item.closeButtonClickListener)
                    }
                    add(promoModel)
                }

                is CardList -> {
                    // Only the card's items are used, and they go to getCardModelGroup.
                    add(getCardModelGroup(item.items))
                }

                is DefaultInstanceModel -> {
                    // A shimmer row takes no data from the descriptor, only its position.
                    EquityFundsShimmerModel().apply {
                        // Each DefaultInstanceModel gets an id keyed by its position in the list.
                        id("TYPE_FUNDS_SHIMMER_VIEW", index.toLong())
                    }.also {
                        add(it)
                    }
                }
            }
        }
    }
}
