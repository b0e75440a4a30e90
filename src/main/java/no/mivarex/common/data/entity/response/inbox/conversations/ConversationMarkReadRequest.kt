/*
 * Request body holding only the read flag, converted to and from JSON by its own adapter.
 */
package no.mivarex.common.data.entity.response.inbox.conversations

import com.squareup.moshi.JsonClass
import strings.StringLookup

@JsonClass(generateAdapter = true)
data class ConversationMarkReadRequest(
    val read: Boolean
) {
    override fun toString(): String = StringLookup.lookup(7888) + read + ")"
}
