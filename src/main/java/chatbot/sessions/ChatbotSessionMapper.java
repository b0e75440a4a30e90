package chatbot.sessions;

import no.mivarex.common.data.entity.response.chatbot.ChatbotSessionInitiateResponse;

import kotlin.jvm.internal.Intrinsics;

import sessions.ChatbotSession;

import strings.StringLookup;

public abstract class ChatbotSessionMapper {
    /**
     * Only the session id from the response is carried into the new ChatbotSession.
     */
    public static final ChatbotSession toChatbotSession(ChatbotSessionInitiateResponse receiver) {
        Intrinsics.i(receiver, StringLookup.a(465));
        return new ChatbotSession(receiver.getSessionId());
    }
}
