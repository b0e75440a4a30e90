package no.mivarex.minbank.models.cache

import cache.CacheEntry

/**
 * Data class used when caching the fetched subscriptions
 */
data class SubscriptionsCache(
    val subscriptions: List<Any?>
) : CacheEntry()
