/*
 * Holds the pay-to-details screen state, built once from the navigation arguments. It turns back
 * clicks into Empty events, which the fragment collects and answers by navigating up.
 */
package no.mivarex.minbank.features.payments.paytodetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import recipient.PayToDetailsState
import recipient.RecipientState
import recipient.RecipientVisibility

class PayToDetailsViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Buffered, so an event sent while nothing collects waits until the fragment resumes
     * collection.
     */
    private val events = Channel<RecipientState>(Channel.BUFFERED)

    private val mutableState = MutableStateFlow(value = PayToDetailsState())
    val state: StateFlow<PayToDetailsState> = mutableState

    init {
        // Throws if a required argument is missing, so the view model cannot be created without
        // them.
        val recipientArgs = PayToDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle = savedStateHandle)
        mutableState.value = PayToDetailsState(
            visibility = RecipientVisibility.Visible(
                recipientArgs.recipientName,
                recipientArgs.currency,
                recipientArgs.bankAccount,
                recipientArgs.recipientAddress,
            )
        )
    }

    /**
     * receiveAsFlow hands each event to just one collector.
     */
    fun eventFlow() = events.receiveAsFlow()

    internal fun onNavigateBackClicked() {
        viewModelScope.launch {
            events.trySend(element = RecipientState.Empty.INSTANCE)
        }
    }
}
