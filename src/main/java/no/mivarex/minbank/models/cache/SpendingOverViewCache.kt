package no.mivarex.minbank.models.cache

import cache.CacheEntry

/**
 * Data class used when caching the fetched overview data of spending
 */
data class SpendingOverViewCache(
    val overviewCache: HashMap<Any, Any>
) : CacheEntry()
