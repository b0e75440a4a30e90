/*
 * Keeps the recipient-address form in a MutableStateFlow, exposed read-only as uiStateFlow, and
 * turns user actions into one-off events sent through a buffered Channel. Every edit replaces the
 * state with a copy, changing only the address or the country. On creation the navigation
 * arguments in the SavedStateHandle prefill the country and address. save, goBack and goNext only
 * emit events, and collectors of events carry out the navigation.
 */
package no.mivarex.minbank.features.payments.international.recipientaddress

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import recipientstate.CountryState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem
import no.mivarex.minbank.features.payments.international.newrecipient.state.RecipientAddress
import saveaddress.RecipientAction
import saveaddress.RecipientAddressState

class RecipientAddressViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * trySend does not wait: if the buffer is full, the event is not delivered.
     */
    private val eventChannel = Channel<RecipientAction>(Channel.BUFFERED)
    private val state = MutableStateFlow(RecipientAddressState())
    val uiStateFlow: StateFlow<RecipientAddressState> = state
    /**
     * receiveAsFlow shares the one channel, so each event reaches only one collector even if
     * several collect.
     */
    val events: Flow<RecipientAction>
        get() = eventChannel.receiveAsFlow()

    /**
     * This must stay below the state declaration, because init runs in text order and setCountry
     * and setAddress would otherwise touch a state that is not yet set.
     */
    init {
        val navArgs = RecipientAddressArgs.fromSavedStateHandle(savedStateHandle)
        navArgs.countryItem?.let {
            setCountry(it)
        }
        navArgs.recipientAddress?.let {
            setAddress(it)
        }
    }

    fun updateAddressLine1(value: String) {
        // update retries until its copy is applied, so edits to different address lines do not
        // overwrite each other.
        state.update {
            it.copy(address = it.address.copy(address1 = value))
        }
    }

    fun updateAddressLine2(value: String) {
        state.update {
            it.copy(address = it.address.copy(address2 = value))
        }
    }

    fun updateAddressLine3(value: String) {
        state.update {
            it.copy(address = it.address.copy(address3 = value))
        }
    }

    /**
     * Without a chosen country it sends Skipped, which opens the country picker, as choosing the
     * country does.
     */
    fun save() {
        viewModelScope.launch {
            // Any country state other than Selected counts as no country. For example, after init
            // with a countryItem argument, this is Selected, and SaveAddress carries the current
            // address with that item.
            val country = state.value.country as? CountryState.Selected
            eventChannel.trySend(
                if (country == null) RecipientAction.Skipped.INSTANCE else RecipientAction.SaveAddress(
                    state.value.address,
                    country.countryItem
                )
            )
        }
    }

    fun setAddress(recipientAddress: RecipientAddress) {
        state.update {
            it.copy(address = recipientAddress)
        }
    }

    fun setCountry(countryItem: CountryItem) {
        state.update {
            it.copy(country = CountryState.Selected(countryItem))
        }
    }

    /**
     * Sends Dismissed, the only event here that is not Skipped or SaveAddress.
     */
    fun goBack() {
        viewModelScope.launch {
            eventChannel.trySend(RecipientAction.Dismissed.INSTANCE)
        }
    }

    /**
     * Sends Skipped whether or not a country is set, the same event save sends without one.
     */
    fun goNext() {
        viewModelScope.launch {
            eventChannel.trySend(RecipientAction.Skipped.INSTANCE)
        }
    }
}
