/*
 * Converts TextInput to and from a JSON object with keys id and text, using one Moshi String
 * adapter per field; toJson forwards to writeTextInput. When reading, id must be present and
 * non-null. text has no null check, so an absent text leaves it null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextInputJsonAdapter(moshi: Moshi) : JsonAdapter<TextInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun toJson(writer: JsonWriter, value_: TextInput?) {
        writeTextInput(writer, value_)
    }

    override fun fromJson(reader: JsonReader): TextInput {
        reader.beginObject()

        var id: String? = null
        var text: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for id, 1 for text and -1 for any other key, whose name and value
            // are both skipped; a key that appears twice overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> text = textAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The missing-id check runs only after endObject, so the whole object is consumed first.
        return TextInput(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text,
        )
    }

    fun writeTextInput(writer: JsonWriter, value_: TextInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("TextInput").append(')').toString()
    }
}
