package app.inbox.repository;

import app.flow.Flow2;

/**
 * Each method returns a flow; the refresh flag is fixed when the flow is created.
 */
public interface ConversationFlows {

    Flow2 observeConversations(boolean refresh);

    Flow2 observeConversationMessages(String conversationId, boolean refresh);

    Flow2 observeTasks(boolean refresh);

    /**
     * Emits the raw response because no mapping is applied.
     */
    Flow2 observeConversationMarkRead(String conversationId);
}
