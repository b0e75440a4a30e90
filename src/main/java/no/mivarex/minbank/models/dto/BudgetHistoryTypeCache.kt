/*
 * Wraps a list of budget type history rows as a cache entry.
 */
package no.mivarex.minbank.models.dto

import cache.CacheEntry

data class BudgetHistoryTypeCache(val items: List<BudgetTypeHistoryDto>) : CacheEntry()
