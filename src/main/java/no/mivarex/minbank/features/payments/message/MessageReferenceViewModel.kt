/*
 * Holds the editable message text and sends one-shot save or cancel events to the fragment. The
 * starting state comes from the navigation arguments in the SavedStateHandle. Events travel
 * through a buffered Channel exposed with receiveAsFlow, so each event goes to a single collector
 * and is delivered once.
 */
package no.mivarex.minbank.features.payments.message

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.message.MessageReferenceUiState
import app.message.SaveMessageEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MessageReferenceViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * For example, arguments with message null and messageInfo "x" give a starting state of
     * message "" and messageInfo "x".
     */
    private val _state = MessageReferenceArgs.fromSavedStateHandle(savedStateHandle).let {
        MutableStateFlow(
            MessageReferenceUiState(
                message = it.message ?: "",
                messageInfo = it.messageInfo
            )
        )
    }
    val state: StateFlow<MessageReferenceUiState> = _state

    /**
     * With a buffer, trySend can succeed while no collector is active, and the event waits until
     * the fragment collects again.
     */
    private val _actions = Channel<SaveMessageEvent>(Channel.BUFFERED)
    val actions: Flow<SaveMessageEvent>
        get() = _actions.receiveAsFlow()

    internal fun onMessageChange(message: String) {
        _state.update { it.copy(message = message) }
    }

    internal fun onNavigateBackClicked() {
        viewModelScope.launch {
            _actions.trySend(SaveMessageEvent.NoMessage.INSTANCE)
        }
    }

    internal fun onSaveMessage() {
        viewModelScope.launch {
            // The message is read when the coroutine runs, so the event carries the latest text
            // from onMessageChange.
            _actions.trySend(SaveMessageEvent.SaveMessage(_state.value.message))
        }
    }
}
