/*
 * Maps a chatbot session-initiate response to a ChatbotSession that carries only its session id; a
 * null response throws in the parameter check before any field is read.
 */
package chatbot.sessions;

import no.mivarex.common.data.entity.response.chatbot.ChatbotSessionInitiateResponse;

import kotlin.jvm.internal.Intrinsics;

import domain.ChatbotSession;

import strings.StringLookup;

public abstract class ChatbotSessionMapper {
    public static final ChatbotSession toChatbotSession(ChatbotSessionInitiateResponse receiver) {
        Intrinsics.checkNotNullParameter(receiver, StringLookup.a(465));
        return new ChatbotSession(receiver.getSessionId());
    }
}
