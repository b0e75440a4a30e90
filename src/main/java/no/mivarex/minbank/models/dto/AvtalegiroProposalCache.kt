/*
 * Wraps a list of proposal DTOs so that the list can be stored as a cache entry.
 */
package no.mivarex.minbank.models.dto

import cache.CacheEntry

data class AvtalegiroProposalCache(val data: List<AvtalegiroProposalDto>) : CacheEntry()
