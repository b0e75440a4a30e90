/*
 * Converts MultiSelectInput to and from JSON using only id and values. fromJson requires id but
 * lets values be null or absent. selectedValue and type are neither read nor written, so a parsed
 * object starts with selectedValue null and type MULTISELECT.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class MultiSelectInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MultiSelectInput>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "values")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val listAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "values")

    override fun fromJson(reader: JsonReader): MultiSelectInput {

        var id: String? = null
        var values: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Unlike id, there is no null check here: JSON null and a missing key both leave
                // values null.
                1 -> values = listAdapter.fromJson(reader)
                -1 -> {
                    // Any other key, including selectedValue or type, is skipped together with its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id is checked for absence; values is passed through as read.
        return MultiSelectInput(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                values = values
                               )
    }

    override fun toJson(writer: JsonWriter, value_: MultiSelectInput?): Unit =
            writer.run {
                // A null input throws; writing JSON null needs nullSafe().
                if (value_ == null) {
                    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }

                beginObject()
                name("id")
                stringAdapter.toJson(this, value_.id)
                name("values")
                listAdapter.toJson(this, value_.values)
                endObject()
            }


    override fun toString(): String =
            StringBuilder(38).append("GeneratedJsonAdapter(").append("MultiSelectInput").append(')').toString()
}
