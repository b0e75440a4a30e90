/*
 * Reads and writes FilterMetaData JSON objects with Moshi, collecting keys in any order into
 * locals and constructing the data class once the object closes. key, displayValue and count are
 * required, while displayLabel may be null or absent. Writing emits the four keys in declaration
 * order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<FilterMetaData>() {
    /**
     * Index order here drives the numbered branches in fromJson.
     */
    private val options = JsonReader.Options.of("key", "displayValue", "displayLabel", "count")

    /**
     * Shared by key and displayValue.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "key")
    private val displayLabelAdapter = moshi.adapter<String>(String::class.java, emptySet(), "displayLabel")
    private val countAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "count")

    override fun toString(): String = "GeneratedJsonAdapter(FilterMetaData)"

    override fun fromJson(reader: JsonReader): FilterMetaData {
        var key: String? = null
        var displayValue: String? = null
        var displayLabel: String? = null
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails here; a missing key is only detected
                // after endObject.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> displayValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayValue", "displayValue", reader)
                // displayLabel is optional, so null is stored as is.
                2 -> displayLabel = displayLabelAdapter.fromJson(reader)
                3 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    // Unrecognised keys are consumed and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"key":"k","displayValue":"v","count":3} yields FilterMetaData(k, v, null, 3);
        // without count this throws missingProperty for count.
        return FilterMetaData(
            key ?: throw Util.missingProperty("key", "key", reader),
            displayValue ?: throw Util.missingProperty("displayValue", "displayValue", reader),
            displayLabel,
            count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FilterMetaData?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("key"); stringAdapter.toJson(writer, value_.key)
        writer.name("displayValue"); stringAdapter.toJson(writer, value_.displayValue)
        writer.name("displayLabel"); displayLabelAdapter.toJson(writer, value_.displayLabel)
        writer.name("count"); countAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
