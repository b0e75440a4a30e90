/*
 * Converts ReceiptPollingResponse to and from a JSON object with three keys. The status goes
 * through the Moshi adapter for ReceiptUploadStatus, and both string fields share one string
 * adapter. fromJson accepts keys in any order and skips unknown ones. It requires uploadStatus to
 * be present and non-null, while receiptId and domainReferenceId may be null or absent. toJson
 * writes all three names in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ReceiptPollingResponse]
 */
class ReceiptPollingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReceiptPollingResponse>() {
    /**
     * selectName returns the index of the matched name, so this order must match the branch
     * numbers in fromJson. Reordering only one side would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of("uploadStatus", "receiptId", "domainReferenceId")
    private val uploadStatusAdapter = moshi.adapter<ReceiptUploadStatus>(
        ReceiptUploadStatus::class.java, emptySet(), "uploadStatus")
    /**
     * This one adapter serves both receiptId and domainReferenceId.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "receiptId")

    override fun fromJson(reader: JsonReader): ReceiptPollingResponse? {
        reader.beginObject()

        var uploadStatus: ReceiptUploadStatus? = null
        var receiptId: String? = null
        var domainReferenceId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for uploadStatus fails here at once, unlike the two string keys.
                0 -> uploadStatus = uploadStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "uploadStatus",
                        "uploadStatus",
                        reader
                    )
                // There is no null check, so "receiptId": null ends the same as a missing key. A
                // repeated key keeps its last value.
                1 -> receiptId = stringAdapter.fromJson(reader)
                2 -> domainReferenceId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Index -1 means the name is not in options. Both the name and its value must
                    // be consumed so that the reader is left at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only uploadStatus is checked after the object closes. A missing key throws
        // missingProperty.
        return ReceiptPollingResponse(
            uploadStatus = uploadStatus ?: throw Util.missingProperty(
                "uploadStatus",
                "uploadStatus",
                reader
            ),
            receiptId = receiptId,
            domainReferenceId = domainReferenceId
        )
    }

    override fun toJson(writer: JsonWriter, value: ReceiptPollingResponse?) {
        // The adapter rejects null itself; nullable callers need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uploadStatus")
        uploadStatusAdapter.toJson(writer, value.uploadStatus)
        writer.name("receiptId")
        stringAdapter.toJson(writer, value.receiptId)
        writer.name("domainReferenceId")
        stringAdapter.toJson(writer, value.domainReferenceId)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact length of "GeneratedJsonAdapter(ReceiptPollingResponse)": 20 + 1 + 22 +
        // 1.
        return buildString(44) {
            append("GeneratedJsonAdapter").append('(').append("ReceiptPollingResponse").append(')')
        }
    }
}
