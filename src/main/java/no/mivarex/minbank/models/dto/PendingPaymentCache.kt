/*
 * Wraps a list of pending payments as a CacheEntry.
 */
package no.mivarex.minbank.models.dto

import cache.CacheEntry

data class PendingPaymentCache(val items: List<PendingPaymentDto>) : CacheEntry()
