/*
 * Immutable value that pairs a conversation title with the messages UI state and uses value-based
 * equality. The constructor rejects null for either field, so the getters and hashCode can rely on
 * both being set. equals compares the title and then the messages state, and hashCode combines the
 * same two fields, so it stays consistent with equals.
 */
package inbox;

import androidx.annotation.NonNull;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents UI state for Inbox Conversation Screen
 */
public final class InboxConversationDetailUiState {
    private final String conversationTitle;
    private final MessagesUiState messagesUiState;

    public InboxConversationDetailUiState(String conversationTitle, MessagesUiState messagesUiState) {
        Intrinsics.checkNotNullParameter(conversationTitle, StringLookup.get(3657));
        Intrinsics.checkNotNullParameter(messagesUiState, "messagesUiState");
        this.conversationTitle = conversationTitle;
        this.messagesUiState = messagesUiState;
    }
    @NonNull
    public String getConversationTitle() {
        return conversationTitle;
    }

    @NonNull
    public MessagesUiState getMessagesUiState() {
        return messagesUiState;
    }

    /**
     * Returns true for the same reference and false for anything that is not this type; otherwise
     * it compares both fields with null-tolerant Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof InboxConversationDetailUiState) {
                InboxConversationDetailUiState state = (InboxConversationDetailUiState)other;
                if (!Intrinsics.areEqual(this.conversationTitle, state.conversationTitle)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.messagesUiState, state.messagesUiState)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // With a title hash of 2 and a messages hash of 5, the result is 2*31+5 = 67.
        int result = this.conversationTitle.hashCode();
        return result * 31 + this.messagesUiState.hashCode();
    }

    @NonNull
    public String toString() {
        return "InboxConversationDetailUiState(conversationTitle=" + this.conversationTitle + ", messagesUiState=" + this.messagesUiState + ")";
    }
}
