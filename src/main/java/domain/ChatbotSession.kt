package domain

/**
 * A chatbot session the bank's chatbot API opened: its token goes into the chatbot's SSO link.
 */
data class ChatbotSession(
    val token: String
)
