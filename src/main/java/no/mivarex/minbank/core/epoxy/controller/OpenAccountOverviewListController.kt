/*
 * Builds the open-account overview from a product list and an optional external provider card,
 * each set through its own setter, which also requests a rebuild. A build always starts with an
 * invisible sticky model. It then adds an error poster for each MessageWithIcon in list order,
 * then one card group per CardWithItems, and last the external provider card's group if one was
 * set. All posters therefore come before all cards, whatever their order in the list.
 */
package no.mivarex.minbank.core.epoxy.controller

import com.airbnb.epoxy.EpoxyController
import app.ui.models.CardListModel
import app.ui.models.ErrorPosterModel
import app.ui.models.InvisibleStickyViewModel
import app.card.epoxy.CardWithItems
import app.card.epoxy.MessageWithIcon
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import strings.StringLookup

class OpenAccountOverviewListController : EpoxyController() {

    private var productList: List<CarouselDefaults> = emptyList()
    private var externalProviderCard: CardWithItems? = null

    companion object {
        init { StringLookup.register(OpenAccountOverviewListController::class.java, 111) }
    }

    private fun addCardModelGroup(list: List<CarouselDefaults>) {
        add(CardListModel(list))
    }

    override fun buildModels() {
        InvisibleStickyViewModel()
            .setKey(StringLookup.get(9943))
            .also { add(it) }

        // Cards are held back here and added after the loop, which is what places them below every
        // error poster.
        val messageWithIconCards = mutableListOf<CardWithItems>()

        productList.forEach { item ->
            when (item) {
                is CardWithItems -> messageWithIconCards.add(item)
                is MessageWithIcon -> {
                    ErrorPosterModel()
                        .id("OPEN_ACCOUNT_ERROR_POSTER")
                        .title(item.title)
                        .message(item.message)
                        .icon(item.iconRes)
                        .also { add(it) }
                }
            }
        }

        if(messageWithIconCards.isNotEmpty()) messageWithIconCards.forEach {cardWithItems ->
            addCardModelGroup(cardWithItems.typedListItems.filterIsInstance<CarouselDefaults>())
        }
        // typedListItems is narrowed to CarouselDefaults, so entries of other types are left out
        // of the group.
        externalProviderCard?.let {
            addCardModelGroup(it.typedListItems.filterIsInstance<CarouselDefaults>())
        }
    }

    fun setExternalProviderCard(externalProviderCard: CardWithItems) {
        this.externalProviderCard = externalProviderCard
        requestModelBuild()
    }

    fun setProductList(productList: List<CarouselDefaults>) {
        this.productList = productList
        requestModelBuild()
    }
}
