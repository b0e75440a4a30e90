/*
 * Holds the activation screen's state and its one-off events. The first ViewState is mapped from
 * the activationStatus navigation argument, and onActivate pushes a marker through a buffered
 * channel that the UI collects through events.
 */
package no.mivarex.minbank.features.payments.international.activation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle

import app.talvovo.ActivationMarker
import app.talvovo.ViewState
import app.talvovo.ActivationStateMapper.toActivationState
import activation.ActivationStatusFlowProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class InternationalPaymentActivationViewModel(
    private val dispatcherIo: CoroutineDispatcher,
    private val talvoVoRepository: ActivationStatusFlowProvider,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The argument is read at construction, so a missing or null activationStatus makes creating
     * this ViewModel throw.
     */
    private val args =
        InternationalPaymentActivationFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val eventChannel = Channel<ActivationMarker>(Channel.BUFFERED)
    private val _state = MutableStateFlow(ViewState(toActivationState(args.activationStatus)))

    /**
     * receiveAsFlow hands each marker to only one collector, so an event is consumed once rather
     * than replayed.
     */
    val events: Flow<ActivationMarker>
        get() = eventChannel.receiveAsFlow()

    val state: StateFlow<ViewState> = _state

    fun onActivate() {
        viewModelScope.launch {
            eventChannel.trySend(ActivationMarker.Marker.instance)
        }
    }
}
