/*
 * Converts TalteZoAppAdditionalRequiredFieldRequest to and from JSON with Moshi, using a single
 * String adapter for both properties. fromJson matches keys by their index in options, skips
 * unknown keys, and after endObject requires both fieldName and fieldValue. toJson writes the two
 * properties in a fixed order and rejects a null request. The options order must match the when
 * branches.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TalteZoAppAdditionalRequiredFieldRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TalteZoAppAdditionalRequiredFieldRequest>() {
    /**
     * Index 0 maps to fieldName and 1 to fieldValue in the when below; any other key yields -1.
     */
    private val options = JsonReader.Options.of("fieldName", "fieldValue")

    /**
     * Shared by both properties; the fieldName label only names the lookup if it fails.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "fieldName")

    override fun toString(): String = "GeneratedJsonAdapter(TalteZoAppAdditionalRequiredFieldRequest)"

    override fun fromJson(reader: JsonReader): TalteZoAppAdditionalRequiredFieldRequest =
        reader.run {
            beginObject()
            var fieldName: String? = null
            var fieldValue: String? = null

            while (hasNext()) {
                when (selectName(options)) {
                    // A repeated key overwrites the earlier value, and a JSON null throws
                    // unexpectedNull.
                    0 -> {
                        fieldName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fieldName",
                            "fieldName",
                            reader,
                        )
                    }

                    1 -> {
                        fieldValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fieldValue",
                            "fieldValue",
                            reader,
                        )
                    }

                    -1 -> { // Unknown name, skip it.
                        // Drops both the unknown key and its full value so the reader stays
                        // aligned on the next entry.
                        skipName()
                        skipValue()
                    }
                }
            }

            endObject()

            // For example, {"fieldName":"a"} with no fieldValue passes the loop but throws
            // missingProperty for fieldValue here.
            TalteZoAppAdditionalRequiredFieldRequest(
                fieldName = fieldName ?: throw Util.missingProperty("fieldName", "fieldName", reader),
                fieldValue = fieldValue ?: throw Util.missingProperty("fieldValue", "fieldValue", reader),
            )
        }

    override fun toJson(writer: JsonWriter, request: TalteZoAppAdditionalRequiredFieldRequest?) {
        if (request == null) {
            // Null requests are refused outright; callers that need null output must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            name("fieldName")
            stringAdapter.toJson(writer, request.fieldName)

            name("fieldValue")
            stringAdapter.toJson(writer, request.fieldValue)
            endObject()
        }
    }
}
