/*
 * Holds the state of one agreement's letter screen and turns it into a list of screen items plus
 * one-off events for the view. A single MutableStateFlow stores the letter resource, the loader
 * flag, the FAB flag and the expanded flags. detailsState() rebuilds the whole item list on each
 * change, adding the fixed link items on every build. loadLetter() and downloadPdf() collect
 * repository flows and write their results into that state. Clicks on items, links and FAB actions
 * go out through a channel as ViewEvents. A PDF share needs this order: download, store its url,
 * confirm the disclaimer, then navigate.
 */
package no.mivarex.minbank.features.realestate.wellarel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.logAnalyticEvent
import logging.logScreen
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.LocaleHelper
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults as EpoxyItem
import no.mivarex.minbank.features.links.LinkV2
import no.mivarex.minbank.models.dto.DownloadPathDto
import no.mivarex.minbank.models.dto.WellaRelLetterDto
import no.mivarex.minbank.util.popup.DialogData
import no.mivarex.minbank.util.popup.PopUpData
import no.mivarex.minbank.util.popup.SnackBarData
import app.remoteconfig2.SupportPhoneNumber
import ui.popup.DialogConfig
import ui.popup.PopUpCallback
import ui.popup.TextParcel
import app.fabmenu.FabAction
import app.flags.ShareLetterToggle
import app.flags.FtuToggle
import app.flags.SsoActionsToggle
import app.constants2.AttributeIds
import app.constants2.SlotConstants
import app.resources.ResourceProvider
import app.store.ItemStateStore
import logging.AnalyticsLogger
import wellarel.WellaRelLetterService
import sso.links.LinkService
import linkitems.LinkItemsBuilder
import app.receipt.ApiUrlBuilder
import saml.SsoService
import status.LinkResource
import status.Resource
import strings.StringLookup

/**
 * Drives the wellarel letter screen. Screen data lives in uiState and is re-rendered
 * through detailsState(). One-off actions go through eventChannel.
 */
