package no.mivarex.minbank.models.cache

import cache.CacheEntry

/**
 * LinkedHashMap keeps accounts in insertion order. Values may be null, so a present key does not
 * guarantee a value.
 */
data class ExternalAccountCache(val accounts: LinkedHashMap<String, String?>) : CacheEntry()
