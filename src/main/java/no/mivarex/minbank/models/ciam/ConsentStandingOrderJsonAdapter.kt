/*
 * Converts ConsentStandingOrder to and from a JSON object with Moshi and makes no null checks.
 * fromJson leaves any absent or null key as null and skips unknown keys.
 * writeConsentStandingOrder, reached through toJson, always writes all three names in the order
 * frequency, startDate, endDate.
 */
package no.mivarex.minbank.models.ciam

import java.time.LocalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConsentStandingOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentStandingOrder>() {
    /**
     * The branch indices in fromJson follow this order: frequency 0, startDate 1, endDate 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("frequency", "startDate",
        "endDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "frequency")

    /**
     * Moshi has no built-in LocalDate adapter, so the Moshi given must supply one or construction
     * fails. This single adapter decodes and encodes both startDate and endDate.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "startDate")

    /**
     * Capacity 42 equals the length of "GeneratedJsonAdapter(ConsentStandingOrder)": 21 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ConsentStandingOrder")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ConsentStandingOrder {
        var frequency: String? = null
        var startDate: LocalDate? = null
        var endDate: LocalDate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // frequency
                    frequency = stringAdapter.fromJson(reader)
                }
                1 -> {
                    // startDate
                    startDate = localDateAdapter.fromJson(reader)
                }
                2 -> {
                    // endDate
                    endDate = localDateAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"frequency":"a","extra":true} the result holds frequency a and null dates, and
        // extra is skipped.
        return ConsentStandingOrder(
            frequency = frequency,
            startDate = startDate,
            endDate = endDate
        )
    }

    fun writeConsentStandingOrder(writer: JsonWriter, order: ConsentStandingOrder?) {
        if (order == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("frequency")
        stringAdapter.toJson(writer, order.frequency)
        writer.name("startDate")
        localDateAdapter.toJson(writer, order.startDate)
        writer.name("endDate")
        localDateAdapter.toJson(writer, order.endDate)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: ConsentStandingOrder?) {
        writeConsentStandingOrder(writer, value)
    }
}
