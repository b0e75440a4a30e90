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
    private val _uiState = MutableStateFlow<CustomTabLauncherEvent>(CustomTabLauncherEvent.Loading)
    val uiState: StateFlow<CustomTabLauncherEvent>
        get() = _uiState
    /**
     * Buffered so commands sent from init, before anything collects, are kept; trySend never
     * suspends and fails only when the buffer is full.
     */
    private val _events = Channel<NavigationCommand>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each command to one collector once, unlike uiState, which replays its
     * latest value.
     */
    val events: Flow<NavigationCommand>
        get() = _events.receiveAsFlow()

    init {
        handleArgs(CustomTabLauncherNavArgs.fromSavedStateHandle(savedStateHandle))
    }
    /**
     * Any status other than SUCCESS or LOADING falls back to Idle. A None command follows every
     * status change.
     */
    fun updateStatus(status: Status) {
        val newState = when (status) {
            Status.SUCCESS -> CustomTabLauncherEvent.Failed
            Status.LOADING -> CustomTabLauncherEvent.Opened
            else -> CustomTabLauncherEvent.Idle
        }

        _uiState.update { newState }

        _events.trySend(NavigationCommand.None)
    }

    fun handleArgs(args: CustomTabLauncherNavArgs) {
        if (args.ssoUrl) {
            _events.trySend(NavigationCommand.Launch(args.url))
        } else {
            _events.trySend(NavigationCommand.None)
            // None is queued ahead of LaunchUri, so collectors receive them in that order. The
            // state moves to Failed without waiting for either to be handled.
            _events.trySend(NavigationCommand.LaunchUri(args.url.toUri()))
            _uiState.update { CustomTabLauncherEvent.Failed }
        }
    }
}
