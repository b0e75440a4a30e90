/*
 * Converts a RecipientResponse to and from a JSON object with two required string keys, name and
 * accountNumber. fromJson walks the object's keys once and matches each against the options table
 * by index. It stores each value in a local and builds the data class only after the closing
 * brace, so key order in the input does not matter. toJson writes both keys in fixed order through
 * the one shared String adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class RecipientResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecipientResponse>() {
    /**
     * The position of each key here is the index matched in fromJson: 0 is name and 1 is
     * accountNumber, so reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "accountNumber")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "name")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RecipientResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RecipientResponse {
        var name: String? = null
        var accountNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                1 -> accountNumber = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecipientResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipientResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.endObject()
    }
}
