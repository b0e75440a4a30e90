package no.mivarex.minbank.models.cache

import cache.CacheEntry

/**
 * Data class used when caching the fetched spending categorisation hierarchy
 */
data class SpendingCategorisationHierarchyCache(
    val spendingHierarchyDto: List<Any>
) : CacheEntry()
