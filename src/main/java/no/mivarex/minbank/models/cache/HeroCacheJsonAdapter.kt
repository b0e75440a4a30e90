package no.mivarex.minbank.models.cache

import nd.JsonAdapter
import nd.JsonReader
import nd.JsonWriter
import nd.Moshi
import nd.Types
import pd.Util

class HeroCacheJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeroCache>() {
    /**
     * Each name's position in this list is its branch number in fromJson's when. Reordering the
     * list changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("timeFrame",
            "monthly", "remainingDays", "totalDays", "optInStatus", "predictions", "expireTime")

    private val timeFrameAdapter: JsonAdapter<List<Int>?> = moshi.f(Types.j(List::class.java, Int::class.javaObjectType),
            emptySet(), "timeFrame")

    private val monthlyAdapter: JsonAdapter<Boolean> = moshi.f(Boolean::class.java, emptySet(),
            "monthly")

    /**
     * This adapter is shared by remainingDays and totalDays, since both are plain Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.java, emptySet(), "remainingDays")

    private val optInStatusAdapter: JsonAdapter<String> = moshi.f(String::class.java, emptySet(),
            "optInStatus")

    private val predictionsAdapter: JsonAdapter<List<HeroAccountCache>?> = moshi.f(Types.j(List::class.java,
            HeroAccountCache::class.java), emptySet(), "predictions")

    private val expireTimeAdapter: JsonAdapter<Long> = moshi.f(Long::class.java, emptySet(),
            "expireTime")

    override fun fromJson(reader: JsonReader): HeroCache {
        reader.c()
        var timeFrame: List<Int>? = null
        var monthly: Boolean? = null
        var remainingDays: Int? = null
        var totalDays: Int? = null
        var optInStatus: String? = null
        var predictions: List<HeroAccountCache>? = null
        var expireTime: Long? = null
        while (reader.k()) {
            when (reader.S(options)) {
                -1 -> {
                    // A result of -1 means the key is not in options, and no field is set for it.
                    reader.i0()
                    reader.k0()
                }
                0 -> {
                    // timeFrame and predictions may stay null, so a JSON null or a missing key is
                    // accepted for them.
                    timeFrame = timeFrameAdapter.fromJson(reader)
                }
                1 -> {
                    monthly = monthlyAdapter.fromJson(reader)
                    // An explicit null for a required field throws at once. A missing key throws
                    // only later, when HeroCache is built.
                    if (monthly == null) {
                        throw Util.x("monthly", "monthly", reader)
                    }
                }
                2 -> {
                    remainingDays = intAdapter.fromJson(reader)
                    if (remainingDays == null) {
                        throw Util.x("remainingDays", "remainingDays", reader)
                    }
                }
                3 -> {
                    totalDays = intAdapter.fromJson(reader)
                    if (totalDays == null) {
                        throw Util.x("totalDays", "totalDays", reader)
                    }
                }
                4 -> {
                    optInStatus = optInStatusAdapter.fromJson(reader)
                    if (optInStatus == null) {
                        throw Util.x("optInStatus", "optInStatus", reader)
                    }
                }
                5 -> {
                    predictions = predictionsAdapter.fromJson(reader)
                }
                6 -> {
                    expireTime = expireTimeAdapter.fromJson(reader)
                    if (expireTime == null) {
                        throw Util.x("expireTime", "expireTime", reader)
                    }
                }
            }
        }
        reader.h()
        return HeroCache(
                timeFrame,
                monthly ?: throw Util.o("monthly", "monthly", reader),
                remainingDays ?: throw Util.o("remainingDays", "remainingDays", reader),
                totalDays ?: throw Util.o("totalDays", "totalDays", reader),
                optInStatus ?: throw Util.o("optInStatus", "optInStatus", reader),
                predictions
        ).apply {
            // A missing expireTime keeps the expiresAt value HeroCache already holds instead of
            // failing.
            this.expiresAt = expireTime ?: this.expiresAt
        }
    }

    override fun toJson(writer: JsonWriter, value_: HeroCache?) {
        // Null values are rejected here. A nullable HeroCache needs this adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.q("timeFrame")
        timeFrameAdapter.toJson(writer, value_.timeFrame)
        writer.q("monthly")
        monthlyAdapter.toJson(writer, value_.monthly)
        writer.q("remainingDays")
        intAdapter.toJson(writer, value_.remainingDays)
        writer.q("totalDays")
        intAdapter.toJson(writer, value_.totalDays)
        writer.q("optInStatus")
        optInStatusAdapter.toJson(writer, value_.optInStatus)
        writer.q("predictions")
        predictionsAdapter.toJson(writer, value_.predictions)
        writer.q("expireTime")
        // expiresAt is written under "expireTime", the key fromJson reads, so the expiry survives
        // a round trip.
        expireTimeAdapter.toJson(writer, value_.expiresAt)
        writer.l()
    }

    override fun toString(): String {
        // The result "GeneratedJsonAdapter(HeroCache)" is 31 characters, which matches the initial
        // capacity.
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("HeroCache").append(')').toString()
    }
}
