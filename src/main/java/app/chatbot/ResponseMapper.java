package app.chatbot;

import chatbot.sessions.ChatbotSessionMapper;

import domain.ChatbotSession;

import no.mivarex.common.data.entity.response.chatbot.ChatbotSessionInitiateResponse;

import ve.l_2;

import we.u_2;

/**
 * Single-argument function from ChatbotSessionInitiateResponse to ChatbotSession.
 */
final class ResponseMapper extends u_2 implements l_2 {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    ResponseMapper() {
        super(1);
    }

    public final ChatbotSession invoke(ChatbotSessionInitiateResponse response) {
        return ChatbotSessionMapper.map(response);
    }

    @Override
    public Object b0(Object response) {
        // An argument of any other type throws ClassCastException.
        return invoke((ChatbotSessionInitiateResponse) response);
    }
}
