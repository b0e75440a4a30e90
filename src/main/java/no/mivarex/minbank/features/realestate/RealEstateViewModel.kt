/*
 * Builds the real-estate screen's list of carousel items by combining four flows: qualification
 * letters, an optional mortgage calculator promo, an optional insurance promo card and a link
 * list. loadContent runs on the IO dispatcher, and each list the combined flow emits replaces the
 * state flow the screen collects. Clicks in cards become UiEvents sent through one channel, while
 * a clicked letter's model id goes out through a second channel exposed as LiveData. Opening a
 * link stores it as selectedLink when it succeeds and then reloads the content so the link list is
 * rebuilt with it. The loading flag turns true on refresh and false once the letter flow reports
 * anything other than LOADING.
 */
package no.mivarex.minbank.features.realestate

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.card.epoxy.PromoCard
import app.constants2.AttributeIds
import app.constants2.IconRes
import app.constants2.SlotConstants
import app.flags.InsuranceToggle
import app.flags.MortgageCalculatorToggle
import app.flags.SsoLinkToggle
import app.items.EpoxyCompose
import app.mortgage.MortgageCalculatorContract
import app.resources.ResourceProvider
import app.store.ItemStateStore
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import linkitems.LinkItemsBuilder
import no.mivarex.common.data.repository.core.Status
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.util.LocaleHelper
import no.mivarex.minbank.common.util.asEventFlow
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.features.links.LinkV2
import no.mivarex.tetris.library.components.card.CardPromo
import wellarel.WellaRelLetterService
import wellarel.QualificationLetterCarousel
import sso.links.LinkService
import status.LinkStatus
import theme2.ThemeUtils
import androidx.navigation.NavDirections

/**
 * All collaborators are injected, and dispatcherIo runs loading, link opening and the search
 * LiveData, so tests can supply their own dispatcher.
 */
