/*
 * Holds one insight teaser: its display date, id, whether it can be hidden, and its parts.
 */
package no.mivarex.minbank.models.dto

import java.time.LocalDate

data class TeaserDto(
    val displayDate: LocalDate,
    val insightId: String,
    val isHidable: Boolean,
    val teaserComponents: List<TeaserComponentDto>
)
