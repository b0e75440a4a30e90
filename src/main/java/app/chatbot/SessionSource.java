package app.chatbot;

import app.flow.i_2;

/**
 * The shown implementation builds a new result on every call.
 */
public interface SessionSource {
    i_2 createSessionFlow();
}
