/*
 * Holds message text, empty by default, plus optional extra info text.
 */
package app.message

data class MessageReferenceUiState(
    val message: String = "",
    val messageInfo: String? = null
)
