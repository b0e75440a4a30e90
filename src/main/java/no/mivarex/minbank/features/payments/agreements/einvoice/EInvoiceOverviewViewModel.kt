/*
 * Builds the e-invoice overview screen as a flat list of UI models and sends one-shot navigation
 * and snackbar events. Four sections (agreement, issuers, external bank consent and forwards) are
 * loaded from the agreement repository, each into its own ViewStateWrapper. Nearly every state
 * change is followed by updateUi, which rebuilds the whole list from those four states, the
 * feature toggles and the selected owner tab. The load functions run on the injected IO dispatcher
 * and only fetch when their state is Empty or force is set. User actions come back through
 * callback lambdas handed to the list builder: agreement and consent toggles update state
 * optimistically and reload on error, and forward accept/reject tracks a loading status per item.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice

import app.agreement.api.AgreementApi
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.einvoice.EInvoiceListBuilder
import app.card.epoxy.ShimmerPlaceholder
import flags.ExternalBankConsentToggle
import flags.InvoiceForwardsToggle
import flags.InvoiceRoutingToggle
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.R
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.aws.AgreementProvider
import no.mivarex.minbank.models.aws.AgreementStatus
import no.mivarex.minbank.models.aws.InvoiceForwardStatus
import no.mivarex.minbank.models.aws.InvoiceForwardUpdateAction
import no.mivarex.minbank.models.aws.InvoiceForwardUpdateRequest
import no.mivarex.minbank.models.dto.AgreementStatusDto
import no.mivarex.minbank.models.dto.InvoiceExternalBankConsentDto
import no.mivarex.minbank.models.dto.InvoiceForwardsDto
import no.mivarex.minbank.models.dto.ReceivedInvoiceForwardDto
import no.mivarex.minbank.models.dto.RequestedInvoiceForwardDto
import app.resources.ResourceProvider
import status.Resource
import app.store.ItemStateStore
import util.formatErrorFromResource

/**
 * State lives in plain vars read and written from IO-dispatcher coroutines, while the rendered
 * list is published through uiState; navigation and messages go through the event channel instead
 * of state, so they are handled once.
 */
