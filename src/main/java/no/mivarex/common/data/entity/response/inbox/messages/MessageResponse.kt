package no.mivarex.common.data.entity.response.inbox.messages

import com.squareup.moshi.JsonClass

/**
 * subject, type and attachments are optional; id, body, senderName and created are required.
 */
@JsonClass(generateAdapter = true)
data class MessageResponse(
    val id: String,
    val subject: String?,
    val body: String,
    val senderName: String,
    val type: String?,
    val created: String,
    val attachments: List<AttachmentResponse>?
)
