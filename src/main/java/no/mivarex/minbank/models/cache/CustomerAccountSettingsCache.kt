package no.mivarex.minbank.models.cache

import cache.CacheEntry

/**
 * Both the list and its elements are mutable or nullable. Mutating the list changes this entry's
 * equals and hashCode.
 */
data class CustomerAccountSettingsCache(val accountSettingsCache: MutableList<AccountSettings?>) : CacheEntry()
