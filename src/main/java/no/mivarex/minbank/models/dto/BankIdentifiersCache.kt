/*
 * Wraps the list of bank identifiers so it can be stored as a CacheEntry.
 */
package no.mivarex.minbank.models.dto

import cache.CacheEntry

data class BankIdentifiersCache(val items: List<BankIdentifierDto>) : CacheEntry()
