/*
 * Holds the teasers along with insight and message counts, which are stored separately and not
 * computed from the list.
 */
package no.mivarex.minbank.models.dto

data class TeaserWrapperDto(
    val numberOfInsights: Long,
    val numberOfUnreadInsights: Long,
    val teasers: List<TeaserDto>,
    val unreadMessages: Long
)
