/*
 * Converts ChipInput to and from JSON, reading and writing only id and values. The type is fixed
 * by the class and value is never serialized, so after a round trip value is null again.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChipInputJsonAdapter(moshi: Moshi) : JsonAdapter<ChipInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "values")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id")
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "values")

    override fun fromJson(reader: JsonReader): ChipInput {
        reader.beginObject()
        var id: String? = null
        var values: List<String>? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                // The values field is optional: a JSON null and an absent key both yield null,
                // while id must be present and non-null.
                1 -> values = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChipInput(id = id ?: throw Util.missingProperty("id", "id", reader), values = values)
    }

    override fun toJson(writer: JsonWriter, value: ChipInput?) {
        writeChipInput(writer, value)
    }

    /**
     * A null ChipInput throws NullPointerException. The values name is always written, even when
     * the list is null.
     */
    fun writeChipInput(writer: JsonWriter, value: ChipInput?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("values")
        listAdapter.toJson(writer, value.values)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChipInput)"
    }
}
