package no.mivarex.minbank.models.cache

import cache.CacheEntry

/**
 * Data class used when caching the fetched main categories
 */
data class SpendingMainCategoriesCache(
    val metaCategoryDetails: HashMap<Any, Any>
) : CacheEntry()
