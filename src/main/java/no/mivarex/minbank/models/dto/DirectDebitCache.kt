/*
 * Stores an untyped list of direct debits as a CacheEntry.
 */
package no.mivarex.minbank.models.dto

import cache.CacheEntry

data class DirectDebitCache(
  val data: List<*>
) : CacheEntry()
