/*
 * Reads and writes TimeFrame as a JSON object with fromDate and toDate, using one LocalDate
 * adapter from the Moshi instance for both fields. fromJson needs both dates. An explicit null
 * throws at once, and an absent key throws after the object closes. writeTimeFrame always writes
 * both keys in a fixed order.
 */
package no.mivarex.minbank.models.aws

import java.time.LocalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeFrameJsonAdapter(moshi: Moshi) : JsonAdapter<TimeFrame>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fromDate", "toDate")

    /**
     * The Moshi instance must supply a LocalDate adapter; this one instance decodes and encodes
     * both dates.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "fromDate")

    override fun toJson(writer: JsonWriter, value_: TimeFrame?) {
        writeTimeFrame(writer, value_)
    }

    override fun fromJson(reader: JsonReader): TimeFrame {
        reader.beginObject()

        var fromDate: LocalDate? = null
        var toDate: LocalDate? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> fromDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromDate", "fromDate", reader)
                1 -> toDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toDate", "toDate", reader)
            }
        }
        reader.endObject()
        return TimeFrame(
            fromDate = fromDate ?: throw Util.missingProperty("fromDate", "fromDate", reader),
            toDate = toDate ?: throw Util.missingProperty("toDate", "toDate", reader),
        )
    }

    fun writeTimeFrame(writer: JsonWriter, value_: TimeFrame?) {
        // A null TimeFrame is rejected; callers that need null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fromDate")
        localDateAdapter.toJson(writer, value_.fromDate)
        writer.name("toDate")
        localDateAdapter.toJson(writer, value_.toDate)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 31 equals the length of GeneratedJsonAdapter(TimeFrame), which is 21 + 9 + 1
        // characters.
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("TimeFrame").append(')').toString()
    }
}
