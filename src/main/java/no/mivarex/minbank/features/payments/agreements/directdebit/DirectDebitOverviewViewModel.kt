/*
 * Drives a direct debit agreements overview screen. It holds one UI state flow, one snackbar state
 * flow and a buffered channel of one-off navigation actions. Construction reads consent arguments
 * from the saved state, starts loading agreements, proposals and the other-banks consent status,
 * and checks the default browser. Repository flows are collected on the IO dispatcher, and each
 * emission rewrites part of the UI state through copy, so the consent event, other-bank
 * agreements, direct debit items and refresh flag are updated by different collectors. Public
 * methods either change that state or push an action for the screen to handle.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit

import galnonia.AvtalegiroProposalCombiner
import galnonia.DirectDebitCombiner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.agreement.api.AgreementApi
import app.constants2.SlotConstants
import app.flags.AgreementMoveFlag
import app.flags.BanklauschFlag
import app.flags.OtherBanksFlag
import app.resources.ResourceProvider
import app.store.ItemStateStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.AgreementsOverviewEvent
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.AgreementsOverviewUiState
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.CompletedMoveSnackBarState
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.DirectDebitOverviewState
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.OtherBanksAgreements
import no.mivarex.minbank.models.dto.AvtalegiroProposalDto
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto
import status.Resource

class DirectDebitOverviewViewModel(
    private val agreementsRepository: AgreementApi,
    private val directDebitProposalsUseCase: AvtalegiroProposalCombiner,
    private val loadAvtalegiroAgreementsUseCase: DirectDebitCombiner,
    private val featureTogglingService: ItemStateStore,
    private val savedStateHandle: SavedStateHandle,
    private val applicationContextService: ResourceProvider,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Actions go through a buffered channel exposed with receiveAsFlow, so each action reaches one
     * collector once and is not replayed like the state flows.
     */
    private val channel = Channel<DirectDebitOverviewAction>(Channel.BUFFERED)
    /**
     * Read by resetConsentState to choose between the Firefox consent text item and a plain back
     * event; only checkDefaultBrowser sets it.
     */
    private var isFirefoxDefault = false

    /**
     * Starts with a back event, no other-bank agreements, the default direct debit state, and both
     * the agreement-move and refreshing flags false.
     */
    private val _uiState = MutableStateFlow(
        AgreementsOverviewUiState(
            AgreementsOverviewEvent.OverviewBack.INSTANCE,
            OtherBanksAgreements.Empty,
            DirectDebitOverviewState.Companion.getDefaultState(),
            false,
            false,
        )
    )
    val uiState: StateFlow<AgreementsOverviewUiState> = _uiState

    private val _snackBarState = MutableStateFlow(CompletedMoveSnackBarState(false, ""))
    val snackBarState: StateFlow<CompletedMoveSnackBarState> = _snackBarState
    val actions: Flow<DirectDebitOverviewAction>
        get() = channel.receiveAsFlow()
    /**
     * Agreement id removed from the provider list in applyConsentDate; null is passed to
     * filterOutAgreement unchanged.
     */
    private var agreementIdToFilter: String? = null

    companion object {}

    init {
        // A non-null consent status means the screen was reopened after a consent flow. Exactly
        // "SUCCESS" triggers a consent reload, and any other value resets the consent state. With
        // no status, nothing happens here.
        val consentArgs = DirectDebitConsentArgs.fromSavedStateHandle(savedStateHandle)
        consentArgs.consentStatus?.let { status ->
            if (status == "SUCCESS") onConsentSuccess(consentArgs.consentSignId)
            else resetConsentState()
        }
        loadState()
        loadOtherBanksConsent()
        checkDefaultBrowser()
    }

    /**
     * Each emission of pending agreements queries the consent status again, so the other-bank
     * section follows the pending list as it changes.
     */
    private fun onConsentSuccess(consentSignId: String?) {
        viewModelScope.launch(dispatcherIo) {
            agreementsRepository.getPendingAgreements().collect {
                loadOtherBanksConsent()
            }
        }
    }

    /**
     * Clears the other-bank agreements to Empty and ends refreshing, keeping the direct debit
     * items and the move flag.
     */
    private fun resetConsentState() = _uiState.update {
        val consentState =
            if (isFirefoxDefault) AgreementsOverviewEvent.OverviewItemSelected(SlotConstants.FIREFOX_CONSENT_TEXT)
            else AgreementsOverviewEvent.OverviewBack.INSTANCE
        it.copy(
            consentState,
            OtherBanksAgreements.Empty,
            it.directDebitState, it.isAgreementMoveEnabled,
            false,
        )
    }

    private fun applyConsentDate(date: LocalDate?) {
        viewModelScope.launch(dispatcherIo) {
            // Runs on every provider emission. After filtering, an Empty list gives an item event
            // carrying the no-agreements text and the date; any other result gives a plain date
            // event. Both store the filtered providers and end refreshing.
            agreementsRepository.getProviders().collect { response ->
                val bankProviders = DirectDebitMappersKt.filterOutAgreement(response, agreementIdToFilter)
                val consentState = when (bankProviders) {
                    is OtherBanksAgreements.Empty ->
                        AgreementsOverviewEvent.OverviewItemDateSelected(SlotConstants.NO_AGREEMENTS_TEXT, date)

                    else -> AgreementsOverviewEvent.OverviewDateSelected(date)
                }
                _uiState.update {
                    it.copy(
                        consentState,
                        bankProviders,
                        it.directDebitState, it.isAgreementMoveEnabled,
                        false,
                    )
                }
            }
        }
    }

    private fun checkDefaultBrowser() {
        isFirefoxDefault =
            DefaultBrowserChecker().isDefaultBrowserFirefox(applicationContextService.getPackageManager())
    }

    fun dismissSnackBar() {
        viewModelScope.launch {
            // Hides the snackbar but keeps the last message in the state.
            _snackBarState.update {
                it.copy(false, it.message)
            }
        }
    }


    fun showSnackBar(message: String) {
        viewModelScope.launch {
            _snackBarState.update {
                CompletedMoveSnackBarState(true, message)
            }
        }
    }

    fun loadOtherBanksConsent() {
        viewModelScope.launch(dispatcherIo) {
            // PARTIAL_SUCCESS counts as success. Only consentAccepted == true shows the consent
            // with its activeUntil date. False or missing data, and ERROR, reset the state. Other
            // statuses, such as an in-progress one, leave the state unchanged.
            agreementsRepository.getAgreementStatuses().collect {
                when (it.status) {
                    Status.PARTIAL_SUCCESS ,
                    Status.SUCCESS -> {
                        if (it.data?.consentAccepted == true) applyConsentDate(it.data?.activeUntil)
                        else resetConsentState()
                    }
                    Status.ERROR -> resetConsentState()
                    else -> {}
                }
            }
        }
    }

    fun showOtherBankAgreement(agreement: DirectDebitOtherBanksAgreementDto?) {
        viewModelScope.launch {
            // trySend does not suspend; launch here only runs the call inside the view model
            // scope, as in the other send methods.
            channel.trySend(DirectDebitOverviewAction.ShowOtherBankAgreement(agreement))
        }
    }

    fun setAgreementMoveEnabled(isEnabled: Boolean) {
        // The requested value is not stored. isAgreementMoveEnabled keeps its current value, and
        // only the consent event becomes a dismiss.
        _uiState.update { it.copy(AgreementsOverviewEvent.OverviewDismiss.INSTANCE, it.otherBanksAgreements, it.directDebitState, it.isAgreementMoveEnabled, it.isRefreshing) }
        if (isEnabled) {
            viewModelScope.launch(dispatcherIo) {
                agreementsRepository.getInvoiceForwardStatus().collect {
                    when (it.status) {
                        Status.PARTIAL_SUCCESS ,
                        Status.SUCCESS -> it.data?.signingUrl?.let { signingUrl ->
                            channel.trySend(
                                DirectDebitOverviewAction.NavigateToConsentApproval(
                                    signingUrl
                                )
                            )
                        } ?: resetConsentState()
                        Status.ERROR -> resetConsentState()
                        else -> {}
                    }
                }
            }
        } else {
            viewModelScope.launch(dispatcherIo) {
                // When disabling, success, partial success and error all lead to the same reset;
                // other statuses are ignored.
                agreementsRepository.getAvtalegiroAgreements().collect {
                    when (it.status) {
                        Status.PARTIAL_SUCCESS ,
                        Status.SUCCESS ,
                        Status.ERROR -> resetConsentState()
                        else -> {}
                    }
                }
            }
        }
    }

    fun showDirectDebitDetails(directDebitObjectId: String) {
        viewModelScope.launch {
            channel.trySend(DirectDebitOverviewAction.NavigateToDetails(directDebitObjectId))
        }
    }

    fun sendEmptyAction() {
        viewModelScope.launch {
            channel.trySend(DirectDebitOverviewAction.DirectDebitActionEmpty.INSTANCE)
        }
    }

    fun sendNoopAction() {
        viewModelScope.launch {
            channel.trySend(DirectDebitOverviewAction.DirectDebitActionNoop.INSTANCE)
        }
    }

    fun showAvtalegiroProposal(avtalegiroProposal: AvtalegiroProposalDto?) {
        viewModelScope.launch {
            channel.trySend(DirectDebitOverviewAction.ShowAvtalegiroProposal(avtalegiroProposal))
        }
    }

    fun startRefreshing() {
        // Other-bank agreements show Loading and refreshing stays true until a consent collector
        // writes a new value. resetConsentState and applyConsentDate set refreshing back to false,
        // while loadState keeps it.
        _uiState.update {
            it.copy(
                it.consentState, OtherBanksAgreements.Loading, it.directDebitState, it.isAgreementMoveEnabled,
                true
            )
        }
        loadState(isRefreshing = true)
        loadOtherBanksConsent()
    }

    fun setAgreementIdToFilter(agreementId: String?) {
        // Takes effect on the next provider emission handled by applyConsentDate; the current
        // state is not filtered again.
        agreementIdToFilter = agreementId
    }

    /**
     * Replaces only the consent event, for example once the screen has handled it.
     */
    fun updateConsentState(consentState: AgreementsOverviewEvent) = _uiState.update {
        it.copy(consentState, it.otherBanksAgreements, it.directDebitState, it.isAgreementMoveEnabled, it.isRefreshing)
    }


    fun loadState(isRefreshing: Boolean = false) {
        viewModelScope.launch(dispatcherIo) {
            // Only the agreements combiner receives the refresh flag; proposals are always
            // observed with false.
            val avtalegiroDirectDebitAgreementsFlow = loadAvtalegiroAgreementsUseCase.observeCombined(isRefreshing)
            val directDebitProposalsFlow = directDebitProposalsUseCase.observeCombined(false)

            // combine emits only after both flows have emitted once, then on each new value of
            // either. The lambda writes the state directly, and collect() only keeps the flows
            // running.
            combine(
                avtalegiroDirectDebitAgreementsFlow,
                directDebitProposalsFlow,
            ) { directDebitState, avtalegiroProposalsState ->
                _uiState.update {
                    it.copy(
                        it.consentState, it.otherBanksAgreements,
                        DirectDebitOverviewState.DirectDebitUiStateItems(
                            DirectDebitMappersKt.toOverviewItems(avtalegiroProposalsState as Resource<*>),
                            DirectDebitMappersKt.mapToOverviewState(directDebitState as Resource<*>),
                            (featureTogglingService.load(OtherBanksFlag) as Boolean),
                            (featureTogglingService.load(BanklauschFlag) as Boolean)
                        ),
                        (featureTogglingService.load(AgreementMoveFlag) as Boolean), it.isRefreshing
                    )
                }
            }.collect()
        }
    }
}
