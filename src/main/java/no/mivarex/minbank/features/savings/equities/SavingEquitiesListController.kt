/*
 * Builds epoxy models from the fragment's list of CarouselDefaults, choosing the model type from
 * each item's runtime class. Each setData call from the fragment rebuilds the list, and items keep
 * their order. An item that matches none of the checked types gets no model and is dropped.
 */
package no.mivarex.minbank.features.savings.equities

import app.epoxy.CarouselModel
import com.airbnb.epoxy.TypedEpoxyController
import app.items.CardList
import app.card.epoxy.DefaultInstanceModel
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.PromoCard
import app.ui.models.EquityFundsShimmerModel
import app.ui.models.ErrorPosterModel
import app.ui.models.PromoCardModel2
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

class SavingEquitiesListController : TypedEpoxyController<List<CarouselDefaults>>() {

    override fun buildModels(data: List<CarouselDefaults>) {
        // The checks run in order and the first match wins, so an item is added at most once.
        for ((index, item) in data.withIndex()) {
            if (item is MessageWithIcon) {
                val errorPosterModel = ErrorPosterModel()
                // Fixed id; the fragment's showError supplies exactly one such item.
                errorPosterModel.id("SAVING_EQUITIES_ERROR_POSTER")
                errorPosterModel.title(item.title)
                errorPosterModel.message(item.message)
                errorPosterModel.iconRes(item.iconRes)
                add(errorPosterModel)
            } else if (item is PromoCard) {
                val cardModel = PromoCardModel2()
                // The id joins the two texts, e.g. title "Fund" and description "Info" give
                // "FundInfo".
                cardModel.id(item.title + item.description)
                cardModel.title(item.title)
                cardModel.description(item.description)
                cardModel.promoImage(item.promoImage)
                cardModel.buttonText(item.buttonText)
                cardModel.buttonActionIsExternal(item.buttonActionIsExternal)
                cardModel.loadingState(item.loadingState)
                cardModel.footerLinkText(item.footerLinkText)
                cardModel.buttonClickListener(item.buttonClickListener)
                cardModel.footerLinkClickListener(item.footerLinkClickListener)
                cardModel.closeButtonClickListener(item.closeButtonClickListener)
                add(cardModel)
            } else if (item is DefaultInstanceModel) {
                // Keyed by position, as the placeholder repeats the same item.
                add(EquityFundsShimmerModel().id("TYPE_EQUITY_SHIMMER_VIEW", index.toLong()))
            } else if (item is CardList) {
                // A nested list becomes one carousel model holding all its items.
                add(getCardModelGroup(item.items))
            }
        }
    }

    private fun getCardModelGroup(itemsInCard: List<CarouselDefaults>): CarouselModel {
        return CarouselModel(itemsInCard)
    }
}
