/*
 * Keys lists of balances by string in LinkedHashMap insertion order, as one CacheEntry.
 */
package no.mivarex.minbank.models.cache

import cache.CacheEntry
import no.mivarex.minbank.models.dto.BalanceDto

data class ExternalBalanceCache(val balances: LinkedHashMap<String, List<BalanceDto>>) : CacheEntry()
