package no.mivarex.minbank.models.cache

import no.mivarex.minbank.models.dto.QualificationDto
import cache.CacheEntry
import strings.StringLookup

/**
 * Data class used when caching the fetched qualification
 */
data class QualificationCache(
    val qualificationDto: QualificationDto?
) : CacheEntry() {
    override fun toString(): String {
        // A null DTO prints as "null", because string concatenation accepts null.
        return StringLookup.a(3278) + qualificationDto + ")"
    }
}
