package no.mivarex.minbank.features.customtablauncher

import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

import app.navigation.CustomTabLauncherNavArgs

import no.mivarex.common.data.repository.core.Status

class CustomTabLauncherViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val _uiState = MutableStateFlow<CustomTabLauncherEvent>(CustomTabLauncherEvent.Loading.INSTANCE)
    val uiState: StateFlow<CustomTabLauncherEvent>
        get() = _uiState
    /**
     * Buffered so commands sent from init, before anything collects, are kept; trySend never
     * suspends and fails only when the buffer is full.
     */
    private val _events = Channel<CustomTabLauncherAction>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each command to one collector once, unlike uiState, which replays its
     * latest value.
     */
    val events: Flow<CustomTabLauncherAction>
        get() = _events.receiveAsFlow()

    init {
        handleArgs(CustomTabLauncherNavArgs.fromSavedState(savedStateHandle))
    }
    /**
     * Any status other than ERROR or LOADING, such as an opened page's SUCCESS, falls back to Idle.
     * A Close command follows every status change.
     */
    fun updateStatus(status: Status) {
        val newState = when (status) {
            Status.ERROR -> CustomTabLauncherEvent.Failed.INSTANCE
            Status.LOADING -> CustomTabLauncherEvent.Opened.INSTANCE
            else -> CustomTabLauncherEvent.Idle.INSTANCE
        }

        _uiState.update { newState }

        _events.trySend(CustomTabLauncherAction.Close)
    }

    fun handleArgs(args: CustomTabLauncherNavArgs) {
        if (args.ssoUrl) {
            _events.trySend(CustomTabLauncherAction.OpenUrl(args.url))
        } else {
            _events.trySend(CustomTabLauncherAction.Close)
            // Close is queued ahead of OpenUri, so collectors receive them in that order. The
            // state moves to Failed without waiting for either to be handled.
            _events.trySend(CustomTabLauncherAction.OpenUri(args.url.toUri()))
            _uiState.update { CustomTabLauncherEvent.Failed.INSTANCE }
        }
    }
}
