package no.mivarex.common.data.entity.response.chatbot

import com.squareup.moshi.JsonClass

/**
 * The id of the chatbot session that was started.
 */
@JsonClass(generateAdapter = true)
data class ChatbotSessionInitiateResponse(
    val guid: String
) {
    /** The session id that the app carries on: the guid. */
    val sessionId: String
        get() = guid
}
