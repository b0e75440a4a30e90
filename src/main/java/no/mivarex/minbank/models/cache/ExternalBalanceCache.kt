package no.mivarex.minbank.models.cache

import cache.CacheEntry

/**
 * LinkedHashMap keeps balances in insertion order of their keys.
 */
data class ExternalBalanceCache(val balances: LinkedHashMap<String, ExternalBalance>) : CacheEntry()
