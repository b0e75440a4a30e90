package no.mivarex.minbank.models.cache

import no.mivarex.minbank.models.dto.QualificationDto
import cache.CacheEntry
import strings.StringLookup as ah_2

/**
 * Data class used when caching the fetched qualification
 */
data class QualificationCache(
    val qualificationDto: QualificationDto?
) : CacheEntry() {
    override fun toString(): String {
        // A null DTO prints as "null", because string concatenation accepts null.
        return ah_2.a(3278) + qualificationDto + ")"
    }
}
