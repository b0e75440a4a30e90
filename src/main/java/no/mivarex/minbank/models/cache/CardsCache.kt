package no.mivarex.minbank.models.cache

import cache.CacheEntry

/**
 * Being a data class, equality compares the whole card list.
 */
data class CardsCache(val cardDtos: List<CardDto>) : CacheEntry()
