/*
 * Wraps one non-null CustomerDetailsDto as a single CacheEntry.
 */
package no.mivarex.minbank.models.cache

import cache.CacheEntry
import no.mivarex.minbank.models.dto.CustomerDetailsDto

data class CustomerDetailsCache(val customerDetailsDto: CustomerDetailsDto) : CacheEntry()
