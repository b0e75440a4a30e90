/*
 * Conversation summary decoded from JSON; category is the only nullable field, and the update time
 * stays a raw string.
 */
package no.mivarex.common.data.entity.response.inbox.conversations

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationResponse(
    val id: String,
    val category: String?,
    val read: Boolean,
    val title: String,
    val lastUpdatedTime: String,
)
