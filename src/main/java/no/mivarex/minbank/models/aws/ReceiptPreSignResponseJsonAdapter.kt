/*
 * Converts ReceiptPreSignResponse to and from a JSON object whose only key is signedUrl. fromJson
 * skips unknown keys and throws when signedUrl is null or absent. toJson writes that single key
 * and refuses a null response.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ReceiptPreSignResponse]
 */
class ReceiptPreSignResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReceiptPreSignResponse>() {
    private val options = JsonReader.Options.of("signedUrl")
    private val signedUrlAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "signedUrl")

    override fun fromJson(reader: JsonReader): ReceiptPreSignResponse? {
        reader.beginObject()

        var signedUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here during the loop. An absent key is caught later, after
                // endObject.
                0 -> signedUrl = signedUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "signedUrl",
                    "signedUrl",
                    reader
                )
                -1 -> {
                    // Unknown names and their values are consumed whole, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the object is closed. If signedUrl never appeared, missingProperty is
        // thrown.
        return ReceiptPreSignResponse(
            signedUrl = signedUrl ?: throw Util.missingProperty(
                "signedUrl",
                "signedUrl",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ReceiptPreSignResponse?) {
        // A null response is an error; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signedUrl")
        signedUrlAdapter.toJson(writer, value.signedUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 matches "GeneratedJsonAdapter(ReceiptPreSignResponse)": 20 + 1 + 22 + 1 characters.
        return buildString(44) {
            append("GeneratedJsonAdapter").append('(').append("ReceiptPreSignResponse").append(')')
        }
    }
}
