/*
 * Maps QuasaLioInfoResponse to and from a JSON object of three required strings: uploadUrl,
 * documentId and contentType. fromJson collects each value into a local and skips unknown keys,
 * then passes all three to the constructor. toJson writes them back in the same order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class QuasaLioInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuasaLioInfoResponse>() {
    /**
     * Positions 0, 1 and 2 here line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uploadUrl", "documentId", "contentType")

    /**
     * One non-null String adapter is reused for all three properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uploadUrl")

    override fun fromJson(reader: JsonReader): QuasaLioInfoResponse {
        var uploadUrl: String? = null
        var documentId: String? = null
        var contentType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each of the three keys rejects an explicit JSON null with unexpectedNull, naming
                // the key in the error.
                0 -> uploadUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadUrl",
                    "uploadUrl", reader)
                1 -> documentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId",
                    "documentId", reader)
                2 -> contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType",
                    "contentType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order, so an object lacking both uploadUrl and
        // contentType reports uploadUrl.
        return QuasaLioInfoResponse(
            uploadUrl = uploadUrl ?: throw Util.missingProperty("uploadUrl", "uploadUrl", reader),
            documentId = documentId ?: throw Util.missingProperty("documentId", "documentId", reader),
            contentType = contentType ?: throw Util.missingProperty("contentType", "contentType",
                reader)
        )
    }

    /**
     * A null value throws rather than producing JSON null; wrap the adapter with nullSafe to allow
     * it.
     */
    override fun toJson(writer: JsonWriter, value_: QuasaLioInfoResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uploadUrl")
        stringAdapter.toJson(writer, value_.uploadUrl)

        writer.name("documentId")
        stringAdapter.toJson(writer, value_.documentId)

        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)

        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("QuasaLioInfoResponse").append(')')
    }
}
