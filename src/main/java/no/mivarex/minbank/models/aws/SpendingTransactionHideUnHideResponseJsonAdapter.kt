/*
 * Converts SpendingTransactionHideUnHideResponse, an object with a single field, to and from JSON
 * with Moshi. fromJson reads only the "status" key and hands its value to an adapter for
 * SpendingReCategorisationStatus, while toJson hands off to writeHideUnHideResponse.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpendingTransactionHideUnHideResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SpendingTransactionHideUnHideResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status"
    )

    private val statusAdapter: JsonAdapter<SpendingReCategorisationStatus> =
        moshi.adapter(
            SpendingReCategorisationStatus::class.java,
            emptySet(),
            "status"
        )

    override fun toJson(writer: JsonWriter, value: SpendingTransactionHideUnHideResponse?) {
        writeHideUnHideResponse(writer, value)
    }

    override fun fromJson(reader: JsonReader): SpendingTransactionHideUnHideResponse {
        reader.beginObject()
        // status is required: an explicit JSON null throws unexpectedNull when read, and an absent
        // key throws missingProperty once the object is closed; if "status" appears twice, the
        // later value wins.
        var status: SpendingReCategorisationStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any other key is skipped together with its value, so extra fields in a
                    // response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        return SpendingTransactionHideUnHideResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    fun writeHideUnHideResponse(
        writer: JsonWriter,
        response: SpendingTransactionHideUnHideResponse?
    ) {
        // A null response throws instead of writing JSON null; callers needing null output must
        // wrap the adapter with nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, response.status)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 59 equals 21 prefix characters, 37 for the class name and one closing
        // parenthesis.
        return buildString(59) {
            append("GeneratedJsonAdapter(")
            append("SpendingTransactionHideUnHideResponse")
            append(')')
        }
    }
}
