package inbox

/**
 * The messages part of a conversation's screen: nothing asked yet, loading, the messages grouped
 * under their time headers, or the error that stopped the load (InboxConversationMapperKt builds it).
 */
sealed interface MessagesUiState {
    object Initial : MessagesUiState

    object Loading : MessagesUiState

    data class Success(val groups: List<InboxMessageGroup>) : MessagesUiState

    data class Error(val throwable: Throwable) : MessagesUiState
}
