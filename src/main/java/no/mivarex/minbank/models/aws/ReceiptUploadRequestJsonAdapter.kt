/*
 * Converts ReceiptUploadRequest to and from a JSON object with three required string keys, all
 * read and written through one shared string adapter. fromJson accepts the keys in any order and
 * skips unknown ones. A null value fails during the loop with unexpectedNull, and an absent key
 * fails after the object closes with missingProperty. toJson always writes accountIdentifier,
 * contentType and transactionId in that order. Adding a field means updating options, the when
 * branches and the constructor call together.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ReceiptUploadRequest]
 */
class ReceiptUploadRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReceiptUploadRequest>() {
    /**
     * The positions here (0, 1, 2) are the branch numbers used in fromJson.
     */
    private val options = JsonReader.Options.of("accountIdentifier", "contentType", "transactionId")
    /**
     * Shared by all three fields, since each is a String.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "accountIdentifier")

    override fun fromJson(reader: JsonReader): ReceiptUploadRequest? {
        reader.beginObject()

        var accountIdentifier: String? = null
        var contentType: String? = null
        var transactionId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Every branch rejects a JSON null for its key right away. A repeated key simply
                // overwrites the earlier value.
                0 -> accountIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accountIdentifier",
                    "accountIdentifier",
                    reader
                )
                1 -> contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contentType",
                    "contentType",
                    reader
                )
                2 -> transactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "transactionId",
                    "transactionId",
                    reader
                )
                -1 -> {
                    // Index -1 covers any name not listed in options. The name and value are both
                    // skipped so the loop stays aligned on keys.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before any missing-key check runs.
        reader.endObject()
        // Missing keys are checked in field order. For example, {"contentType":"x"} reports
        // accountIdentifier first, not transactionId.
        return ReceiptUploadRequest(
            accountIdentifier = accountIdentifier ?: throw Util.missingProperty(
                "accountIdentifier",
                "accountIdentifier",
                reader
            ),
            contentType = contentType ?: throw Util.missingProperty(
                "contentType",
                "contentType",
                reader
            ),
            transactionId = transactionId ?: throw Util.missingProperty(
                "transactionId",
                "transactionId",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ReceiptUploadRequest?) {
        // Null input is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountIdentifier")
        stringAdapter.toJson(writer, value.accountIdentifier)
        writer.name("contentType")
        stringAdapter.toJson(writer, value.contentType)
        writer.name("transactionId")
        stringAdapter.toJson(writer, value.transactionId)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the length of "GeneratedJsonAdapter(ReceiptUploadRequest)": 20 + 1 + 20 + 1.
        return buildString(42) {
            append("GeneratedJsonAdapter").append('(').append("ReceiptUploadRequest").append(')')
        }
    }
}