class EInvoiceOverviewViewModel(
    private val applicationContextService: ResourceProvider,
    private val agreementRepository: AgreementApi,
    private val featureTogglingService: ItemStateStore,
    private val invoiceViewHelper: EInvoiceListBuilder,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

    /**
     * BUFFERED lets send return without waiting for a collector until the buffer is full, so
     * events sent while the screen is not collecting are kept and delivered later.
     */
    private val eventChannel = Channel<UiEvent>(Channel.BUFFERED)

    /**
     * receiveAsFlow hands each event to a single collector and does not replay it, unlike uiState.
     */
    val events = eventChannel.receiveAsFlow()

    /**
     * Holds the last list built by updateUi, with mixed item types from the list builder; it
     * starts empty until the first rebuild.
     */
    private val _uiState = MutableStateFlow<List<Any>>(listOf())

    val uiState: StateFlow<List<Any>>
        get() = _uiState

    /**
     * Each section state is Empty (renders nothing and allows an unforced load), Loading (renders
     * shimmer placeholders) or Success (renders the data).
     */
    private var agreementState: ViewStateWrapper = ViewStateWrapper.Empty()

    private var invoicesState: ViewStateWrapper = ViewStateWrapper.Empty()

    private var forwardsState: ViewStateWrapper = ViewStateWrapper.Empty()

    private var consentState: ViewStateWrapper = ViewStateWrapper.Empty()

    /**
     * Runs first in updateUi and may rewrite ownerType before updateUi branches on it. With
     * forwards off, or forwards not yet loaded, it adds nothing and leaves the tab unchanged.
     */
    private fun addForwardItems(uiModels: MutableList<Any>) {
        val forwardsEnabled = featureTogglingService.load(InvoiceForwardsToggle)

        if (forwardsEnabled) {
            if (forwardsState is ViewStateWrapper.Success<*>) {
                val forwardsSuccessValue =
                    (forwardsState as ViewStateWrapper.Success<InvoiceForwardsDto?>).value

                // Only ACTIVE and PENDING received forwards count; for example, a list holding
                // only other statuses filters to empty.
                val receivedEInvoiceForwards =
                    forwardsSuccessValue?.receivedEInvoiceForwards?.filter {
                        it.status == InvoiceForwardStatus.ACTIVE || it.status == InvoiceForwardStatus.PENDING
                    }

                when {
                    // With no counted received forwards the tabs are hidden and the selection is
                    // forced back to OWN_INVOICE (also in saved state), so the user cannot stay on
                    // a tab with nothing to show.
                    receivedEInvoiceForwards.isNullOrEmpty() -> ownerType =
                        InvoiceOwnerType.OWN_INVOICE

                    else -> uiModels.add(invoiceViewHelper.buildOwnerTabs(ownerType, onOwnerTypeChanged))
                }
            }
        }
    }

    /**
     * Like the other callbacks below, the trailing Unit makes the lambda return Unit rather than
     * the launched Job.
     */
    private val onConsentToggle = { checked: Boolean, item: InvoiceExternalBankConsentDto ->
        viewModelScope.launch(dispatcherIo) {
            toggleConsent(checked, item)
        }
        Unit
    }

    /**
     * Navigation callbacks launch on viewModelScope only because send is a suspend call.
     */
    private val onReceivedForwardClick = { forward: ReceivedInvoiceForwardDto ->
        viewModelScope.launch {
            eventChannel.send(UiEvent.OpenReceiverInvoiceIssuers(forward))
        }
        Unit
    }

    private val onRequestedForwardClick = { item: RequestedInvoiceForwardDto? ->
        viewModelScope.launch {
            eventChannel.send(UiEvent.RequestedForwardSelected(item))
        }
        Unit
    }

    /**
     * Sends a request only when the switch disagrees with the current status. For example, checked
     * with status INACTIVE sends a request, while checked with status already ACTIVE selects null
     * and does nothing.
     */
    private suspend fun toggleAgreement(isChecked: Boolean, agreement: AgreementStatusDto) {
        val isAgreementActive: Boolean = agreement.status == AgreementStatus.ACTIVE

        val stateChangeRequest: Flow<Resource<*>>? = when {
            isChecked && !isAgreementActive -> {
                agreementRepository.getProviderStatus(AgreementProvider.EINVOICE)
            }

            !isChecked && isAgreementActive -> {
                agreementRepository.getProviderSettings(AgreementProvider.EINVOICE)
            }

            else -> null
        }

        // The LOADING emission is treated as the point to show the new state, so the switch flips
        // before the server answers; an ERROR emission undoes that by reloading.
        stateChangeRequest?.collect {
            when (it.status) {
                Status.LOADING -> {
                    // This mutates the DTO passed in from the list, so that same object now
                    // carries the optimistic status.
                    agreement.status = when (isChecked) {
                        true -> AgreementStatus.ACTIVE
                        false -> AgreementStatus.INACTIVE
                    }

                    agreementState = ViewStateWrapper.Success(agreement)
                    updateUi()
                }

                Status.ERROR -> {
                    // A forced reload replaces the optimistic status with the server's; it
                    // launches its own coroutine, so the snackbar is sent without waiting for it.
                    loadAgreement(true)

                    emitErrorSnackbar(it, R.string.einvoice_snackbar_generic_error)
                }

                else -> Unit
            }
        }
    }

    /**
     * The message is the given string resource followed directly by the formatted error text for
     * the resource, with nothing inserted between them.
     */
    private suspend fun emitErrorSnackbar(it: Resource<*>, errorMessageStringResource: Int) {
        val errorMessage = applicationContextService.getString(errorMessageStringResource) +
            formatErrorFromResource(it, applicationContextService)
        eventChannel.send(UiEvent.ShowSnackbar(errorMessage))
    }

    /**
     * Unlike toggleAgreement, the optimistic state is set before the request flow is even
     * collected, and success emissions change nothing further.
     */
    private suspend fun toggleConsent(isChecked: Boolean, consent: InvoiceExternalBankConsentDto) {
        val isConsentAccepted = consent.accepted

        val stateChangeRequest: Flow<Resource<*>>? = when {
            // Accepting shows a fresh consent dated today, so the UI can show a creation date at
            // once; declining clears the date to null.
            isChecked && !isConsentAccepted -> {
                consentState =
                    ViewStateWrapper.Success(
                        InvoiceExternalBankConsentDto(
                            accepted = true,
                            createdDate = LocalDate.now(),
                        ),
                    )
                updateUi()
                agreementRepository.getAgreementTypes()
            }

            !isChecked && isConsentAccepted -> {
                consentState =
                    ViewStateWrapper.Success(
                        InvoiceExternalBankConsentDto(
                            accepted = false,
                            createdDate = null,
                        ),
                    )
                updateUi()
                agreementRepository.getAgreementOverview()
            }

            else -> null
        }

        // Only ERROR is handled: a forced consent reload restores the server state, then the
        // consent-specific error message is shown.
        stateChangeRequest?.collect {
            when (it.status) {
                Status.ERROR -> {
                    loadConsent(true)

                    emitErrorSnackbar(it, R.string.einvoice_consent_error_snackbar)
                }

                else -> Unit
            }
        }
    }

    /**
     * Called from main-thread callbacks and from IO-dispatcher coroutines, so the lock on this
     * instance keeps two rebuilds from reading and assembling state at the same time.
     */
    @Synchronized
    private fun updateUi() {
        val uiModels: MutableList<Any> = mutableListOf()

        addForwardItems(uiModels)

        // OWN_INVOICE shows agreement, issuers and, behind toggles, consent and requested
        // forwards; any other owner type shows only received forwards.
        when (ownerType) {
            InvoiceOwnerType.OWN_INVOICE -> {
                val agreementItems = when (val state = agreementState) {
                    is ViewStateWrapper.Empty -> emptyList()
                    is ViewStateWrapper.Loading -> listOf(ShimmerPlaceholder(2))
                    is ViewStateWrapper.Success<*> -> {
                        invoiceViewHelper.buildAgreementItems(
                            state.value as AgreementStatusDto,
                            onAgreementToggle,
                            onOpenIssuers,
                            onOpenInvoiceSettings,
                            featureTogglingService.load(
                                InvoiceRoutingToggle,
                            ),
                        )
                    }
                }

                uiModels.addAll(agreementItems)

                val invoiceItems = when (val state = invoicesState) {
                    is ViewStateWrapper.Empty -> emptyList()
                    is ViewStateWrapper.Loading -> listOf(ShimmerPlaceholder(2))
                    is ViewStateWrapper.Success<*> -> {
                        invoiceViewHelper.buildIssuerSection(
                            state.value as List<*>,
                            onOpenIssuer,
                            onAddIssuer, null,
                        )
                    }
                }

                uiModels.addAll(invoiceItems)

                // Feature toggles are read at every rebuild, so a changed toggle takes effect on
                // the next updateUi without reloading data.
                val showConsent = featureTogglingService.load(ExternalBankConsentToggle)

                if (showConsent) {
                    val consentItems = when (val state = consentState) {
                        is ViewStateWrapper.Empty -> emptyList()
                        is ViewStateWrapper.Loading -> listOf(ShimmerPlaceholder(1))
                        is ViewStateWrapper.Success<*> -> {
                            invoiceViewHelper.buildExternalConsentItems(
                                state.value as InvoiceExternalBankConsentDto,
                                onConsentToggle,
                            )
                        }
                    }

                    uiModels.addAll(consentItems)
                }

                // This checks the same toggle as addForwardItems; when it is off, requested
                // forwards are not listed even if forwardsState holds data.
                val showForwards = featureTogglingService.load(InvoiceForwardsToggle)

                if (showForwards) {
                    val forwardItems = when (val state = forwardsState) {
                        is ViewStateWrapper.Empty -> emptyList()
                        is ViewStateWrapper.Loading -> listOf(ShimmerPlaceholder(1))
                        is ViewStateWrapper.Success<*> -> {

                            invoiceViewHelper.buildRequestedForwardItems(
                                state.value as InvoiceForwardsDto,
                                onRequestedForwardClick,
                            )
                        }
                    }

                    uiModels.addAll(forwardItems)
                }
            }

            else -> {
                // The received-forwards branch is only reachable with tabs shown, because
                // addForwardItems resets the type to OWN_INVOICE whenever there are none to list.
                val items = when (val state = forwardsState) {
                    is ViewStateWrapper.Empty -> emptyList()
                    is ViewStateWrapper.Loading -> listOf(ShimmerPlaceholder())
                    is ViewStateWrapper.Success<*> -> {
                        val forwardsDtoValue = state.value as InvoiceForwardsDto
                        invoiceViewHelper.buildReceivedForwardItems(
                            forwardsDtoValue,
                            onAcceptForward,
                            onRejectForward,
                            onReceivedForwardClick,
                        )
                    }
                }

                uiModels.addAll(items)
            }
        }

        // Emitting is handed to viewModelScope so this non-suspending, synchronized function never
        // suspends while holding its lock.
        viewModelScope.launch {
            _uiState.emit(uiModels)
        }
    }

    /**
     * Sets the spinner state of one received forward by id without touching the others, and does
     * not rebuild the UI, so callers follow it with updateUi.
     */
    private fun updateForwardState(
        id: String,
        action: InvoiceForwardUpdateAction,
        state: LoadingState,
    ) {
        // If forwards are not loaded, or have no received list, it returns without changing
        // anything.
        val forwardsDto = (forwardsState as? ViewStateWrapper.Success<InvoiceForwardsDto?>)?.value

        val receivedForwardsList = forwardsDto?.receivedEInvoiceForwards ?: return

        // The action picks which status gets the new state and the other is reset. For example,
        // ACCEPT with LOADING gives accept LOADING and reject IDLE, and REJECT with IDLE gives
        // both IDLE.
        val receivedForwards = receivedForwardsList.map { item ->
            if (item.id == id) {
                item.copy(
                    invoiceAcceptStatus = if (action == InvoiceForwardUpdateAction.ACCEPT) state else LoadingState.IDLE,
                    invoiceRejectStatus = if (action == InvoiceForwardUpdateAction.REJECT) state else LoadingState.IDLE,
                )
            } else {
                item
            }
        }

        forwardsState = ViewStateWrapper.Success(
            forwardsDto.copy(
                receivedEInvoiceForwards = receivedForwards,
            ),
        )
    }

    /**
     * One request per accept or reject tap; each emission updates the item's spinner and rebuilds.
     */
    private fun sendForwardUpdate(id: String, forward: InvoiceForwardUpdateRequest) {
        viewModelScope.launch(dispatcherIo) {
            agreementRepository.updateInvoiceForward(id, forward).collect {
                when (it.status) {
                    Status.LOADING -> {
                        updateForwardState(id, forward.action, LoadingState.LOADING)
                        updateUi()
                    }

                    // On success the event goes out first, then the server's forwards replace the
                    // local list and the spinner state of the item is cleared again on that new
                    // data.
                    Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                        eventChannel.send(UiEvent.ForwardUpdated)

                        // If the response carries no data, the following updateForwardState finds
                        // nothing and returns.
                        forwardsState = ViewStateWrapper.Success(it.data)

                        updateForwardState(id, forward.action, LoadingState.IDLE)

                        updateUi()
                    }

                    // On error the spinner is cleared but the list is not reloaded and no snackbar
                    // is sent.
                    Status.ERROR -> {
                        updateForwardState(id, forward.action, LoadingState.IDLE)
                        updateUi()
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * The list builder supplies only the forward id, and each action wraps it in a request with a
     * fixed action.
     */
    private val onAcceptForward = { id: String ->
        sendForwardUpdate(id, InvoiceForwardUpdateRequest(InvoiceForwardUpdateAction.ACCEPT))
    }

    private val onRejectForward = { id: String ->
        sendForwardUpdate(id, InvoiceForwardUpdateRequest(InvoiceForwardUpdateAction.REJECT))
    }

    /** Selects the owner tab (as its chip does) and rebuilds the list. */
    fun changeOwnerType(type: InvoiceOwnerType) = onOwnerTypeChanged(type)

    /**
     * Shared by the owner tab chips and changeOwnerType; the chosen type is kept in saved state
     * before the rebuild reads it back.
     */
    private val onOwnerTypeChanged = { type: InvoiceOwnerType ->
        ownerType = type

        updateUi()
        Unit
    }

    // Selected chip survives process death through the saved state handle
    var ownerType: InvoiceOwnerType
        get() = savedStateHandle.get<InvoiceOwnerType>(
            STATE_HANDLE_KEY_CHECKED_CHIP,
        ) ?: InvoiceOwnerType.OWN_INVOICE

        set(value) {
            // Storing through the handle means the selection outlives process recreation; the
            // getter reads it on every access and falls back to OWN_INVOICE when nothing is
            // stored.
            savedStateHandle[STATE_HANDLE_KEY_CHECKED_CHIP] = value
        }

    private val onAddIssuer = {
        viewModelScope.launch {
            eventChannel.send(UiEvent.AddIssuerClick)
        }
        Unit
    }

    private val onOpenIssuer = { id: String ->
        viewModelScope.launch {
            eventChannel.send(UiEvent.OpenIssuer(id))
        }
        Unit
    }

    /**
     * Toggle work runs on the IO dispatcher because toggleAgreement collects a repository flow and
     * rebuilds the list.
     */
    private val onAgreementToggle =
        { checked: Boolean, item: AgreementStatusDto ->
            viewModelScope.launch(dispatcherIo) {
                toggleAgreement(checked, item)
            }
            Unit
        }

    private val onOpenIssuers = {
        viewModelScope.launch {
            eventChannel.send(UiEvent.OpenIssuersList)
        }
        Unit
    }

    private val onOpenInvoiceSettings = {
        viewModelScope.launch {
            eventChannel.send(UiEvent.OpenInvoiceSettings)
        }
        Unit
    }

    /**
     * Clears three section states so the next unforced loads fetch again; consent state and the
     * selected owner tab are kept, and no rebuild happens here.
     */
    fun reset() {
        agreementState = ViewStateWrapper.Empty()
        invoicesState = ViewStateWrapper.Empty()
        forwardsState = ViewStateWrapper.Empty()
    }

    /**
     * All four load functions follow this pattern: LOADING shows shimmer, success stores the data
     * (partial success included) and rebuilds, and error falls back to Empty with a snackbar.
     */
    fun loadAgreement(force: Boolean) {
        // Without force a second call while data is loading or loaded does nothing, so repeated
        // screen starts do not refetch.
        if (agreementState is ViewStateWrapper.Empty || force) {
            viewModelScope.launch(dispatcherIo) {
                agreementRepository.getProviderAgreements(AgreementProvider.EINVOICE).collect {
                    when (it.status) {
                        Status.LOADING -> {
                            agreementState = ViewStateWrapper.Loading()
                            updateUi()
                        }

                        Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                            agreementState = ViewStateWrapper.Success(it.data)
                            updateUi()
                        }

                        // Falling back to Empty hides the section and also lets the next unforced
                        // call retry.
                        Status.ERROR -> {
                            agreementState = ViewStateWrapper.Empty()
                            updateUi()
                            emitErrorSnackbar(it, R.string.einvoice_status_error_snackbar)
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Here force is also passed on to the repository call, as in loadReceivedForwards but not in
     * loadAgreement or loadIssuers.
     */
    fun loadConsent(force: Boolean) {
        if (consentState is ViewStateWrapper.Empty || force) {
            viewModelScope.launch(dispatcherIo) {
                agreementRepository.getInvoiceForwards(force).collect {
                    when (it.status) {
                        Status.LOADING -> {
                            consentState = ViewStateWrapper.Loading()
                            updateUi()
                        }

                        Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                            consentState = ViewStateWrapper.Success(it.data)
                            updateUi()
                        }

                        Status.ERROR -> {
                            consentState = ViewStateWrapper.Empty()
                            updateUi()
                            emitErrorSnackbar(it, R.string.einvoice_status_error_snackbar)
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Its result also decides in addForwardItems whether the owner tabs appear.
     */
    fun loadReceivedForwards(force: Boolean) {
        if (forwardsState is ViewStateWrapper.Empty || force) {
            viewModelScope.launch(dispatcherIo) {
                agreementRepository.getAgreementsEnabled(force).collect {
                    when (it.status) {
                        Status.LOADING -> {
                            forwardsState = ViewStateWrapper.Loading()
                            updateUi()
                        }

                        Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                            forwardsState = ViewStateWrapper.Success(it.data)
                            updateUi()
                        }

                        Status.ERROR -> {
                            forwardsState = ViewStateWrapper.Empty()
                            updateUi()
                            emitErrorSnackbar(it, R.string.einvoice_status_error_snackbar)
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * The data is used as a list by the issuer section builder in updateUi.
     */
    fun loadIssuers(force: Boolean) {
        if (invoicesState is ViewStateWrapper.Empty || force) {
            viewModelScope.launch(dispatcherIo) {
                agreementRepository.getAgreements().collect {
                    when (it.status) {
                        Status.LOADING -> {
                            invoicesState = ViewStateWrapper.Loading()
                            updateUi()
                        }

                        Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                            invoicesState = ViewStateWrapper.Success(it.data)
                            updateUi()
                        }

                        Status.ERROR -> {
                            invoicesState = ViewStateWrapper.Empty()
                            updateUi()
                            emitErrorSnackbar(it, R.string.einvoice_status_error_snackbar)
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Success is generic, but callers cast value back to the type each section expects when
     * building items.
     */
    sealed class ViewStateWrapper {
        class Empty : ViewStateWrapper()

        class Loading : ViewStateWrapper()

        class Success<T>(val value: T) : ViewStateWrapper()
    }

    /**
     * One-shot events for the screen to act on, such as navigation, a snackbar message or a
     * finished forward update.
     */
    sealed class UiEvent {
        object AddIssuerClick : UiEvent()

        data class OpenIssuer(val issuerId: String) : UiEvent()

        object OpenIssuersList : UiEvent()

        object OpenInvoiceSettings : UiEvent()

        data class ShowSnackbar(val message: String) : UiEvent()

        data class OpenReceiverInvoiceIssuers(val receivedForward: ReceivedInvoiceForwardDto) :
            UiEvent()

        data class RequestedForwardSelected(val requestedForward: RequestedInvoiceForwardDto?) :
            UiEvent()

        object ForwardUpdated : UiEvent()
    }

    /**
     * The key under which ownerType is stored in the SavedStateHandle.
     */
    companion object {
        private const val STATE_HANDLE_KEY_CHECKED_CHIP = "STATE_HANDLE_KEY_CHECKED_CHIP"
    }
}
