package no.mivarex.minbank.models.cache

import cache.CacheEntry
import com.squareup.moshi.JsonClass

/**
 * timeFrame and predictions default to null and may hold null items. The remaining fields must be
 * present.
 */
@JsonClass(generateAdapter = true)
data class HeroCache(
    val timeFrame: List<TimeFrameDto?>? = null,
    val monthly: Boolean,
    val remainingDays: Int,
    val totalDays: Int,
    val optInStatus: String,
    val predictions: List<HeroPredictionDto?>? = null,
) : CacheEntry()
