/*
 * Converts InsuranceDetailsRequest to and from a JSON object whose only known key, id, may be
 * absent or null. fromJson keeps whatever the nullable String adapter returns, so a missing key
 * and an explicit null both give id = null, and unknown keys are skipped.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InsuranceDetailsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InsuranceDetailsRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    override fun fromJson(reader: JsonReader): InsuranceDetailsRequest {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here, unlike required fields; a repeated id keeps the last value.
                0 -> id = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return InsuranceDetailsRequest(
            id = id,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: InsuranceDetailsRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        // A null id is still handed to the writer, whose serializeNulls setting decides whether
        // the pair appears.
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 is 21 for the prefix, 23 for the type name and 1 for the parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("InsuranceDetailsRequest")
            append(')')
        }
    }
}
