package no.mivarex.minbank.models.cache

import cache.CacheEntry
import com.squareup.moshi.JsonClass

/**
 * timeFrame and predictions default to null. The remaining fields must be present.
 */
@JsonClass(generateAdapter = true)
data class HeroCache(
    val timeFrame: List<Int>? = null,
    val monthly: Boolean,
    val remainingDays: Int,
    val totalDays: Int,
    val optInStatus: String,
    val predictions: List<HeroAccountCache>? = null,
) : CacheEntry()
