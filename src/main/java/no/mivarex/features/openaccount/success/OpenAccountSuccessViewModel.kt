/*
 * Builds this screen's state once, from the navigation arguments and a feature toggle, and turns
 * button taps into one-shot redirect events. The init block reads the product name, product type
 * and account identifier from the SavedStateHandle. It replaces the Initial state with Success,
 * where the savings button is shown only when the toggle is on and the product type is a savings
 * type. Each redirect method sends a RedirectTo event through a channel exposed as a flow.
 */
package no.mivarex.features.openaccount.success

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.ItemStateStore
import flags.SavingsButtonToggle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.url.AccountIdentifierUrl

class OpenAccountSuccessViewModel(
    private val dispatcherIo: CoroutineDispatcher,
    private val featureTogglingService: ItemStateStore,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    sealed interface State2 {
        object Initial : State2
        data class Success(
            val productName: String,
            val productType: String,
            val accountIdentifier: String,
            val shouldShowSavingsButton: Boolean
        ) : State2
    }

    sealed interface Event {
        data class RedirectTo(val key: String, val providerType: String, val accountIdentifier: String) : Event
    }

    private val _uiState: MutableStateFlow<State2> = MutableStateFlow(State2.Initial)

    /**
     * This default channel has no buffer, so each send suspends in its own coroutine until a
     * collector takes the event.
     */
    private val eventChannel = Channel<Event>()

    val uiState: StateFlow<State2>
        get() = _uiState

    /**
     * Built with receiveAsFlow, so each event goes to only one collector, even if several collect
     * at once.
     */
    val eventFlow: Flow<Event>
        get() = eventChannel.receiveAsFlow()

    init {
        val args = AccountIdentifierUrl.fromSavedStateHandle(savedStateHandle)
        // The loaded value must be a Boolean, or this cast throws and the ViewModel is not built.
        val isToggleEnabled = featureTogglingService.load(SavingsButtonToggle) as Boolean
        // The match is exact and case-sensitive: "SAVINGS" gives true, but "Savings" gives false.
        val isProductTypeSavingsAccount = arrayOf("SAVINGS", "SUPER_SAVINGS").contains(args.getProductType())

        val shouldShowSavingsButton = isToggleEnabled && isProductTypeSavingsAccount
        _uiState.value = State2.Success(args.getProductName(), args.getProductType(), args.getAccountIdentifier(), shouldShowSavingsButton)
    }

    fun redirectToSkip(productType: String, accountIdentifier: String) {
        viewModelScope.launch {
            // The collector chooses the destination from the key string, so each key must match
            // what it expects.
            eventChannel.send(Event.RedirectTo("Skip", productType, accountIdentifier))
        }
    }

    fun redirectToAccountDetails(productType: String, accountIdentifier: String) {
        viewModelScope.launch {
            eventChannel.send(Event.RedirectTo("AccountDetails", productType, accountIdentifier))
        }
    }
    fun redirectToTransferSavings(productType: String, accountIdentifier: String) {
        viewModelScope.launch {
            eventChannel.send(Event.RedirectTo("TransferSavings", productType, accountIdentifier))
        }
    }
}
