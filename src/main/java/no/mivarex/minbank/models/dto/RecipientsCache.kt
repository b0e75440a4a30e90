/*
 * Wraps the recipient list so it can be stored as a cache entry.
 */
package no.mivarex.minbank.models.dto

import cache.CacheEntry

data class RecipientsCache(val items: List<RecipientDto>) : CacheEntry()
