package no.mivarex.minbank.models.cache

import no.mivarex.minbank.models.dto.SpendingConfigDto
import cache.CacheEntry

/**
 * Data class used when caching the fetched spending configuration
 */
data class SpendingConfigCache(
    val spendingConfigDto: SpendingConfigDto
) : CacheEntry()
