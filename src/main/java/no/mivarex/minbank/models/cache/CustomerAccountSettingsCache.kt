/*
 * Wraps a mutable list of account settings, whose elements may be null, as one CacheEntry.
 */
package no.mivarex.minbank.models.cache

import cache.CacheEntry
import no.mivarex.minbank.models.dto.CustomerAccountSettingsDto

data class CustomerAccountSettingsCache(val accountSettingsCache: MutableList<CustomerAccountSettingsDto?>) : CacheEntry()
