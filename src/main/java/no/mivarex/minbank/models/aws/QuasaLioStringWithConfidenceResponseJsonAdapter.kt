/*
 * Converts QuasaLioStringWithConfidenceResponse between Kotlin and a JSON object holding value and
 * confidence strings. Both keys go through one String adapter. Parsing accepts any key order and
 * extra keys but rejects missing or null fields. Writing emits value and then confidence.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuasaLioStringWithConfidenceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QuasaLioStringWithConfidenceResponse>() {

    private val options = JsonReader.Options.of(
        "value",
        "confidence"
    )
    /**
     * One adapter is shared by both fields because they have the same type.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(QuasaLioStringWithConfidenceResponse)"

    override fun fromJson(reader: JsonReader): QuasaLioStringWithConfidenceResponse {
        var value: String? = null
        var confidence: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name the property as value__ and the JSON key as value.
                0 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> confidence = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confidence", "confidence", reader)
                -1 -> {
                    // For input like {"value":"x","confidence":"0.9","page":2}, page gets no index
                    // and is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (value == null) throw Util.missingProperty("value__", "value", reader)
        if (confidence == null) throw Util.missingProperty("confidence", "confidence", reader)

        // Reaching this line means both fields were found non-null, so the example above gives
        // value x and confidence 0.9.
        return QuasaLioStringWithConfidenceResponse(value = value, confidence = confidence)
    }

    override fun toJson(writer: JsonWriter, value: QuasaLioStringWithConfidenceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)

        writer.name("confidence")
        stringAdapter.toJson(writer, value.confidence)

        writer.endObject()
    }
}
