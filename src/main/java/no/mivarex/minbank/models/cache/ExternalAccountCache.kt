package no.mivarex.minbank.models.cache

import cache.CacheEntry
import no.mivarex.minbank.models.dto.AccountDto

/**
 * The external accounts by provider id. LinkedHashMap keeps the providers in insertion order.
 */
data class ExternalAccountCache(val accounts: LinkedHashMap<String, List<AccountDto>>) : CacheEntry()
