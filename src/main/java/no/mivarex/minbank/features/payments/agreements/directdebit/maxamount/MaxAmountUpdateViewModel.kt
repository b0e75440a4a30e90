/*
 * Holds the max-amount field text and a one-shot event stream for the screen. The state is seeded
 * once from saved navigation arguments. After that it changes through updateValueText or
 * setAmount. Save and discard requests leave as events on a buffered channel, which the screen
 * collects.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.maxamount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.math.BigDecimal

class MaxAmountUpdateViewModel(
    savedStateHandle: SavedStateHandle
) :
    ViewModel() {

    /**
     * With a buffered channel, trySend succeeds without a collector until the buffer fills.
     * receiveAsFlow hands each event to only one collector.
     */
    private val events = Channel<MaxAmountEvent>(Channel.BUFFERED)
    val eventFlow: Flow<MaxAmountEvent>
        get() = events.receiveAsFlow()

    private val mutableState = MutableStateFlow(MaxAmountUiState("0", null))
    val state: StateFlow<MaxAmountUiState> = mutableState

    init {
        val args = MaxAmountArgs.fromSavedStateHandle(savedStateHandle)
        if (args != null) {
            // A missing amount is shown as "0". When no arguments exist at all, the initial "0"
            // with a null currency stays.
            setAmount(args.amount ?: BigDecimal(0), args.currency)
        }
    }

    /**
     * Sends DiscardChanges and does not touch the state.
     */
    fun requestLoad() {
        viewModelScope.launch {
            events.trySend(element = MaxAmountEvent.DiscardChanges.INSTANCE)
        }
    }

    /**
     * Sends SaveChanges with the text exactly as given, unparsed and unvalidated.
     */
    fun emitValueChange(value: String) {
        viewModelScope.launch {
            events.trySend(element = MaxAmountEvent.SaveChanges(value))
        }
    }

    /**
     * Replaces only the text and keeps the current currency.
     */
    fun updateValueText(value: String) {
        mutableState.update {
            it.copy(
                value, it.currency
            )
        }
    }

    fun setAmount(value: BigDecimal, currency: String?) {
        // toBigInteger drops any fraction, so 149.99 becomes "149".
        val text = value.toBigInteger().toString()
        mutableState.value = MaxAmountUiState(text, currency)
    }
}
