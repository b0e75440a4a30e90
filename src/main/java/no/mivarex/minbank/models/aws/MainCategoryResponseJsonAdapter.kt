/*
 * Converts MainCategoryResponse to and from a JSON object with the two required keys code and
 * name. The adapters for both fields are taken from the Moshi instance once, at construction.
 * fromJson gathers the values into nullable locals before it builds the response, so the order of
 * keys in the input does not matter. A JSON null for either key, or a key that never appears,
 * makes parsing throw instead of returning a partial object.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MainCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MainCategoryResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "name")

    private val codeAdapter: JsonAdapter<MainCategoryCode> =
        moshi.adapter<MainCategoryCode>(MainCategoryCode::class.java, emptySet(), "code")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): MainCategoryResponse {
        var code: MainCategoryCode? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for code, 1 for name and -1 for any other key. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    code = codeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MainCategoryResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MainCategoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length of the result: 21 characters for the prefix, 20 for the type
     * name and 1 for the bracket.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("MainCategoryResponse").append(')')
    }
}
