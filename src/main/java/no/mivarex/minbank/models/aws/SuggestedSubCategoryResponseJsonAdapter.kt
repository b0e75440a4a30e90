/*
 * Converts SuggestedSubCategoryResponse to and from a JSON object with the keys "code" and "name".
 * The constructor gets one delegate adapter per property from the given Moshi, and fromJson and
 * toJson pass each value through its delegate. fromJson reads the keys in any order into nullable
 * locals and builds the response only after the whole object is consumed.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestedSubCategoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuggestedSubCategoryResponse>() {
    /**
     * selectName returns the index of the matched key in this list, so 0 means "code" and 1 means
     * "name".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "name"
    )

    private val codeAdapter: JsonAdapter<SpendingSubCategoryCode> =
        moshi.adapter(
            SpendingSubCategoryCode::class.java,
            emptySet(),
            "code"
        )

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name"
        )

    override fun toString(): String {
        // The capacity of 50 is the exact length: 21 characters for "GeneratedJsonAdapter(", 28
        // for the class name and 1 for the closing parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("SuggestedSubCategoryResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SuggestedSubCategoryResponse {
        var code: SpendingSubCategoryCode? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one. An explicit
                // JSON null throws instead of being stored.
                0 -> code = codeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)

                1 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws and names that
        // property.
        return SuggestedSubCategoryResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuggestedSubCategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
