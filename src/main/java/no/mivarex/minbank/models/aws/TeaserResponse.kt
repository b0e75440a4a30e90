/*
 * Holds insight and unread counts plus a teaser list, serialized by a generated adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeaserResponse(
    val numberOfInsights: Long,
    val numberOfUnreadInsights: Long,
    val unreadMessages: Long,
    val teasers: List<Teasers>,
)
