package no.mivarex.minbank.models.cache

import no.mivarex.minbank.models.dto.InsuranceAgreementsDto
import cache.CacheEntry

/**
 * Data class used when caching the fetched InsuranceAgreements
 *
 * @property insuranceAgreements the fetched insurance agreements
 */
data class InsuranceAgreementsCache(
    val insuranceAgreements: InsuranceAgreementsDto
) : CacheEntry() {
    // The name the repository reads the agreements by.
    val data: InsuranceAgreementsDto get() = insuranceAgreements
}
