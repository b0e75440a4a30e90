package no.mivarex.minbank.models.cache

import cache.CacheEntry

/**
 * Data class used when caching the fetched subscription providers
 *
 * @property providers List object from service
 */
data class SubscriptionProvidersCache(
    val providers: List<Any?>
) : CacheEntry()
