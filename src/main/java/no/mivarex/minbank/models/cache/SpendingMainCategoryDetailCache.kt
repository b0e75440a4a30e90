package no.mivarex.minbank.models.cache

import cache.CacheEntry

/**
 * Data class used when caching the fetched main category details
 *
 * @property mainCategoryDetail hash map of main category details
 */
data class SpendingMainCategoryDetailCache(
    val mainCategoryDetail: HashMap<Any, Any>
) : CacheEntry()
