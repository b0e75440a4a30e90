/*
 * Reads and writes InternationalRecipientPostResponse as a JSON object that carries one required
 * recipientId string. fromJson ignores every other name. toJson goes through writeResponse, which
 * writes only recipientId.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InternationalRecipientPostResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InternationalRecipientPostResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("recipientId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "recipientId",
        )

    override fun toString(): String {
        // 56 is the exact length: 21 for the prefix, 34 for the class name and 1 for the
        // parenthesis.
        val stringBuilder = StringBuilder(56)
        stringBuilder.append("GeneratedJsonAdapter(")
        stringBuilder.append("InternationalRecipientPostResponse")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun fromJson(reader: JsonReader): InternationalRecipientPostResponse {
        reader.beginObject()

        var recipientId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                // A later recipientId overrides an earlier one, while an explicit null fails at
                // once instead of falling through to the missing check.
                0 -> recipientId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recipientId", "recipientId", reader)
            }
        }

        reader.endObject()

        // An empty object {}, or one with only unknown names, reaches here with recipientId still
        // null and fails.
        val mappedRecipientId =
            recipientId
                ?: throw Util.missingProperty("recipientId", "recipientId", reader)

        return InternationalRecipientPostResponse(mappedRecipientId)
    }

    fun writeResponse(
        writer: JsonWriter,
        response: InternationalRecipientPostResponse?,
    ) {
        // Passing null fails before beginObject, so nothing is written.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("recipientId")
        stringAdapter.toJson(writer, response.recipientId)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: InternationalRecipientPostResponse?) {
        writeResponse(writer, value)
    }
}
