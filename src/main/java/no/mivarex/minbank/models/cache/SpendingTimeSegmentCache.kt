package no.mivarex.minbank.models.cache

import cache.CacheEntry

/**
 * Data class used when caching the fetched time segment for spending
 *
 * @property timeSegmentDto List object from service
 */
data class SpendingTimeSegmentCache(
    val timeSegmentDto: List<Any>
) : CacheEntry()
