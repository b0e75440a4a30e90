/*
 * Reads and writes the one-field QuasaLioInfoRequest JSON object with Moshi, skipping unrecognised
 * keys and building the result once the object is closed.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Handles QuasaLioInfoRequest, whose single property contentType must be present and non-null.
 */
public class QuasaLioInfoRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuasaLioInfoRequest>() {
    /**
     * Its single entry gives index 0 in fromJson; every other name selects -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "contentType")

    override fun fromJson(reader: JsonReader): QuasaLioInfoRequest {
        var contentType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, while an absent key is caught after the
                // loop by missingProperty.
                0 -> contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType", "contentType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the contentType key is repeated, the last value read is kept.
        return QuasaLioInfoRequest(
            contentType = contentType ?: throw Util.missingProperty("contentType", "contentType", reader)
        )
    }

    /**
     * Throws on a null value instead of writing JSON null, so callers that need nulls must go
     * through nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: QuasaLioInfoRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)

        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("QuasaLioInfoRequest").append(')')
    }
}
