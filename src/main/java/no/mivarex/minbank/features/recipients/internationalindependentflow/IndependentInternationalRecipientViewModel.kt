/*
 * Holds the international recipient list screen's state in a MutableStateFlow exposed as uiState,
 * and sends one-off navigation through a buffered channel exposed as eventFlow. Loading starts as
 * soon as the model is created. It collects the repository flow on the IO dispatcher and turns
 * each emitted Resource into list UI state. That list state carries a click callback which emits a
 * navigation event. The refresh, search and reset calls only change fields of the shared state,
 * and refresh also starts a new load.
 */
package no.mivarex.minbank.features.recipients.internationalindependentflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brirozo.RecipientRepository
import app.recipientindex.RecipientIndexType
import recipientlist.IntRecipientState
import recipientlist.RecipientNavigation
import app.recipientlist.isLoading
import app.recipientlist.toUiState
import app.recipients.ui.RecipientsListState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientsItemDto
import no.mivarex.tetris.library.util.SnackbarUiState
import status.Resource

class IndependentInternationalRecipientViewModel(
    private val dispatcherIo: CoroutineDispatcher,
    private val internationalRecipientsRepository: RecipientRepository
) : ViewModel() {

    /**
     * Buffered so that events sent before the screen starts collecting are kept; trySend returns a
     * failed result instead of suspending once the buffer is full.
     */
    private val events = Channel<RecipientNavigation>(Channel.BUFFERED)

    private val state = MutableStateFlow(
        IntRecipientState(
            recipientsListState = RecipientsListState.Empty.INSTANCE,
            searchText = ""
        )
    )
    val uiState: StateFlow<IntRecipientState> = state
    /**
     * receiveAsFlow reads from the one channel, so each event reaches only one collector, even if
     * several collect this flow.
     */
    val eventFlow: Flow<RecipientNavigation>
        get() = events.receiveAsFlow()

    init {
        loadRecipients()
    }

    /**
     * Passed as the item callback into toUiState, so tapping a rendered recipient navigates to the
     * payment overview with that recipient's DTO.
     */
    private fun onRecipientSelected(recipient: InternationalRecipientsItemDto) {
        viewModelScope.launch {
            events.trySend(
                RecipientNavigation.NavigateToInternationalPaymentOverviewScreen(
                    recipient
                )
            )
        }
    }

    fun onAddNewRecipient() {
        viewModelScope.launch {
            events.trySend(RecipientNavigation.NavigateToRecipientIndex(RecipientIndexType.Ir))
        }
    }

    fun onClose() {
        viewModelScope.launch {
            events.trySend(RecipientNavigation.NavigateToNothing)
        }
    }

    /**
     * Clearing the list first shows the empty state under the refresh indicator until the new load
     * emits.
     */
    fun refreshRecipients() {
        state.update {
            it.copy(
                recipientsListState = RecipientsListState.Empty.INSTANCE,
                isRefreshing = true
            )
        }
        loadRecipients(refresh = true)
    }

    fun onSearchTextChanged(searchText: String) {
        state.update {
            it.copy(
                searchText = searchText
            )
        }
    }

    fun resetCountryFilter() {
        viewModelScope.launch {
            state.update {
                it.copy(
                    snackbarUiState = SnackbarUiState.Idle,
                )
            }
        }
    }

    fun resetFilters() {
        viewModelScope.launch {
            state.update {
                it.copy(
                    scrollToTop = false,
                )
            }
        }
    }

    private fun loadRecipients(refresh: Boolean = false) {
        viewModelScope.launch(dispatcherIo) {
            // Each emission replaces the list state; with refresh true, a Loading then a Success
            // emission sets isRefreshing to true and then back to false.
            internationalRecipientsRepository.getRecipients().collect { res -> val resource = res as Resource<List<InternationalRecipientsItemDto>>
                state.update {
                    it.copy(
                        recipientsListState = resource.toUiState { recipient ->
                            onRecipientSelected(recipient)
                        },
                        // Only a user-triggered refresh shows the refresh indicator
                        isRefreshing = refresh && resource.isLoading()
                    )
                }
            }
        }
    }
}
