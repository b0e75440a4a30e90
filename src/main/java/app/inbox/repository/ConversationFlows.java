/*
 * Provides inbox data as Flows: conversations, one conversation's messages, tasks, and the outcome
 * of marking a conversation read.
 */
package app.inbox.repository;

import kotlinx.coroutines.flow.Flow;

public interface ConversationFlows {

    Flow observeConversations(boolean refresh);

    Flow observeConversationMessages(String conversationId, boolean refresh);

    Flow observeTasks(boolean refresh);

    Flow observeConversationMarkRead(String conversationId);
}
