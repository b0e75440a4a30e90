/*
 * A cache entry that stores one AccountsExternalConsentDto as its data.
 */
package no.mivarex.minbank.models.cache

import no.mivarex.minbank.models.dto.AccountsExternalConsentDto
import cache.CacheEntry

data class AccountsExternalConsentCache(
  val data: AccountsExternalConsentDto
) : CacheEntry()
