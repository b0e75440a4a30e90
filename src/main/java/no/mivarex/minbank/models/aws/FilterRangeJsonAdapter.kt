/*
 * Converts FilterRange JSON objects with Moshi, reading min and max through one untyped adapter so
 * each bound keeps whatever JSON shape it had. Both bounds are required and neither may be null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterRangeJsonAdapter(moshi: Moshi) : JsonAdapter<FilterRange>() {
    private val options = JsonReader.Options.of("min", "max")

    /**
     * Moshi's Object adapter returns JSON numbers as Double, so {"min":0,"max":500} gives min 0.0
     * and max 500.0; strings stay String.
     */
    private val objectAdapter = moshi.adapter<Any>(Any::class.java, emptySet(), "min")

    override fun toString(): String = "GeneratedJsonAdapter(FilterRange)"

    override fun fromJson(reader: JsonReader): FilterRange {
        var min: Any? = null
        var max: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> min = objectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
                1 -> max = objectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object with only min throws missingProperty for max here.
        return FilterRange(
            min ?: throw Util.missingProperty("min", "min", reader),
            max ?: throw Util.missingProperty("max", "max", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FilterRange?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // On write the untyped adapter picks a serializer from each bound's runtime type.
        writer.name("min"); objectAdapter.toJson(writer, value_.min)
        writer.name("max"); objectAdapter.toJson(writer, value_.max)
        writer.endObject()
    }
}
