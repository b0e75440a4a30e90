/*
 * Holds the picker screen's state and its one-shot selection events. On creation it reads the
 * arguments from SavedStateHandle and starts collecting the use case's flow for that country,
 * mapping each Resource into currencyListState. selectCurrency changes only the selected code in
 * the loaded list. preselectCurrency sends the matching item through a buffered channel, which the
 * screen reads as eventFlow.
 */
package no.mivarex.minbank.features.payments.international.currencypicker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import payments.newrecipient.state.CurrencyItemState
import payments.newrecipient.state.CurrencyState as CurrencyListState
import payments.newrecipient.state.CurrencyPickerUiState
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem
import status.Resource

internal class CurrencyPickerViewModel(
    private val currencyPickerUseCase: CurrencyPickerUseCase,
    savedStateHandle: SavedStateHandle,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    /**
     * Construction fails here if countryCode is missing or null, or if the selectedCurrencyCode
     * key is absent.
     */
    private val args = CurrencyPickerFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * With a buffered channel, events sent while nothing collects are held until collected.
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<CurrencyItemState>(Channel.BUFFERED)

    /**
     * Event flow that emits the currency selected in the picker.
     */
    val eventFlow: Flow<CurrencyItemState>
        get() = eventChannel.receiveAsFlow()

    private val mutableState = MutableStateFlow(CurrencyPickerUiState())

    /**
     * The current state of the currency picker UI.
     */
    val state: StateFlow<CurrencyPickerUiState> = mutableState

    /**
     * Property initializers run in declaration order, so args and mutableState already exist when
     * loadCurrencies starts.
     */
    init {
        loadCurrencies()
    }

    private fun loadCurrencies() {
        viewModelScope.launch(dispatcherIo) {
            // Collection lasts as long as viewModelScope. Each emission replaces only
            // currencyListState and keeps the other state fields.
            currencyPickerUseCase.observeCurrencies(
                countryCode = args.countryCode
            ).collect { resource ->
                mutableState.update { state ->
                    state.copy(
                        currencyListState = resource.toUiState(),
                    )
                }
            }
        }
    }

    /**
     * Selects a currency.
     *
     * @param currency the currency to mark as selected
     */
    fun selectCurrency(currency: CurrencyItem) {
        // This must only be called once the list state is CurrencyList. While it is Loading or
        // Error, the cast throws ClassCastException.
        mutableState.update { state ->
            val currencyList = (state.currencyListState as CurrencyListState.CurrencyList)
            state.copy(
                currencyListState = currencyList.copy(
                    currency.currencyCode, currencyList.currencies
                )
            )
        }
    }

    /**
     * Emits the currently selected currency as an event.
     */
    fun preselectCurrency() {
        // The state is read before launching, so the event reflects the selection at the time of
        // the call.
        val currencyListState = mutableState.value.currencyListState
        val selectedCurrencyCode =
            (currencyListState as? CurrencyListState.CurrencyList)?.selectedCurrencyCode

        viewModelScope.launch {
            // If the list isn't loaded, or no item matches the selected code (including a null
            // code), Selected(null) is still sent.
            val selectedCurrency =
                (currencyListState as? CurrencyListState.CurrencyList)?.currencies?.filterIsInstance<CurrencyItem>()?.firstOrNull { it.currencyCode == selectedCurrencyCode }

            // trySend never suspends. Its result is not checked, so an event that the channel
            // refuses is not retried.
            eventChannel.trySend(
                CurrencyItemState.Selected(selectedCurrency)
            )
        }
    }

    /**
     * PARTIAL_SUCCESS is treated like SUCCESS. Every new list resets the selection to
     * args.selectedCurrencyCode, so a choice made with selectCurrency is replaced when the flow
     * emits again.
     */
    fun Resource<List<CurrencyItem>>.toUiState(): CurrencyListState {
        return when (status) {
            Status.LOADING -> CurrencyListState.Loading.INSTANCE
            Status.ERROR -> CurrencyListState.Error(error.toString())
            Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                CurrencyListState.CurrencyList(
                    args.selectedCurrencyCode,
                    data ?: emptyList<CurrencyItem>(),
                )
            }
        }
    }
}
