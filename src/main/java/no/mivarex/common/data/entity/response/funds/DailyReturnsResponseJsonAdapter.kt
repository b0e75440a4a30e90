/*
 * Reads and writes DailyReturnsResponse as a JSON object with four keys. fromJson walks the object
 * once, matching each key against options and parsing its value with one of three delegate
 * adapters that are looked up from moshi when this adapter is built. It builds the object only if
 * every key was seen. toJson writes the same four keys in fixed order through the same delegates.
 * Unknown keys are skipped, and a repeated key keeps its last value.
 */
package no.mivarex.common.data.entity.response.funds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

internal class DailyReturnsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyReturnsResponse>() {

    override fun fromJson(reader: JsonReader): DailyReturnsResponse {
        reader.beginObject()
        var updatedDate: String? = null
        var returnOfInvestment: MoneyResponse? = null
        var returnPercent: String? = null
        var isTradingDay: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so the cases 0 to 3 must stay in
            // the same order as the names listed there; -1 means the key is not one of them.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once here, while an absent key fails only after
                // the whole object has been read.
                0 -> updatedDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updatedDate", "updatedDate", reader)
                1 -> returnOfInvestment = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "returnOfInvestment", "returnOfInvestment", reader
                )
                2 -> returnPercent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("returnPercent", "returnPercent", reader)
                3 -> isTradingDay = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isTradingDay", "isTradingDay", reader)
                -1 -> {
                    // Both the name and its value must be skipped to leave the reader at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null at this point means its key never appeared, and missingProperty
        // reports that key.
        return DailyReturnsResponse(
            updatedDate = updatedDate ?: throw Util.missingProperty("updatedDate", "updatedDate", reader),
            returnOfInvestment = returnOfInvestment ?: throw Util.missingProperty("returnOfInvestment", "returnOfInvestment", reader),
            returnPercent = returnPercent ?: throw Util.missingProperty("returnPercent", "returnPercent", reader),
            isTradingDay = isTradingDay ?: throw Util.missingProperty("isTradingDay", "isTradingDay", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DailyReturnsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updatedDate")
        stringAdapter.toJson(writer, value.updatedDate)
        writer.name("returnOfInvestment")
        moneyResponseAdapter.toJson(writer, value.returnOfInvestment)
        writer.name("returnPercent")
        stringAdapter.toJson(writer, value.returnPercent)
        writer.name("isTradingDay")
        booleanAdapter.toJson(writer, value.isTradingDay)
        writer.endObject()
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "updatedDate", "returnOfInvestment", "returnPercent", "isTradingDay"
    )

    /**
     * Shared by both String properties, updatedDate and returnPercent.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "updatedDate"
    )

    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(
        MoneyResponse::class.java, emptySet(), "returnOfInvestment"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isTradingDay"
    )

    /**
     * 42 is the exact length of GeneratedJsonAdapter(DailyReturnsResponse): 21 + 20 + 1
     * characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DailyReturnsResponse").append(')')
    }
}
