package no.mivarex.minbank.models.cache

import cache.CacheEntry

/**
 * Data class used when caching tags for transactions
 *
 * @property items List object from service
 */
data class TransactionTagCache(
    val items: List<Any>
) : CacheEntry()
