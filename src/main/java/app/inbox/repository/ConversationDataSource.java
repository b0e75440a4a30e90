/*
 * Declares four suspend-style inbox calls, each taking a Continuation last and returning either
 * its result or the coroutine suspension marker, as compiled Kotlin suspend functions do.
 */
package app.inbox.repository;

import kotlin.coroutines.Continuation;

public interface ConversationDataSource {

    Object fetchAllConversations(boolean refresh, Continuation continuation);

    Object fetchConversationMessages(String conversationId, boolean refresh, Continuation continuation);

    Object markConversationAsRead(String conversationId, Continuation continuation);

    Object fetchTasks(boolean refresh, Continuation continuation);
}
