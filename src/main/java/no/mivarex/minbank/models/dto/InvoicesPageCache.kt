/*
 * Cache entry for an invoices page, keyed by its page settings.
 */
package no.mivarex.minbank.models.dto

import cache.CacheEntry

data class InvoicesPageCache(val items: Map<*,*>, var pageSize: Int, var excludeOwn: Boolean?): CacheEntry()
