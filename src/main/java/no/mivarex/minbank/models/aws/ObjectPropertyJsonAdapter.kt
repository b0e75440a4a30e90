/*
 * Converts ObjectProperty to and from a JSON object with displayLabel and displayValue, both read
 * and written through one String adapter. fromJson takes the keys in any order, skips unknown ones
 * and builds the object after the closing brace. A JSON null value or a missing key for either
 * field throws.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ObjectPropertyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ObjectProperty>() {

    /**
     * Index 0 is displayLabel and 1 is displayValue, matching the when branches below.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("displayLabel", "displayValue")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "displayLabel")

    override fun fromJson(reader: JsonReader): ObjectProperty {
        var displayLabel: String? = null
        var displayValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null fails here with unexpectedNull; an empty string is accepted.
                0 -> displayLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayLabel",
                        "displayLabel", reader)
                1 -> displayValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayValue",
                        "displayValue", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so a key absent from the whole object throws
        // missingProperty; for example {"displayLabel":"A"} fails on displayValue.
        return ObjectProperty(
                displayLabel = displayLabel
                        ?: throw Util.missingProperty("displayLabel", "displayLabel", reader),
                displayValue = displayValue
                        ?: throw Util.missingProperty("displayValue", "displayValue", reader)
                             )
    }

    override fun toJson(writer: JsonWriter, value_: ObjectProperty?): Unit =
            writer.run {
                // Refuses null; wrap with nullSafe() to write JSON null.
                if (value_ == null) {
                    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                beginObject()
                name("displayLabel")
                stringAdapter.toJson(this, value_.displayLabel)
                name("displayValue")
                stringAdapter.toJson(this, value_.displayValue)
                endObject()
            }


    override fun toString(): String =
            StringBuilder(36).append("GeneratedJsonAdapter(").append("ObjectProperty").append(')').toString()
}
