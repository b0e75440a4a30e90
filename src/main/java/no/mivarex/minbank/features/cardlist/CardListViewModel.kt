/*
 * Drives the card list screen. Cards are loaded through the use case, each load status becomes an
 * internal state, and that state is combined with the selected chip into UI states. The builder
 * methods turn the data into carousel models through CardListUiMapper, using a filter state made
 * from two feature flags and the link that is still loading. Card and info-link clicks go out on
 * one channel. Other link taps observe the link service; its results feed a second channel and
 * track which link is waiting. The state stays Loading until loadCards starts a collection.
 */
package no.mivarex.minbank.features.cardlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flags.LinkFeatureFlag
import app.flags.SecondFeatureFlag
import app.resources.ResourceProvider
import app.store.ItemStateStore
import cardaccounts.CardAccountsUseCase
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import linkfilter.LinkFilterState
import linkitems.LinkItemsBuilder
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.links.LinkV2
import no.mivarex.minbank.models.dto.CardDto
import sso.links.LinkService
import status.LinkResource
import status.Resource

class CardListViewModel(
    private val cardsUseCase: CardAccountsUseCase,
    private val linkEpoxyHelper: LinkItemsBuilder,
    private val linkService: LinkService,
    private val featureTogglingService: ItemStateStore,
    private val applicationContextService: ResourceProvider,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    /**
     * This channel has default capacity, so a suspending send waits for a collector. The trySend
     * used for card clicks succeeds only if a collector is already waiting.
     */
    private val detailsEvents = Channel<CardListClickEvent>()

    private val chipState = MutableStateFlow(CardListChip.MY_CARDS)
    private val networkResults = Channel<LinkResource>()
    /**
     * With receiveAsFlow, each result goes to a single collector; if several collect at once, they
     * split the items between them.
     */
    private val networkResultFlow = networkResults.receiveAsFlow()

    private val uiState = MutableStateFlow<CardListState>(CardListState.Loading)
    /**
     * Both sources are StateFlows with initial values, so the first emission is Loading paired
     * with MY_CARDS. A chip change re-emits immediately, but the chip only reaches the UI in the
     * Success case.
     */
    private val uiStates = combine(chipState, uiState) {
            chip,
            state
        -> when (state) {
        CardListState.Loading -> CardListUiState.Loading.INSTANCE
        is CardListState.Error -> CardListUiState.Error(state.networkResource)
        is CardListState.Success -> {
            CardListUiState.Success(
                chip,
                state.cards
            )
        }
    }
    }

    /**
     * The flags and the waiting link are read on every call, so a flag change or a link result
     * shows up in the next models built.
     */
    private fun createFilterState(): LinkFilterState {
        return LinkFilterState(
            isLinkFeatureEnabled = isLinkFeatureEnabled(),
            isSecondFeatureEnabled = isSecondFeatureEnabled(),
            linkWaitingForResponse = selectedLink
        )
    }

    // Link whose request is still loading, handed to the link items
    private var selectedLink: LinkV2? = null
    private fun isLinkFeatureEnabled() = featureTogglingService.load(LinkFeatureFlag)

    private fun isSecondFeatureEnabled() = featureTogglingService.load(SecondFeatureFlag)

    private fun handleLink(link: LinkV2) {
        // A ResourceLink never reaches the link service; it only emits an info-click event. Any
        // other link is collected on dispatcherIo until the service flow ends.
        viewModelScope.launch(dispatcherIo) {
            if (link is LinkV2.ResourceLink) {
                detailsEvents.send(CardListClickEvent.ClickInfoLink(link))
            } else {
                linkService.observe(link).collect(LinkCollector(link))
            }
        }
    }

    fun getDetailsFlow(): Flow<CardListClickEvent> = detailsEvents.receiveAsFlow()

    fun buildErrorModels(errorMessage: String): List<CarouselDefaults> {
        return CardListUiMapper.createErrorModels(
            linkEpoxyHelper,
            errorMessage,
            createFilterState()
        ) {
            // The mapper passes the clicked item untyped, and it is cast back to LinkV2 here.
            handleLink(it as LinkV2)
        } as List<CarouselDefaults>
    }

    fun getNetworkResultFlow(): Flow<LinkResource> {
        return networkResultFlow
    }

    fun buildCardItems(): List<CarouselDefaults> {
        return CardListUiMapper.createNoCardsModels(
            linkEpoxyHelper,
            createFilterState()
        ) { handleLink(it as LinkV2) } as List<CarouselDefaults>
    }

    fun buildUiModels(uiState: CardListUiState.Success): List<CarouselDefaults> {
        return CardListUiMapper.createCardListModels(
            applicationContextService,
            linkEpoxyHelper,
            createFilterState(),
            uiState,
            { selectChip(it as CardListChip) },
            { detailsEvents.trySend(CardListClickEvent.ClickUiCard(it as CardDto)) },
            { handleLink(it as LinkV2) }
        ) as List<CarouselDefaults>
    }

    fun buildEmptyModels(): List<CarouselDefaults> {
        return CardListUiMapper.createLinkModels(
            linkEpoxyHelper,
            createFilterState()
        ) { handleLink(it as LinkV2) } as List<CarouselDefaults>
    }

    fun getUiStates() = uiStates

    fun selectChip(chip: CardListChip) {
        // getAndUpdate returns the previous value atomically. For example, tapping MY_CARDS while
        // it is already selected returns MY_CARDS, so no reload happens.
        val oldChip = chipState.getAndUpdate {
            chip
        }
        // Reload only when the selection actually changed
        if (oldChip != chip) loadCards()
    }

    /**
     * Each call launches its own collection in viewModelScope, and force is passed through in
     * LoadParams.
     */
    fun loadCards(force: Boolean = false) {
        viewModelScope.launch {
            cardsUseCase.createFlow(CardAccountsUseCase.LoadParams(force))
                .collect(LoadCardsCollector())
        }
    }

    private inner class LoadCardsCollector : FlowCollector<Resource<List<CardDto>>> {
        override suspend fun emit(value: Resource<List<CardDto>>) {
            handleResult(value)
        }

        private fun handleResult(resource: Resource<List<CardDto>>) {
            val newState = when (resource.status) {
                // A partial success is shown like a full one, and missing data becomes an empty
                // list.
                Status.PARTIAL_SUCCESS, Status.SUCCESS -> CardListState.Success(resource.data ?: emptyList())
                Status.LOADING -> CardListState.Loading
                // The whole resource is kept, so the UI state can read its error details.
                Status.ERROR -> CardListState.Error(resource)
            }
            uiState.update { newState }
        }
    }

    private inner class LinkCollector(private val link: LinkV2) : FlowCollector<LinkResource> {
        override suspend fun emit(value: LinkResource) {
            handleLinkResult(value)
        }

        suspend fun handleLinkResult(result: LinkResource) {
            // The link is marked waiting only while it is loading, and any other result clears it.
            // The link is assigned before send, which suspends until a collector receives the
            // result, so models rebuilt on receipt already see the new value.
            selectedLink = if (result is LinkResource.Loading) link else null
            networkResults.send(result)
        }
    }

    /**
     * This is internal load state, separate from the chip; the combine above maps it to
     * CardListUiState.
     */
    sealed interface CardListState {
        data class Error(val networkResource: Resource<List<CardDto>>) : CardListState
        data object Loading : CardListState
        data class Success(val cards: List<CardDto>) : CardListState
    }
}
