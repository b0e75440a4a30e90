/*
 * Drives a savings overview screen by loading overview data and fund returns, merging them into
 * one screen state, and turning user actions into one-shot events. loadOverview starts a coroutine
 * on dispatcherIo and cancels any earlier load first. Each combined emission rebuilds the promo
 * card, link carousel and chip state, then writes a new state into mutableState, which state
 * exposes read-only. Events go through a buffered channel that events exposes. selectedLink is
 * kept across rebuilds so the carousel can show the last opened link, and selectChip sets the chip
 * before it reloads with a primary or secondary request.
 */
package no.mivarex.minbank.features.savings.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.equity.EquityRepository
import app.savings.SavingsDataSource
import app.resources.ResourceProvider
import app.card.epoxy.PromoCard
import app.store.ItemStateStore
import app.payments.entry.PaymentsEntryPoint
import toggles.SavingsExtraLinkToggle
import toggles.SavingsOverviewV2Toggle
import no.mivarex.minbank.R

import no.mivarex.minbank.core.epoxy.data.ParentType
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.features.links.LinkV2
import no.mivarex.minbank.models.aws.SavingsOverviewV2Request

import agerestriction.AgeRestrictionService
import environment.EnvironmentProvider
import sso.links.LinkService
import linkitems.LinkItemsBuilder

