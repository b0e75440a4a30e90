package inboxdata

/**
 * One message of a conversation (MessageMapper builds it from the response, in this order); the
 * timestamp is the created time as sent.
 */
data class InboxMessageDto(
    val id: String,
    val subject: String?,
    val body: String,
    val sender: String,
    val type: String?,
    val timestamp: String,
    val attachments: List<InboxAttachmentDto>
)

/** One attachment of a message: its name, content type, attachment type and url. */
data class InboxAttachmentDto(
    val name: String,
    val contentType: String,
    val type: String,
    val url: String
)
