/*
 * Wraps the list of budgets so it can be stored as a cache entry.
 */
package no.mivarex.minbank.models.dto

import cache.CacheEntry

data class BudgetsCache(val items: List<BudgetDto>) : CacheEntry()