class RealEstateViewModel(
    private val featureTogglingService: ItemStateStore,
    private val contextService: ResourceProvider,
    private val linkEpoxyHelper: LinkItemsBuilder,
    private val qualificationsRepository: WellaRelLetterService,
    private val mortgageCalculatorRepository: MortgageCalculatorContract,
    private val wellaRelLetterEpoxyHelper: QualificationLetterCarousel,
    private val dispatcherIo: CoroutineDispatcher,
    private val linkService: LinkService
) : ViewModel() {
    /**
     * Created with no value, so observers see nothing until refresh sets it or the letter flow
     * posts false.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Starts empty, so collectors get an empty list before the first combined emission; later
     * emissions replace the whole list, and a list equal to the current one is not re-emitted by
     * StateFlow.
     */
    private val _qualificationModels = MutableStateFlow<List<CarouselDefaults>>(emptyList())
    val qualificationModels: Flow<List<CarouselDefaults>> = _qualificationModels

    /**
     * A default Channel has no buffer, so send suspends until the collector takes the event, and
     * receiveAsFlow hands each event to exactly one collector.
     */
    private val _viewActions = Channel<UiEvent>()
    val viewActions = _viewActions.receiveAsFlow()

    /**
     * Carries the model ids of clicked qualification letters, fed by onQualificationsLinkClick.
     */
    private val _searchQualificationsChannel = Channel<String>()
    val searchQualifications = _searchQualificationsChannel.receiveAsFlow().asEventFlow().asLiveData(dispatcherIo)

    /**
     * Written by handleLinkClick (the link on Success, otherwise null) and read only when
     * loadContent builds the link items.
     */
    private var selectedLink: LinkV2? = null

    // The names RealEstateFragment reads: the list, the refresh state, the events, a letter's error and the first load.
    val items: Flow<List<CarouselDefaults>> get() = qualificationModels
    val isRefreshing: LiveData<Boolean> get() = loading
    val events: Flow<UiEvent> get() = viewActions
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage
    /**
     * Same as loadContent with refresh false, so repositories are asked for data without forcing a
     * refresh.
     */
    fun loadData() = loadContent()

    /**
     * Uses value rather than postValue, so it must be called on the main thread; the true flag is
     * cleared later by the letter flow.
     */
    fun refresh() {
        _loading.value = true
        loadContent(true)
    }

    /**
     * Each call starts its own coroutine in viewModelScope, and that coroutine keeps collecting
     * until the combined flow completes or the scope is cancelled.
     */
    fun loadContent(refresh: Boolean = false) {
        viewModelScope.launch(dispatcherIo) {
            val promoCards = getQualificationLetterFlow(refresh)
            val mortgageCalculatorBigPromoCard = getMortgageCalculatorFlow(refresh)
            val insurancePromoCard = getInsurancePromoCardFlow()

            // Links are built once per call, so toggles and selectedLink are read at this moment;
            // a later change shows only after another loadContent, which handleLinkClick triggers.
            val links = flowOf(
                LinkItemsBuilder.buildLinkItemsWithDefaults(linkEpoxyHelper,
                    buildLinks(),
                    selectedLink, 0, false,
                    { handleLinkClick(it as LinkV2) }, 12, null
                ) as List<CarouselDefaults>
            )

            // The argument order is the item order: letters, mortgage promo, insurance card,
            // links. combine emits nothing until every one of these flows has emitted at least
            // once.
            combineFlows(
                promoCards,
                mortgageCalculatorBigPromoCard,
                insurancePromoCard,
                links
            ).collect {
                _qualificationModels.value = it
            }
        }
    }

    /**
     * Any non-LOADING status, success or failure, clears the loading flag; with LOADING then
     * SUCCESS, false is posted only on the second value.
     */
    private fun getQualificationLetterFlow(refresh: Boolean): Flow<List<CarouselDefaults>> {
        return qualificationsRepository.fetchLetters(refresh)
            // Collected on the IO dispatcher, so the value has to be posted
            .onEach { if (it.status != Status.LOADING) _loading.postValue(false) }
            .map { carouselResult -> wellaRelLetterEpoxyHelper.buildModels(carouselResult, showStatus = true, onLetterClickCallback = ::onQualificationsLinkClick, onLetterShownCallback = ::onQualificationsLinkError) }
    }

    /**
     * reduce concatenates the latest lists in argument order, e.g. two letters, no mortgage card,
     * one insurance card and six links give nine items.
     */
    private fun combineFlows(vararg flows: Flow<List<CarouselDefaults>>): Flow<List<CarouselDefaults>> {
        return combine(*flows) { it.reduce { acc, list -> acc + list } }
    }

    /**
     * The toggle is read when the flow is created; when it is off an empty list is still emitted
     * so combine can proceed. Inside the card, the icon is resolved from a theme attribute via the
     * composition's context, and the link strings are looked up only when a button is clicked.
     */
    private fun getInsurancePromoCardFlow() : Flow<List<CarouselDefaults>> {
        return if (featureTogglingService.load(InsuranceToggle)) {
            val title = contextService.getString(SlotConstants.insurancePromoTitle)
            flowOf(
                listOf(
                    EpoxyCompose(
                        title,
                        null,
                        content = {
                            val themedContext = LocalContext.current
                            val resolvedIconRes = ThemeUtils.INSTANCE.resolveAttrResId(
                            themedContext, IconRes.insurancePromoIcon)
                            EufemiaTheme(OverlayType.STANDARD) {
                                CardPromo(
                                    title = title,
                                    description = contextService.getString(SlotConstants.insurancePromoText),
                                    illustrationDrawable = IconSpec(resolvedIconRes, null),
                                    modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
                                    primaryText = contextService.getString(SlotConstants.insurancePromoButton),
                                    primaryOnClick = {
                                        postEvent(UiEvent.UrlEvent(contextService.getString(SlotConstants.insurancePromoLink)))
                                    },
                                    secondaryText = contextService.getString(SlotConstants.insuranceSecondaryButton),
                                    secondaryOnClick = {
                                        postEvent(UiEvent.UrlEvent(contextService.getString(SlotConstants.insuranceSecondaryLink)))
                                    }
                                )
                            }
                        }
                    )
                )
            )
        } else {
            flowOf(listOf())
        }
    }

    /**
     * The card is shown only for SUCCESS with data exactly true; LOADING, errors, null and false
     * all map to an empty list, so the card disappears while eligibility reloads.
     */
    private fun getMortgageCalculatorFlow(refresh: Boolean): Flow<List<CarouselDefaults>> {
        val mortgageCalculatorBigPromoCard =
            if (featureTogglingService.load(MortgageCalculatorToggle)) {
                (mortgageCalculatorRepository.observeEligibility(refresh) as Flow<status.Resource<Boolean>>)
                    .map { resource ->
                        if (resource.status == Status.SUCCESS && resource.data == true) {
                            listOf(
                                PromoCard(
                                    title = contextService.getString(SlotConstants.mortgageCalculatorTitle),
                                    description = contextService.getString(SlotConstants.mortgageCalculatorDescription),
                                    promoImage = IconRes.mortgageCalculatorImage,
                                    buttonText = contextService.getString(SlotConstants.mortgageCalculatorButton),
                                    buttonActionIsExternal = false,
                                    buttonClickListener = {
                                        postEvent(
                                            UiEvent.DocumentEvent(
                                                RealEstateNavigation.Factory.create()
                                            )
                                        )
                                    },
                                    loadingState = LoadingState.IDLE
                                ))
                        } else {
                            listOf()
                        }
                    }
            } else {
                flowOf(listOf())
            }
        // flowOn moves the eligibility flow and the map above it onto the IO dispatcher.
        return mortgageCalculatorBigPromoCard.flowOn(dispatcherIo)
    }

    /**
     * Order is: the toggled SSO link, two fixed SSO links, the app link, the mobile identity link,
     * then the web link. With both toggles on that is six links, with both off four. Each !! on
     * norwegianLocale throws if it is null.
     */
    private fun buildLinks(): List<LinkV2> {
        val links: MutableList<LinkV2> = mutableListOf()
        val list = listOf(
            if (featureTogglingService.load(SsoLinkToggle)) {
                LinkV2.WebLinkSSO(
                    iconResId = AttributeIds.ssoLinkIcon,
                    linkNameResId = SlotConstants.toggledSsoLinkTitle,
                    ssoResId = SlotConstants.toggledSsoLinkText,
                    availableInLocales = listOf(LocaleHelper.INSTANCE.norwegianLocale!!)
                )
            } else {
                // The null placeholder keeps the list literal simple; filterNotNull drops it when
                // SsoLinkToggle is off.
                null
            },
            LinkV2.WebLinkSSO(
                linkNameResId = SlotConstants.ssoLinkTitle,
                ssoResId = SlotConstants.ssoLinkText,
                iconResId = AttributeIds.ssoLinkIcon,
            ),
            LinkV2.WebLinkSSO(
                linkNameResId = SlotConstants.secondarySsoLinkTitle,
                ssoResId = SlotConstants.secondarySsoLinkText,
                iconResId = AttributeIds.secondarySsoLinkIcon
            ),
            LinkV2.AppLink(
                linkNameResId = SlotConstants.appLinkTitle,
                urlResId = SlotConstants.appLinkHeading,
                appPackageNameResId = SlotConstants.appLinkBody,
                iconResId = AttributeIds.appLinkIcon,
                linkDescriptionResId = null,
                availableInLocales = listOf(LocaleHelper.INSTANCE.norwegianLocale!!)
            )
        ).filterNotNull()
        links.addAll(list)

        // Gated by InsuranceToggle, the same flag that shows the insurance promo card.
        if(featureTogglingService.load(InsuranceToggle)) {
            links.add(
                LinkV2.WebLinkSSO(
                    iconResId = AttributeIds.mobileIdentityLinkIcon,
                    linkNameResId = SlotConstants.mobileIdentityLinkTitle,
                    ssoResId = SlotConstants.mobileIdentityLinkText,
                    linkDescriptionResId = SlotConstants.mobileIdentityLinkSubtitle,
                    type = LinkV2.WebLinkSSO.SsoType.MOBILE_IDENTITY,
                )
            )
        }

        links.add(
            LinkV2.WebLink(
                iconResId = AttributeIds.webLinkIcon,
                linkNameResId = SlotConstants.webLinkTitle,
                urlResId = SlotConstants.webLinkText,
                availableInLocales = listOf(LocaleHelper.INSTANCE.norwegianLocale!!),
            )
        )

        return links
    }


    /**
     * Every status emitted by linkService.open updates selectedLink, is sent as a ResultEvent
     * (suspending until the screen takes it) and triggers a full reload, so a flow with several
     * statuses reloads several times.
     */
    private fun handleLinkClick(link: LinkV2) {
        viewModelScope.launch(dispatcherIo) {
            linkService.open(link).collect {
                selectedLink = if(it is LinkStatus.Success) link else null
                _viewActions.send(UiEvent.ResultEvent(it))
                loadContent()
            }
        }
    }

    /**
     * Launching keeps click callbacks from suspending; the coroutine uses viewModelScope's default
     * dispatcher.
     */
    private fun postEvent(uiEvent: UiEvent) {
        viewModelScope.launch {
            _viewActions.send(uiEvent)
        }
    }

    /**
     * DocumentEvent carries navigation directions, UrlEvent a link to open and ResultEvent the
     * outcome of opening a link.
     */
    sealed class UiEvent {
        class DocumentEvent(val directions: NavDirections) : UiEvent()
        class UrlEvent(val url: String) : UiEvent()
        class ErrorEvent(val errorMessage: String) : UiEvent()
        class ResultEvent(val result: LinkStatus) : UiEvent()
    }

    /**
     * Passed as the letter click callback; send suspends until the LiveData side receives the id.
     */
    private fun onQualificationsLinkClick(modelId: String) {
        viewModelScope.launch(dispatcherIo) {
            _searchQualificationsChannel.send(modelId)
        }
    }

    /**
     * Passed as onLetterShownCallback; postValue works from any thread, and the message also
     * builds the navigation target of the DocumentEvent.
     */
    private fun onQualificationsLinkError(errorMessage: String) {
        _errorMessage.postValue(errorMessage)
        postEvent(UiEvent.DocumentEvent(RealEstateNavigation.Factory.create(errorMessage)))
    }

}
