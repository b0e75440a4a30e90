/*
 * Converts a HeroCache to and from a JSON object with seven keys for Moshi. fromJson walks the
 * object once and matches each key by its index in options. It hands each value to a per-type
 * adapter, checks the required fields, builds HeroCache and only then sets expiresAt. toJson
 * writes all seven keys in a fixed order, using the same adapters. The option order and the when
 * branches must stay in step.
 */
package no.mivarex.minbank.models.cache

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HeroCacheJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeroCache>() {
    /**
     * selectName returns a key's position in this list, so branch 0 is timeFrame and branch 6 is
     * expireTime; reordering names here means renumbering every branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeFrame",
            "monthly", "remainingDays", "totalDays", "optInStatus", "predictions", "expireTime")

    private val timeFrameAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "timeFrame")

    private val monthlyAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "monthly")

    /**
     * One Int adapter serves both remainingDays and totalDays; the field name passed here only
     * labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "remainingDays")

    private val optInStatusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "optInStatus")

    private val predictionsAdapter: JsonAdapter<List<HeroAccountCache>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            HeroAccountCache::class.java), emptySet(), "predictions")

    private val expireTimeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "expireTime")

    override fun fromJson(reader: JsonReader): HeroCache {
        reader.beginObject()
        var timeFrame: List<Int>? = null
        var monthly: Boolean? = null
        var remainingDays: Int? = null
        var totalDays: Int? = null
        var optInStatus: String? = null
        var predictions: List<HeroAccountCache>? = null
        var expireTime: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    timeFrame = timeFrameAdapter.fromJson(reader)
                }
                1 -> {
                    monthly = monthlyAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails right away, naming the
                    // field, instead of falling through to the default checks.
                    if (monthly == null) {
                        throw Util.missingProperty("monthly", "monthly", reader)
                    }
                }
                2 -> {
                    remainingDays = intAdapter.fromJson(reader)
                    if (remainingDays == null) {
                        throw Util.missingProperty("remainingDays", "remainingDays", reader)
                    }
                }
                3 -> {
                    totalDays = intAdapter.fromJson(reader)
                    if (totalDays == null) {
                        throw Util.missingProperty("totalDays", "totalDays", reader)
                    }
                }
                4 -> {
                    optInStatus = optInStatusAdapter.fromJson(reader)
                    if (optInStatus == null) {
                        throw Util.missingProperty("optInStatus", "optInStatus", reader)
                    }
                }
                5 -> {
                    predictions = predictionsAdapter.fromJson(reader)
                }
                6 -> {
                    expireTime = expireTimeAdapter.fromJson(reader)
                    if (expireTime == null) {
                        throw Util.missingProperty("expireTime", "expireTime", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is still null here and throws unexpectedNull.
        // timeFrame and predictions may be absent or null and pass through as null.
        return HeroCache(
                timeFrame,
                monthly ?: throw Util.unexpectedNull("monthly", "monthly", reader),
                remainingDays ?: throw Util.unexpectedNull("remainingDays", "remainingDays", reader),
                totalDays ?: throw Util.unexpectedNull("totalDays", "totalDays", reader),
                optInStatus ?: throw Util.unexpectedNull("optInStatus", "optInStatus", reader),
                predictions
        ).apply {
            // expiresAt is set after construction rather than passed to it; with no expireTime key
            // in the input, it keeps whatever value HeroCache gave it when built.
            this.expiresAt = expireTime ?: this.expiresAt
        }
    }

    override fun toJson(writer: JsonWriter, value_: HeroCache?) {
        if (value_ == null) {
            // Null is refused here, so callers that may hold no value must use the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeFrame")
        timeFrameAdapter.toJson(writer, value_.timeFrame)
        writer.name("monthly")
        monthlyAdapter.toJson(writer, value_.monthly)
        writer.name("remainingDays")
        intAdapter.toJson(writer, value_.remainingDays)
        writer.name("totalDays")
        intAdapter.toJson(writer, value_.totalDays)
        writer.name("optInStatus")
        optInStatusAdapter.toJson(writer, value_.optInStatus)
        writer.name("predictions")
        predictionsAdapter.toJson(writer, value_.predictions)
        writer.name("expireTime")
        // The expiresAt property is stored under the key expireTime, which is the key fromJson
        // reads back into expiresAt, so a write followed by a read keeps the expiry.
        expireTimeAdapter.toJson(writer, value_.expiresAt)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("HeroCache").append(')').toString()
    }
}
