/*
 * Holds the UI state for one inbox conversation, using the conversation id and title read from the
 * saved state handle. A fetch starts on creation and on every refresh, running on the IO
 * dispatcher. It collects the repository's message stream for that conversation. Each emitted
 * resource is mapped, together with the title, into the state exposed through getUiState. A
 * refresh cancels the previous collection before starting a new one.
 */
package no.mivarex.minbank.features.inbox.conversations.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inbox.repository.ConversationFlows
import app.uri2.InboxConversationDetailArgs
import inbox.InboxConversationDetailUiState
import inbox.MessagesUiState
import inbox.InboxConversationMapperKt
import status.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InboxConversationDetailViewModel(
    private val inboxRepository: ConversationFlows,
    private val dispatcherIo: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The args are parsed once, on first use. createInitialState reads them while uiState is being
     * initialized.
     */
    private val detailArgs by lazy { InboxConversationDetailArgs.fromSavedStateHandle(savedStateHandle) }

    // UI state exposed to the UI
    private val uiState: MutableStateFlow<InboxConversationDetailUiState> =
        MutableStateFlow(createInitialState())

    private var fetchJob: Job? = null

    private fun createInitialState(): InboxConversationDetailUiState {
        return InboxConversationDetailUiState(
            detailArgs.title,
            MessagesUiState.Initial,
        )
    }

    fun getUiState(): StateFlow<InboxConversationDetailUiState> {
        return uiState.asStateFlow()
    }

    init {
        // Both this start-up fetch and refresh pass forceUpdate as true.
        fetchJob = viewModelScope.launch(dispatcherIo) {
            fetchDetail(true)
        }
    }

    fun refresh() {
        // Without this cancel, the earlier collection would keep writing uiState alongside the new
        // one.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(dispatcherIo) {
            fetchDetail(true)
        }
    }

    //------------------------------------------------------------------------------------------------
    // Fetch Data
    //------------------------------------------------------------------------------------------------

    /**
     * Fetch conversation detail
     */
    private suspend fun fetchDetail(forceUpdate: Boolean) {
        // collect only returns when the repository flow completes. Until then, or until the job is
        // cancelled, every emission overwrites uiState with a freshly mapped state.
        inboxRepository.observeConversationMessages(detailArgs.conversationId, forceUpdate)
            .collect { uiState.value = InboxConversationMapperKt.toUiState(it as Resource<*>, detailArgs.title) }
    }
}
