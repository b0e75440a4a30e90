/*
 * Wraps a read-only list of CardDto as a single CacheEntry.
 */
package no.mivarex.minbank.models.cache

import cache.CacheEntry
import no.mivarex.minbank.models.dto.CardDto

data class CardsCache(val cardDtos: List<CardDto>) : CacheEntry()
