/*
 * Contract for a Flow of chatbot sessions, implemented by SessionSourceImpl.
 */
package app.chatbot;

import kotlinx.coroutines.flow.Flow;

public interface SessionSource {
    Flow createSessionFlow();
}
