/*
 * Converts TalteZoValidValueResponse to and from a JSON object with the required string keys key
 * and value, skipping any other keys. Both fields go through one String delegate. Each is checked
 * for an explicit null while reading and for absence once the object ends.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TalteZoValidValueResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TalteZoValidValueResponse>() {
    private val options = JsonReader.Options.of("key", "value")

    /**
     * One String delegate serves both key and value.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): TalteZoValidValueResponse {
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("key", "key", reader)
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"key":"a"} gets through the loop but fails here because value never
        // appeared.
        return TalteZoValidValueResponse(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TalteZoValidValueResponse?) {
        // Writing a null response is refused; wrap the adapter with nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * Capacity 55 only presizes the builder; the text reads
     * GeneratedJsonAdapter(TalteZoValidValueResponse).
     */
    override fun toString(): String =
        buildString(55) { append("GeneratedJsonAdapter(").append("TalteZoValidValueResponse").append(')') }
}
