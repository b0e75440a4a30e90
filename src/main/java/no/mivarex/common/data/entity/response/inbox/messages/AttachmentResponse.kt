/*
 * Attachment metadata with name, content type, attachment type and URL, all required non-null
 * strings.
 */
package no.mivarex.common.data.entity.response.inbox.messages

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentResponse(
    val name: String,
    val contentType: String,
    val attachmentType: String,
    val url: String
)
