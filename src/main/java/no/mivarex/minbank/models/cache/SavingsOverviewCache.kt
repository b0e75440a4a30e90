package no.mivarex.minbank.models.cache

import no.mivarex.minbank.models.dto.SavingsOverviewDto
import cache.CacheEntry

/**
 * Data class used when caching the fetched savings overview
 *
 * @property savingsOverviewDto Overview for savings accounts
 */
data class SavingsOverviewCache(
    val savingsOverviewDto: SavingsOverviewDto
) : CacheEntry() {
    /** The name the savings repository reads [savingsOverviewDto] under. */
    val savingsOverview: SavingsOverviewDto
        get() = savingsOverviewDto
}
