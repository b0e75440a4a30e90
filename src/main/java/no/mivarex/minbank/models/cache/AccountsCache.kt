/*
 * A cache entry holding items in a list with no declared element type.
 */
package no.mivarex.minbank.models.cache

import cache.CacheEntry

data class AccountsCache(
  val items: List<*>
) : CacheEntry()
