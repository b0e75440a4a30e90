/*
 * Wraps an untyped list so that it can be stored as a CacheEntry.
 */
package no.mivarex.minbank.models.dto

import cache.CacheEntry

data class StandingOrdersCache(val data: List<*>) : CacheEntry()
