/*
 * Converts FundReturnsResponse to and from a JSON object with six keys using Moshi. Each value
 * goes through a child adapter that is resolved from the Moshi instance when this adapter is
 * built. toJson always writes all six keys in a fixed order. fromJson gathers values into local
 * nullables and uses a bit mask to record whether the optional list was seen. It then builds the
 * object either through the primary constructor or through a reflective defaults constructor that
 * is looked up once and cached.
 */
package no.mivarex.common.data.entity.response.funds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * GENERATED
 */
class FundReturnsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FundReturnsResponse>() {
    /**
     * selectName returns the position of a key in this list, so the numbered branches in fromJson
     * depend on this exact order. Reordering these strings without renumbering those branches
     * would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dailyReturnsLastWeek",
        "lastDayReturn",
        "lastDayReturnPercent",
        "lastWeekReturn",
        "lastTradingDate",
        "lastWeekReturnPercent",
    )

    /**
     * Built as a parameterized List<DailyReturnsResponse> type, because a raw List class would
     * lose the element type needed to decode each entry.
     */
    private val dailyReturnsLastWeekAdapter: JsonAdapter<List<DailyReturnsResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DailyReturnsResponse::class.java,
            ),
            emptySet(),
            "dailyReturnsLastWeek",
        )

    /**
     * A single MoneyResponse adapter serves both lastDayReturn and lastWeekReturn.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(
            MoneyResponse::class.java,
            emptySet(),
            "lastDayReturn",
        )

    /**
     * Shared by the three String fields: lastDayReturnPercent, lastTradingDate and
     * lastWeekReturnPercent.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "lastDayReturnPercent",
        )

    /** Needed for reflection **/
    @Volatile
    private var constructorRef: Constructor<FundReturnsResponse>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: FundReturnsResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written on every call, including the list, so reading the output back
        // never relies on a default.
        writer.beginObject()
        writer.name("dailyReturnsLastWeek")
        dailyReturnsLastWeekAdapter.toJson(writer, value_.dailyReturnsLastWeek)
        writer.name("lastDayReturn")
        moneyResponseAdapter.toJson(writer, value_.lastDayReturn)
        writer.name("lastDayReturnPercent")
        stringAdapter.toJson(writer, value_.lastDayReturnPercent)
        writer.name("lastWeekReturn")
        moneyResponseAdapter.toJson(writer, value_.lastWeekReturn)
        writer.name("lastTradingDate")
        stringAdapter.toJson(writer, value_.lastTradingDate)
        writer.name("lastWeekReturnPercent")
        stringAdapter.toJson(writer, value_.lastWeekReturnPercent)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FundReturnsResponse {
        var dailyReturnsLastWeek: List<DailyReturnsResponse>? = null
        var lastDayReturn: MoneyResponse? = null
        var lastDayReturnPercent: String? = null
        var lastWeekReturn: MoneyResponse? = null
        var lastTradingDate: String? = null
        var lastWeekReturnPercent: String? = null
        // mask0 starts with every bit set (-1). Bit 0 stands for dailyReturnsLastWeek and is
        // cleared only when that key is read, which tells the defaults constructor that a real
        // value was supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys are not rejected; a later occurrence overwrites the value stored for
            // the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null here throws instead of falling back to a default. Only
                    // an absent key leaves the default in play.
                    dailyReturnsLastWeek = (
                        dailyReturnsLastWeekAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "dailyReturnsLastWeek",
                                "dailyReturnsLastWeek",
                                reader,
                            )
                        )
                    // Example: -1 (0xffffffff) and 0xfffffffe gives 0xfffffffe, which is -2. After
                    // the loop, mask0 is therefore either -1 or -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                // This and the following four fields are required. A JSON null throws
                // unexpectedNull at once, while an absent key is caught after the loop by
                // missingProperty.
                1 -> lastDayReturn =
                    moneyResponseAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "lastDayReturn",
                        "lastDayReturn",
                        reader,
                    )

                2 -> lastDayReturnPercent =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "lastDayReturnPercent",
                        "lastDayReturnPercent",
                        reader,
                    )

                3 -> lastWeekReturn =
                    moneyResponseAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "lastWeekReturn",
                        "lastWeekReturn",
                        reader,
                    )

                4 -> lastTradingDate =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "lastTradingDate",
                        "lastTradingDate",
                        reader,
                    )

                5 -> lastWeekReturnPercent =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "lastWeekReturnPercent",
                        "lastWeekReturnPercent",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This branch runs only when the list key was read. The unchecked cast holds because the
        // list branch above never stores null.
        if (mask0 == 0xfffffffe.toInt()) {
            // Non-null value `dailyReturnsLastWeek` was found.
            @Suppress("UNCHECKED_CAST")
            return FundReturnsResponse(
                dailyReturnsLastWeek = dailyReturnsLastWeek as List<DailyReturnsResponse>,
                lastDayReturn = lastDayReturn ?: throw missingProperty(
                    "lastDayReturn",
                    "lastDayReturn",
                    reader,
                ),
                lastDayReturnPercent = lastDayReturnPercent ?: throw missingProperty(
                    "lastDayReturnPercent",
                    "lastDayReturnPercent",
                    reader,
                ),
                lastWeekReturn = lastWeekReturn ?: throw missingProperty(
                    "lastWeekReturn",
                    "lastWeekReturn",
                    reader,
                ),
                lastTradingDate = lastTradingDate ?: throw missingProperty(
                    "lastTradingDate",
                    "lastTradingDate",
                    reader,
                ),
                lastWeekReturnPercent = lastWeekReturnPercent ?: throw missingProperty(
                    "lastWeekReturnPercent",
                    "lastWeekReturnPercent",
                    reader,
                ),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val constructorRef =
                this.constructorRef ?: (
                    FundReturnsResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        MoneyResponse::class.java,
                        String::class.java,
                        MoneyResponse::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    )
                    ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask and a null
            // DefaultConstructorMarker. With mask0 = -1, bit 0 is set, so the class default
            // replaces the null passed for dailyReturnsLastWeek. A missing required field throws
            // before the constructor is invoked. Concurrent first calls may each perform the
            // lookup, which only repeats the same work.
            return constructorRef.newInstance(
                dailyReturnsLastWeek,
                lastDayReturn ?: throw missingProperty("lastDayReturn", "lastDayReturn", reader),
                lastDayReturnPercent ?: throw missingProperty(
                    "lastDayReturnPercent",
                    "lastDayReturnPercent",
                    reader,
                ),
                lastWeekReturn ?: throw missingProperty(
                    "lastWeekReturn",
                    "lastWeekReturn",
                    reader,
                ),
                lastTradingDate ?: throw missingProperty(
                    "lastTradingDate",
                    "lastTradingDate",
                    reader,
                ),
                lastWeekReturnPercent ?: throw missingProperty(
                    "lastWeekReturnPercent",
                    "lastWeekReturnPercent",
                    reader,
                ),
                mask0,
                null,
            )
        }
    }

    /**
     * A capacity of 41 matches the length of GeneratedJsonAdapter(FundReturnsResponse): 20 + 1 +
     * 19 + 1 characters.
     */
    override fun toString(): String {
        return buildString(
            capacity = 41,
        ) {
            append("GeneratedJsonAdapter").append('(').append("FundReturnsResponse").append(')')
        }
    }
}
