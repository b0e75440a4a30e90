package no.mivarex.minbank.models.cache

import cache.CacheEntry

/**
 * Data class used when caching the fetched insurance catalogue
 */
data class InsuranceCatalogueCache(
    val insuranceCatalogue: List<Any>
) : CacheEntry() {
    // The name the repository reads the catalogue by.
    val data: List<Any> get() = insuranceCatalogue
}
