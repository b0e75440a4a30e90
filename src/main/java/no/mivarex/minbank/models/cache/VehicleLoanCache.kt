package no.mivarex.minbank.models.cache

import cache.CacheEntry

/**
 * Data class used when caching the fetched vehicle loans
 */
data class VehicleLoanCache(
    val vehicleLoan: List<Any>
) : CacheEntry()