class WellaRelViewModel(
    private val contextService: ResourceProvider,
    private val qualificationsRepository: WellaRelLetterService,
    private val epoxyHelper: WellaRelEpoxyMapper,
    private val featureTogglingService: ItemStateStore,
    private val linkService: LinkService,
    private val linkEpoxyHelper: LinkItemsBuilder,
    private val savedStateHandle: SavedStateHandle,
    private val multilogger: AnalyticsLogger,
    private val awsUrlHelper: ApiUrlBuilder,
    private val ssoService: SsoService,
    private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    /**
     * The link whose state flow last reported Clicked, or null otherwise. It is written from an IO
     * coroutine and read on the next rebuild. Changing it does not start a rebuild by itself.
     */
    private var selectedLink: LinkV2? = null
    /**
     * A default Channel has no buffer, so each send suspends until the view collects it. For that
     * reason every send runs in its own launched coroutine.
     */
    private val eventChannel = Channel<ViewEvent>()
    val events = eventChannel.receiveAsFlow()
    /**
     * Resolved once, when the view model is constructed.
     */
    val screenTitle = contextService.getString(SlotConstants.screenTitle)
    /**
     * The agreement id comes from the fragment arguments at construction, so savedStateHandle must
     * already hold them. Every update here re-emits through detailsState().
     */
    private val uiState = MutableStateFlow(
        ViewModelState(
            agreementId = fragmentArgs().agreementId,
            letterResource = null,
            showBlockingLoading = false,
            fabMenuVisible = false,
            myEquityExpanded = false,
            purchasePriceExpanded = false
        )
    )

    fun fragmentArgs() = WellaRelFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private fun agreementUrl(): String {
        // Only saveAgreementUrl() sets this, after a successful download. Calling it earlier fails
        // on the non-null assertion.
        return savedStateHandle.get<String>("agreementUrl")!!
    }

    /**
     * Turns the download path the repository returned into a full URL through awsUrlHelper.
     */
    private fun toPdfUrl(dto: DownloadPathDto) = awsUrlHelper.buildUrl(dto.path)

    /**
     * Expects letterResource.data to be non-null; buildDetailsState() checks this before calling.
     * The expanded flags are read from the current state, so a toggle that updates uiState gets
     * passed into the next rebuild.
     */
    private fun buildFetchedState(
        letterResource: Resource<WellaRelLetterDto>,
        linksEpoxyItem: List<EpoxyItem>
    ): LetterDetailsState.LetterDetailsFetchedState {
        // The epoxyHelper callbacks run in this order: two phone-dialer actions, back, costs, then
        // the expand handler. The FAB flag is true when at least one toggle adds an action.
        return LetterDetailsState.LetterDetailsFetchedState(
            epoxyHelper.buildItems(
                letterResource.data!!,
                uiState.value.myEquityExpanded,
                uiState.value.purchasePriceExpanded,
                featureTogglingService.load(FtuToggle),
                { emitEvent(ViewEvent.LaunchPhoneDialer(featureTogglingService.load(SupportPhoneNumber.INSTANCE) as String)) },
                { emitEvent(ViewEvent.LaunchPhoneDialer(featureTogglingService.load(SupportPhoneNumber.INSTANCE) as String)) },
                { emitEvent(ViewEvent.NavigateBackEvent) },
                { emitEvent(ViewEvent.NavigateToCosts(fragmentArgs().agreementId)) },
                { expandableItemId, expand ->
                    when (expandableItemId) {
                        "MyEquityExpandableId" -> {
                            // An expandable id that matches neither branch is ignored. expand must
                            // be a Boolean or the cast throws.
                            uiState.update { it.copy(myEquityExpanded = expand as Boolean) }
                        }
                        "CalculationOfPurchaseExpandableId" -> {
                            uiState.update { it.copy(purchasePriceExpanded = expand as Boolean) }
                        }
                    }
                }
            ) + linksEpoxyItem,
            epoxyHelper.toViewState(letterResource),
            fabActions().isNotEmpty(),
            uiState.value.showBlockingLoading
        )
    }

    /**
     * All four links are limited to the Norwegian locale, and that locale must be non-null.
     */
    private fun linkItems() = listOf(
        LinkV2.WebLink(AttributeIds.linkIcon, SlotConstants.firstLinkTitle, SlotConstants.firstLinkUrl, availableInLocales = listOf(LocaleHelper.INSTANCE.norwegianLocale!!)),
        LinkV2.WebLink(AttributeIds.linkIcon, SlotConstants.secondLinkTitle, SlotConstants.secondLinkUrl, availableInLocales = listOf(LocaleHelper.INSTANCE.norwegianLocale!!)),
        LinkV2.WebLink(AttributeIds.thirdLinkIcon, SlotConstants.thirdLinkTitle, SlotConstants.thirdLinkUrl, availableInLocales = listOf(LocaleHelper.INSTANCE.norwegianLocale!!)),
        LinkV2.AppLink(AttributeIds.appLinkIcon, SlotConstants.appLinkTitle, SlotConstants.appLinkUrl, SlotConstants.appLinkStoreUrl, availableInLocales = listOf(LocaleHelper.INSTANCE.norwegianLocale!!))
    )

    private fun shareDisclaimerDialog(): PopUpData {
        val title = contextService.getString(SlotConstants.shareDisclaimerTitle)
        val disclaimer = contextService.getString(SlotConstants.shareDisclaimerText)
        val cancelText = contextService.getString(SlotConstants.shareDisclaimerCancel)
        val confirmText = contextService.getString(SlotConstants.shareDisclaimerConfirm)

        // The dialog can only be closed with a button. The primary button holds the confirm text
        // and the secondary holds the cancel text. The id must match the checks in
        // popUpCallback().
        return DialogData(
            popUpId = "DialogIdShareDisclaimer",
            title = title,
            message = disclaimer,
            cancellable = false,
            positiveButton = TextParcel(confirmText),
            negativeButton = TextParcel(cancelText)
        )
    }

    /**
     * The link items are rebuilt on every state change and appended to each of the three states.
     * Clicking a link starts a new coroutine that collects that link's state flow.
     */
    private fun buildDetailsState(letterResource: Resource<WellaRelLetterDto>?): LetterDetailsState {
        val linkEpoxyItems =
            linkEpoxyHelper.buildLinkItems(
                linkItems(),
                selectedLink, app.constants2.StringIds.defaultLinksHeader, true
            ) { link ->
                viewModelScope.launch(dispatcherIO) {
                    // Each emission is forwarded as LinkClicked. Only a Clicked resource keeps the
                    // link selected; any other resource clears it.
                    linkService.observeLinkState(link).collect { linkResource ->
                        selectedLink = if (linkResource is LinkResource.Clicked) link else null
                        emitEvent(ViewEvent.LinkClicked(linkResource))
                    }
                }
            } as List<EpoxyItem>

        // A null resource (nothing loaded yet) and LOADING both show the notice items.
        return if (letterResource == null || letterResource.status == Status.LOADING) {
            LetterDetailsState.LetterDetailsLoadingState(epoxyHelper.buildNoticeItems(contextService) + linkEpoxyItems)
        } else if (letterResource.status == Status.SUCCESS && letterResource.data != null) {
            buildFetchedState(letterResource, linkEpoxyItems)
        } else {
            LetterDetailsState.LetterDetailsFailedState(
                epoxyHelper.buildErrorItems(letterResource) { loadLetter(true) } + linkEpoxyItems,
                epoxyHelper.toViewState(letterResource)
            )
        }
    }

    /**
     * The SSO check and the send run on dispatcherIO. With a valid session the URL is wrapped by
     * ssoService. Otherwise a snackbar is shown.
     */
    private fun emitUrlOrError(url: String) {
        viewModelScope.launch(dispatcherIO) {
            if (ssoService.isSsoValid()) {
                eventChannel.send(ViewEvent.NavigateToUrl(Uri.parse(ssoService.ssoUrl(url))))
            } else {
                val SSO_ST = "SSO_ST"
                // The message is the SSO error text followed by the error-code format filled with
                // "SSO_ST".
                val contentWithDefaultErrorCodeReplacement =
                    contextService.getString(SlotConstants.ssoErrorMessage) + contextService.getString(SlotConstants.errorCodeFormat, SSO_ST)

                eventChannel.send(
                    ViewEvent.ShowPopup(
                        data = SnackBarData(
                            popUpId = "ERROR_MESSAGE",
                            message = contentWithDefaultErrorCodeReplacement
                        )
                    )
                )
            }
        }
    }

    /**
     * Sends on the main dispatcher from a new coroutine, so callers return without waiting for the
     * view to collect.
     */
    private fun emitEvent(event: ViewEvent) {
        viewModelScope.launch(Dispatchers.Main) {
            eventChannel.send(event)
        }
    }

    sealed interface ViewEvent {
        data class LaunchPhoneDialer(val uri: String) : ViewEvent
        data class LinkClicked(val linkResource: LinkResource) : ViewEvent
        data class NavigateToCosts(val agreementId: String) : ViewEvent
        data class NavigateToPdf(val pdfUrl: String) : ViewEvent
        data class NavigateToUrl(val url: Uri) : ViewEvent
        data class ShowPopup(val data: PopUpData) : ViewEvent
        object NavigateBackEvent : ViewEvent
        object RefreshLettersEvent : ViewEvent
    }

    /**
     * agreementId is set once and never changed. letterResource stays null until the first
     * emission of observeLetter().
     */
    private data class ViewModelState(
        val agreementId: String,
        val letterResource: Resource<WellaRelLetterDto>?,
        val showBlockingLoading: Boolean,
        val fabMenuVisible: Boolean,
        val myEquityExpanded: Boolean,
        val purchasePriceExpanded: Boolean
    )

    /**
     * Stores the letter's PDF url, opened once the share disclaimer is confirmed.
     * @param url The Agreement's url
     */
    private fun saveAgreementUrl(url: String) {
        /**
         * Written to savedStateHandle, so agreementUrl() can read it after the dialog confirmation
         * arrives.
         */
        savedStateHandle["agreementUrl"] = url
    }

    /**
     * Builds the FAB actions enabled by the feature toggles.
     */
    fun fabActions(): List<FabAction>  {
        // The list holds zero to three actions. The share toggle adds one, and the SSO toggle adds
        // two. For example, with only SSO on, the list has two actions and the fetched state's FAB
        // flag is true.
        val list = mutableListOf<FabAction>()

        if (featureTogglingService.load(ShareLetterToggle)) {
            list.add(
                FabAction(
                    contextService.getString(SlotConstants.shareLetterLabel),
                    contextService.getDrawable(AttributeIds.shareIcon),
                    { downloadPdf() },
                    ShareItemVisibleSupplier
                )
            )
        }

        if (featureTogglingService.load(SsoActionsToggle)) {
            list.add(
                FabAction(
                    contextService.getString(SlotConstants.firstSsoActionLabel),
                    contextService.getDrawable(AttributeIds.firstSsoActionIcon),
                    { emitUrlOrError(contextService.getString(SlotConstants.firstSsoActionUrl)) },
                    EquityItemVisibleSupplier
                )
            )
            list.add(
                FabAction(
                    contextService.getString(SlotConstants.secondSsoActionLabel),
                    contextService.getDrawable(AttributeIds.secondSsoActionIcon),
                    { emitUrlOrError(contextService.getString(SlotConstants.secondSsoActionUrl)) },
                    CalculationItemVisibleSupplier
                )
            )
        }

        // Returns a read-only copy, so callers cannot change the local list.
        return list.toList()
    }

    /**
     * Only letterResource is passed on. The other state fields are read directly from uiState
     * inside buildFetchedState().
     */
    private fun toDetailsState(viewState: ViewModelState): LetterDetailsState {
        return buildDetailsState(viewState.letterResource)
    }

    /**
     * Both callbacks act only for the share disclaimer id. Any other popup id is ignored.
     */
    fun popUpCallback(): PopUpCallback {
        return DialogConfig(
            positiveCallback = {
                if (it == "DialogIdShareDisclaimer") {
                    // Opens the url that downloadPdf() stored just before it showed this dialog.
                    emitEvent(ViewEvent.NavigateToPdf(agreementUrl()))
                }
            },
            dismissCallback = {
                if (it == "DialogIdShareDisclaimer") {
                    // Hides the FAB menu and logs the opt-out as a button click.
                    uiState.update { current -> current.copy(fabMenuVisible = false) }
                    multilogger.logAnalyticEvent(
                        LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
                        LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
                        "Wellarel Share Opt Out"
                    )
                }
            }
        )
    }

    /**
     * Each uiState emission becomes a full LetterDetailsState. Nothing is cached between
     * emissions.
     */
    fun detailsState(): Flow<LetterDetailsState> {
        return uiState.map {
            toDetailsState(it)
        }
    }

    fun downloadPdf() {
        // The repository flow runs on dispatcherIO because of flowOn, while collection stays on
        // viewModelScope. LOADING turns the blocking loader on. SUCCESS and ERROR both turn it
        // off. Any other status, or SUCCESS with null data, leaves the state unchanged.
        viewModelScope.launch {
            return@launch qualificationsRepository.downloadLetterPdf(uiState.value.agreementId)
                .flowOn(dispatcherIO).collect {
                    when {
                        it.status == Status.SUCCESS && it.data != null -> {
                            uiState.update { current -> current.copy(showBlockingLoading = false) }
                            // The url must be stored before the disclaimer is shown, because the
                            // dialog's confirm callback reads it.
                            saveAgreementUrl(toPdfUrl(it.data!!))
                            multilogger.logScreen(StringLookup.get(6916))
                            emitEvent(ViewEvent.ShowPopup(shareDisclaimerDialog()))
                        }
                        it.status == Status.LOADING -> {
                            uiState.update { current -> current.copy(showBlockingLoading = true) }
                        }
                        it.status == Status.ERROR -> {
                            uiState.update { current -> current.copy(showBlockingLoading = false) }
                            // The error message from the resource is formatted into the dialog
                            // text. The dialog has only an OK button.
                            val dialogData = DialogData(
                                title = contextService.getString(SlotConstants.downloadErrorTitle),
                                message = contextService.getString(SlotConstants.downloadErrorMessage, it.message),
                                positiveButton = TextParcel(
                                    contextService.getString(SlotConstants.okButton)
                                )
                            )

                            emitEvent(ViewEvent.ShowPopup(dialogData))
                        }
                    }
                }
        }
    }

    /**
     * Every resource emitted by observeLetter() replaces letterResource and triggers a rebuild.
     */
    fun loadLetter(emitRefresh: Boolean = true) {
        viewModelScope.launch {
            qualificationsRepository.observeLetter(
                uiState.value.agreementId
            ).collect { uiState.value = uiState.value.copy(letterResource = it) }
            // Runs only after the observed flow completes. If the flow never ends, no refresh
            // event is sent.
            if (emitRefresh) emitEvent(ViewEvent.RefreshLettersEvent)
        }
    }

    // The names the letter screen (WellaRelFragment) calls: its title, events, dialog callback, reload, FAB
    // actions, and the blocking loader that a link's outcome clears.
    fun getToolbarTitle() = screenTitle

    /**
     * The same flow as events. Because the channel is read as a flow, each event goes to only one
     * collector.
     */
    val viewEvents get() = events

    fun getDialogConfig() = popUpCallback()

    /**
     * Uses the default, so a refresh event follows the load.
     */
    fun refresh() = loadLetter()

    fun getFabMenuItems() = fabActions()

    /**
     * Sets the same flag downloadPdf() uses, which lets the view clear the blocking loader when a
     * link's outcome arrives.
     */
    fun setLoadingVisible(visible: Boolean) {
        uiState.update { it.copy(showBlockingLoading = visible) }
    }

}
