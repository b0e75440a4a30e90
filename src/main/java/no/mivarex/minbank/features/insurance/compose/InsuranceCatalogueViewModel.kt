/*
 * Keeps the insurance catalogue screen's state and sends it one-off events. On creation it loads
 * the catalogue from InsuranceRepository, collecting on dispatcherIo and turning each Resource
 * status into a loading, success or error state in a StateFlow. Success data becomes a title item
 * followed by one card per DTO. An error becomes one error item whose button sends
 * PopUpAcknowledged. User actions change no state here; they only push events through a buffered
 * channel for the UI to act on.
 */
package no.mivarex.minbank.features.insurance.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants2.SlotConstants
import app.resources.ResourceProvider
import app.util.ErrorMessages
import insurance.InsuranceRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.insurance.InsuranceListMapper
import no.mivarex.minbank.models.aws.InsuranceAuthType
import no.mivarex.minbank.models.dto.InsuranceCatalogueDto
import no.mivarex.minbank.util.popup.SnackBarData
import phone.ValueHolder
import saml.SsoService
import status.Resource

class InsuranceCatalogueViewModel(
    private val insuranceRepository: InsuranceRepository,
    private val dispatcherIo: CoroutineDispatcher,
    private val ssoService: SsoService,
    private val contextService: ResourceProvider,
) : ViewModel() {
    companion object

    /**
     * receiveAsFlow hands each event to only one collector. Events sent while nobody collects wait
     * in the buffer.
     */
    private val eventChannel = Channel<InsuranceOverviewEvent>(Channel.BUFFERED)
    /**
     * The state starts as LoadingState, so the screen shows loading before the repository emits
     * anything.
     */
    private val uiState = MutableStateFlow<InsuranceOverviewState>(InsuranceOverviewState.LoadingState)

    val state: StateFlow<InsuranceOverviewState>
        get() = uiState.asStateFlow()
    val events: Flow<InsuranceOverviewEvent>
        get() = eventChannel.receiveAsFlow()

    /**
     * The first load passes forceRefresh false; reload is the only caller that passes true.
     */
    init {
        loadCatalogue(false)
    }

    private fun buildErrorItems(response: Resource<*>): List<InsuranceListItem> {
        val message =
            contextService.getFormattedString(
                SlotConstants.InsuranceErrorDescriptionRes,
                ErrorMessages.formatErrorFromModelWithService(response, contextService, false),
            )
        val items = mutableListOf<InsuranceListItem>()
        // The message fills the InsuranceErrorDescriptionRes template with the formatted error
        // from the response. The close button only sends an event, so the state stays ErrorState
        // until a new load emits.
        items.add(
            InsuranceListItem.ErrorItem(
                title = contextService.getString2(SlotConstants.InsuranceErrorRes),
                message = message,
                buttonText = contextService.getString2(SlotConstants.CloseRes),
                onClick = { sendEvent(InsuranceOverviewEvent.PopUpAcknowledged.INSTANCE) },
            ),
        )
        return items
    }

    // Loads the insurance catalogue and maps each result to a UI state
    private fun loadCatalogue(forceRefresh: Boolean) {
        // The collection is tied to viewModelScope, so it stops when the ViewModel is cleared.
        viewModelScope.launch(dispatcherIo) {
            insuranceRepository
                .loadCatalogue("InsuranceCatalogPage", forceRefresh)
                .collect { resource ->
                    when (resource.status) {
                        // PARTIAL_SUCCESS is shown the same way as SUCCESS. When data is null
                        // nothing is emitted, so the previous state, for example LoadingState,
                        // stays on screen.
                        Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                            resource.data?.let {
                                uiState.emit(
                                    InsuranceOverviewState.SuccessState(
                                        ValueHolder(mapToItems(it)),
                                    ),
                                )
                            }
                        }
                        // A LOADING emission, for example after reload, replaces any list that is
                        // already shown.
                        Status.LOADING -> {
                            uiState.emit(InsuranceOverviewState.LoadingState)
                        }
                        Status.ERROR -> {
                            uiState.emit(
                                InsuranceOverviewState.ErrorState(
                                    ValueHolder(buildErrorItems(resource)),
                                ),
                            )
                        }
                    }
                }
        }
    }

    fun reload() {
        loadCatalogue(true)
    }

    /**
     * Only forwards the values as a navigation event. Note that the event takes the path first and
     * then the auth type.
     */
    fun onAuthLoginRequested(
        authType: InsuranceAuthType,
        ssoPath: String,
    ) {
        sendEvent(
            InsuranceOverviewEvent.NavigateToDetails(
                ssoPath,
                authType,
            ),
        )
    }

    fun closePopup() {
        sendEvent(InsuranceOverviewEvent.PopUpDismissed.INSTANCE)
    }

    /**
     * The output is the title item followed by the cards in input order. For example, 3 DTOs give
     * 4 items, and an empty list gives only the title item.
     */
    private fun mapToItems(insuranceData: List<InsuranceCatalogueDto>): List<InsuranceListItem> {
        val items = mutableListOf<InsuranceListItem>()
        val cards =
            insuranceData.map {
                InsuranceListItem.InsuranceCatalogueCard(
                    title = it.title,
                    description = it.subtitle,
                    icon = InsuranceListMapper.INSTANCE.iconLabelRes(it.icon),
                    authType = it.authenticationType,
                    ssoUrl = it.ssoPath,
                )
            }
        items.add(
            InsuranceListItem.ListTitleAndDescription(
                title = contextService.getString2(SlotConstants.CompleteRes),
                description = contextService.getString2(SlotConstants.ReviewRes),
            ),
        )
        items.addAll(cards)
        return items
    }

    /**
     * trySend never suspends; if the buffer is full, it fails and the event is dropped.
     */
    private fun sendEvent(event: InsuranceOverviewEvent) {
        viewModelScope.launch(dispatcherIo) {
            eventChannel.trySend(event)
        }
    }

    /**
     * If the SSO session is authenticated, the URL goes through createSecureUrl and is sent as
     * LaunchSsoUrl. Otherwise a popup with the BankIdVerificationFailedMessageRes text is sent,
     * and the URL is not used.
     */
    fun openUrl(url: String) {
        viewModelScope.launch(dispatcherIo) {
            val event =
                if (ssoService.isAuthenticated()) {
                    val builtUrl = ssoService.createSecureUrl(url)
                    InsuranceOverviewEvent.LaunchSsoUrl(builtUrl)
                } else {
                    InsuranceOverviewEvent.DisplayPopUp(
                        SnackBarData(
                            message = contextService.getString2(SlotConstants.BankIdVerificationFailedMessageRes),
                        ),
                    )
                }
            sendEvent(event)
        }
    }
}
