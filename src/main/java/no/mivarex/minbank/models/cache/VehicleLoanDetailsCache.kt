package no.mivarex.minbank.models.cache

import no.mivarex.minbank.models.dto.VehicleLoanDetailsDto
import cache.CacheEntry

/**
 * Data class used when caching the fetched vehicle loan details
 */
data class VehicleLoanDetailsCache(
    val vehicleLoanDetails: VehicleLoanDetailsDto
) : CacheEntry()
