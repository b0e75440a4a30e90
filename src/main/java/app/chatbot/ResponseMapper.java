/*
 * Singleton one-argument function that turns a server session-initiate response into a domain
 * ChatbotSession through ChatbotSessionMapper. SessionSourceImpl passes it to
 * RemoteResponseMapper.remoteFlow$default.
 */
package app.chatbot;

import chatbot.sessions.ChatbotSessionMapper;

import domain.ChatbotSession;

import no.mivarex.common.data.entity.response.chatbot.ChatbotSessionInitiateResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ResponseMapper extends Lambda implements Function1 {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    ResponseMapper() {
        super(1);
    }

    public final ChatbotSession invoke(ChatbotSessionInitiateResponse response) {
        return ChatbotSessionMapper.toChatbotSession(response);
    }

    @Override
    public Object invoke(Object response) {
        // An argument of any other type fails the cast with ClassCastException.
        return invoke((ChatbotSessionInitiateResponse) response);
    }
}
