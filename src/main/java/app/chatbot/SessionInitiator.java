/*
 * Suspend-style contract for opening a chatbot session, implemented by RemoteSessionInitiator.
 */
package app.chatbot;

import kotlin.coroutines.Continuation;

public interface SessionInitiator {
    Object initiateSession(Continuation continuation);
}
