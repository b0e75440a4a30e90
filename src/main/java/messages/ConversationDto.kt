package messages

/**
 * One inbox conversation as the overview lists it (ConversationMapper builds it from the response,
 * in this order): id, category, whether it is read, title and the last-updated time as sent.
 */
data class ConversationDto(
    val id: String,
    val category: String?,
    val isRead: Boolean,
    val title: String,
    val lastUpdated: String
)