class SavingsOverviewViewModel(
    private val savingsRepository: SavingsDataSource,
    private val commonSavingsRepository: EquityRepository,
    private val applicationContextService: ResourceProvider,
    private val linkEpoxyHelper: LinkItemsBuilder,
    private val linkService: LinkService,
    private val ageRestrictionService: AgeRestrictionService,
    private val featureTogglingService: ItemStateStore,
    private val environmentProvider: EnvironmentProvider,
    private val mobilebankConfig: PaymentsEntryPoint,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {
    private val mutableState = MutableStateFlow(initialState())
    /**
     * trySend never suspends. With a buffered channel it succeeds until the buffer is full, and
     * after that the event is dropped because the result is ignored. receiveAsFlow hands each
     * event to only one collector; events are not broadcast.
     */
    private val channel = Channel<OverviewEvent>(Channel.BUFFERED)
    /**
     * Set from the link-status collectors and passed to the link builder on every rebuild of the
     * items.
     */
    private var selectedLink: LinkV2? = null
    /**
     * Kept so the next loadOverview call can cancel the running combine. Without this, an old and
     * a new stream would both keep writing mutableState.
     */
    private var loadJob: Job? = null

    val state: StateFlow<SavingsOverviewScreenUiState>
        get() = mutableState

    val events: Flow<OverviewEvent>
        get() = channel.receiveAsFlow()

    init {
        // Runs at construction with no request, so the V2 path fetches the primary overview.
        loadOverview(scrollToTop = true)
    }

    /**
     * Strings are resolved on every call, so refreshItems and every load build a fresh card. The
     * card's button sends Dismiss, as onDismiss does.
     */
    private fun buildPromoCard() = PromoCard(
        title = applicationContextService.getString(R.string.savings_promo_card_top_title),
        description = applicationContextService.getString(R.string.savings_promo_card_description),
        promoImage = R.drawable.carousel_21_woman_with_money,
        buttonText = applicationContextService.getString(R.string.savings_promo_card_button_text),
        buttonClickListener = {
            channel.trySend(OverviewEvent.Dismiss)
        })

    private fun initialState() =
        SavingsOverviewScreenUiState.empty()

    private fun loadOverview(
        scrollToTop: Boolean,
        forceUpdate: Boolean = false,
        request: SavingsOverviewV2Request? = null,
    ) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(dispatcherIo) {
            // Returns either the V2 flow or the legacy flow, depending on the toggle checked in
            // fetchOverview.
            val overviewFlow = fetchOverview(forceUpdate, request)
            val fundReturnsFlow =
                commonSavingsRepository.fundReturnsFlow(
                    forceUpdate,
                    null
                )

            // combine emits only after both flows have produced a value. After that it emits on
            // each new value from either flow, and every emission rebuilds the whole state.
            combine(
                overviewFlow as Flow<status.Resource<no.mivarex.minbank.models.dto.SavingsOverviewDto>>,
                fundReturnsFlow as Flow<status.Resource<*>>
            ) { overviewResource, fundReturnsResource ->
                val items = mutableListOf<CarouselDefaults>()
                val content = SavingsOverviewMapper
                    .mapToContent(overviewResource)
                val fundReturnsState = SavingsOverviewMapper
                    .toState(fundReturnsResource)

                // The promo card always comes first, followed by the link items in the order
                // buildLinks returns them.
                items.apply {
                    add(buildPromoCard())
                    addAll(linkItems())
                }

                // The current chipsState is passed in so updateChips can work from the previous
                // chips state.
                val chipsState = SavingsOverviewChips.updateChips(
                    overviewResource,
                    environmentProvider.getEnvironment(),
                    mobilebankConfig.getNewLinksConfig().isEnabled(),
                    mutableState.value.chipsState
                )

                // isSecondaryChipSelected reads mutableState before this assignment. selectChip
                // writes the new chip before it reloads, so the flag follows the new selection.
                // For example, with the toggle on and SECONDARY chosen, the total overview is
                // hidden. actionButtonsState is rebuilt from the initial chips on every emission.
                mutableState.value = SavingsOverviewScreenUiState(
                    items = items,
                    fundReturnsState = fundReturnsState,
                    savingsOverviewState = content,
                    scrollToTop = scrollToTop,
                    chipsState = chipsState,
                    actionButtonsState = SavingsOverviewChips.buildInitialChips(mobilebankConfig.getNewLinksConfig().isEnabled()),
                    isTotalOverviewHidden = featureTogglingService.load(SavingsOverviewV2Toggle) && isSecondaryChipSelected()
                )
            }.collect()
        }
    }

    /**
     * The click lambda runs on viewModelScope without dispatcherIo, unlike onLinkClick.
     */
    private fun linkItems(): List<CarouselDefaults> {
        return LinkItemsBuilder.buildLinkItemsWithDefaults(
            linkEpoxyHelper,
            buildLinks(),
            selectedLink,
            0,
            false,
            { selectedLinkV2: LinkV2 ->
                viewModelScope.launch {
                    // Every value linkStatus emits records the link and sends another Open event.
                    // If it emits nothing, selectedLink stays unchanged.
                    linkService.linkStatus(selectedLinkV2).collect { link ->
                        selectedLink = selectedLinkV2
                        channel.trySend(OverviewEvent.Open(link))
                    }
                }
            }, 12, null) as List<CarouselDefaults>
    }

    /**
     * With the new links config on, the result is always the same three links. Otherwise the
     * legacy set depends on the toggle and the age restriction.
     */
    private fun buildLinks() = when {
        mobilebankConfig.getNewLinksConfig().isEnabled() -> newLinks()
        else -> legacyLinks()
    }

    /**
     * Order: optional toggled link, two adult links, general link, third adult link. Restricted
     * with the toggle off gives only the general link. Unrestricted with the toggle on gives five
     * links.
     */
    private fun legacyLinks(): List<LinkV2> = buildList {
        if (featureTogglingService.load(SavingsExtraLinkToggle)) {
            add(
                LinkV2.WebLinkSSO(
                    R.attr.savingsLink,
                    R.string.savings_link_toggled_title,
                    R.string.savings_link_toggled_subtitle
                )
            )
        }
        if (ageRestrictionService.isRestricted().not()) {
            addAll(
                listOf(
                    LinkV2.WebLinkSSO(
                        R.attr.savingsLink,
                        R.string.savings_link_adult_title,
                        R.string.savings_link_adult_subtitle
                    ),
                    LinkV2.WebLinkSSO(
                        R.attr.savingsLink,
                        R.string.savings_link_adult_second_title,
                        R.string.savings_link_adult_second_subtitle
                    )
                )
            )
        }
        add(
            LinkV2.WebLinkSSO(
                R.attr.savingsLink,
                R.string.savings_link_general_title,
                R.string.savings_link_general_subtitle
            )
        )
        // isRestricted is asked again here rather than reusing the earlier answer.
        if (ageRestrictionService.isRestricted().not()) {
            add(
                LinkV2.WebLinkSSO(
                    R.attr.savingsLink,
                    R.string.savings_link_adult_third_title,
                    R.string.savings_link_adult_third_subtitle
                )
            )
        }
    }

    private fun newLinks(): List<LinkV2> {
        return listOf(
            LinkV2.WebLinkSSO(
                R.attr.savingsLink,
                R.string.savings_new_link_first_title,
                R.string.savings_new_link_first_subtitle
            ),
            LinkV2.WebLinkSSO(
                R.attr.savingsLink,
                R.string.savings_new_link_second_title,
                R.string.savings_new_link_second_subtitle
            ),
            LinkV2.WebLinkSSO(
                R.attr.savingsLink,
                R.string.savings_new_link_third_title,
                R.string.savings_new_link_third_subtitle
            )
        )
    }

    /**
     * The request is used only on the V2 path, where null means PRIMARY. The legacy call ignores
     * it, so a chip reload without the toggle fetches the same overview again.
     */
    private fun fetchOverview(
        forceUpdate: Boolean,
        request: SavingsOverviewV2Request?,
    ) = if (featureTogglingService.load(SavingsOverviewV2Toggle)) {
        savingsRepository.fetchSavingsOverviewV2(
            request ?: SavingsOverviewV2Request.PRIMARY,
            forceUpdate
        )
    } else {
        savingsRepository.fetchSavingsOverview(
            forceUpdate
        )
    }


/**
 * Returns false when chips are not in the Visible state, because the safe cast yields null.
 */
private fun isSecondaryChipSelected(): Boolean {
    val chipsState =
        mutableState.value.chipsState as? SavingsOverviewScreenUiState.ChipsState.Visible

    return chipsState?.selectedChip ==
            SavingsOverviewScreenUiState.ChipsState.Visible.ChipType.SECONDARY
}

    /**
     * Used when chips are not shown. Each known type maps to one event, and every other type is
     * ignored.
     */
    private fun sendTypeEvent(cellItemType: ParentType) {
        when (cellItemType) {
            ParentType.Account -> channel.trySend(OverviewEvent.Refresh)
            ParentType.Funds -> channel.trySend(OverviewEvent.Back)
            ParentType.Equities -> channel.trySend(OverviewEvent.Retry)
            else -> Unit
        }
    }

    /**
     * Funds and Equities resolve a link and send Open for each emission. The call suspends for as
     * long as linkStatus keeps its flow open.
     */
    private suspend fun sendLinkedTypeEvent(cellItemType: ParentType) {
        when (cellItemType) {
            ParentType.Account -> channel.trySend(OverviewEvent.Refresh)
            ParentType.Funds -> {
                linkService.linkStatus(
                    link = LinkV2.WebLinkSSO(
                        R.attr.savingsLink,
                        R.string.savings_funds_link,
                        R.string.savings_funds_link
                    )
                ).collect { link ->
                    channel.trySend(OverviewEvent.Open(link))
                }
            }

            ParentType.Equities -> {
                linkService.linkStatus(
                    link = LinkV2.WebLinkSSO(
                        R.attr.savingsLink,
                        R.string.savings_equities_link,
                        R.string.savings_equities_link
                    )
                ).collect { link ->
                    channel.trySend(OverviewEvent.Open(link))
                }
            }

            else -> Unit
        }
    }

    /**
     * shouldShowChip looks at the environment, the new-links flag and the current chips state to
     * decide whether a click opens a link or only sends an event.
     */
    fun onCellItemClick(cellItemType: ParentType) {
        viewModelScope.launch(dispatcherIo) {
            when {
                SavingsOverviewChips.shouldShowChip(
                    environmentProvider.getEnvironment(),
                    mobilebankConfig.getNewLinksConfig().isEnabled(),
                    mutableState.value.chipsState
                ) -> sendLinkedTypeEvent(cellItemType)

                else -> sendTypeEvent(cellItemType)
            }
        }
    }

    /**
     * The previous selection is read before the update so the reload check below compares old with
     * new. If chips are not Visible, the update leaves the state as it was.
     */
    fun selectChip(primary: Boolean) {
        val chipsState =
            mutableState.value.chipsState as? SavingsOverviewScreenUiState.ChipsState.Visible
        val selectedChip = chipsState?.selectedChip

        mutableState.update { currentState ->
            currentState.copy(
                chipsState = (currentState.chipsState as? SavingsOverviewScreenUiState.ChipsState.Visible)
                    ?.copy(
                        selectedChip = if (primary) {
                            SavingsOverviewScreenUiState.ChipsState.Visible.ChipType.PRIMARY
                        } else {
                            SavingsOverviewScreenUiState.ChipsState.Visible.ChipType.SECONDARY
                        }
                    )
                    ?: currentState.chipsState
            )
        }

        val isPrimary = selectedChip ==
                SavingsOverviewScreenUiState.ChipsState.Visible.ChipType.PRIMARY
        val isSecondary = selectedChip ==
                SavingsOverviewScreenUiState.ChipsState.Visible.ChipType.SECONDARY

        // Reload only when the selected chip actually changes
        val shouldReload =
            (primary && !isPrimary) ||
                    (!primary && !isSecondary)

        if (shouldReload) {
            // forceUpdate is false here, so the repository may answer from data it already holds.
            loadOverview(
                scrollToTop = true,
                forceUpdate = false,
                request = if (primary)
                    SavingsOverviewV2Request.PRIMARY
                else
                    SavingsOverviewV2Request.SECONDARY
            )
        }
    }

    fun onLinkClick(clickedLinkId: Int) {
        // The link list is rebuilt to look up the id. An id that matches no current link is
        // ignored with no event.
        val link = buildLinks().find { it.id == clickedLinkId } ?: return
        viewModelScope.launch(dispatcherIo) {
            linkService.linkStatus(link).collect { fetchedLink ->
                selectedLink = link
                channel.trySend(OverviewEvent.Open(fetchedLink))
            }
        }
    }

    /**
     * This and the following handlers only forward one event each. They launch on dispatcherIo,
     * and trySend does not wait for a collector.
     */
    fun onClose() {
        viewModelScope.launch(dispatcherIo) {
            channel.trySend(OverviewEvent.Close)
        }
    }

    fun onScroll() {
        viewModelScope.launch(dispatcherIo) {
            channel.trySend(OverviewEvent.Scroll)
        }
    }

    fun onDismiss() {
        viewModelScope.launch(dispatcherIo) {
            channel.trySend(OverviewEvent.Dismiss)
        }
    }

    fun onReload() {
        viewModelScope.launch(dispatcherIo) {
            channel.trySend(OverviewEvent.Reload)
        }
    }

    fun onSelect() {
        viewModelScope.launch(dispatcherIo) {
            channel.trySend(OverviewEvent.Select)
        }
    }

    /**
     * Only the items are rebuilt, using the current selectedLink. Overview, fund returns and chips
     * state stay as they were.
     */
    fun refreshItems() {
        val refreshedItems = buildList {
            add(buildPromoCard())
            addAll(linkItems())
        }
        mutableState.update { it.copy(items = refreshedItems) }
    }
}
