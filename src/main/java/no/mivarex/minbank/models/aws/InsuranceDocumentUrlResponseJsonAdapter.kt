/*
 * Converts InsuranceDocumentUrlResponse to and from a JSON object with a single required url
 * string. Reading skips unknown keys, rejects a null url at once, and rejects a missing url after
 * the object closes. Writing always emits exactly the url key.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class InsuranceDocumentUrlResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InsuranceDocumentUrlResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "url",
        )

    override fun fromJson(reader: JsonReader): InsuranceDocumentUrlResponse {
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated url key keeps the last value read.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For an empty object, or one with only unknown keys, url is still null here and
        // missingProperty is thrown.
        return InsuranceDocumentUrlResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: InsuranceDocumentUrlResponse?,
    ) {
        // Rejected because value.url is read unconditionally below.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        // 50 is 21 prefix characters, 28 of type name and 1 parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("InsuranceDocumentUrlResponse")
            append(')')
        }
    }
}
