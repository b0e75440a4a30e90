/*
 * Reads and writes QuasaLioResultRequest as a JSON object with the keys documentId and
 * contentType. One String adapter serves both fields. fromJson accepts keys in any order and skips
 * unknown ones, but throws if either field is missing or null. toJson always writes documentId
 * first.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuasaLioResultRequestJsonAdapter(moshi: Moshi) : JsonAdapter<QuasaLioResultRequest>() {

    /**
     * Positions in this list give the numbers selectName returns: documentId is 0 and contentType
     * is 1.
     */
    private val options = JsonReader.Options.of(
        "documentId",
        "contentType",
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "documentId")

    override fun toString(): String = "GeneratedJsonAdapter(QuasaLioResultRequest)"

    override fun fromJson(reader: JsonReader): QuasaLioResultRequest {
        var documentId: String? = null
        var contentType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> documentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId", "documentId", reader)
                1 -> contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType", "contentType", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks for missing keys run after endObject, so a key may appear anywhere;
        // {"documentId":"a"} fails here for contentType.
        if (documentId == null) throw Util.missingProperty("documentId", "documentId", reader)
        if (contentType == null) throw Util.missingProperty("contentType", "contentType", reader)

        return QuasaLioResultRequest(documentId = documentId, contentType = contentType)
    }

    override fun toJson(writer: JsonWriter, value: QuasaLioResultRequest?) {
        // A null value is refused, so callers that need null output must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("documentId")
        stringAdapter.toJson(writer, value.documentId)

        writer.name("contentType")
        stringAdapter.toJson(writer, value.contentType)

        writer.endObject()
    }
}
