/*
 * Reads and writes PendingPaymentResponse, whose only property is the list under the JSON key
 * data. fromJson skips every other key and requires data to be present and non-null. toJson writes
 * that single key back.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PendingPaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PendingPaymentResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val listOfPendingPaymentResponseDataAdapter =
        moshi.adapter<List<PendingPaymentResponseData>>(
            Types.newParameterizedType(List::class.java, PendingPaymentResponseData::class.java),
            emptySet(), "data"
        )

    /**
     * The capacity 44 covers the 21-character prefix, the 22-character class name and the closing
     * parenthesis.
     */
    override fun toString() = StringBuilder(44)
        .append("GeneratedJsonAdapter(")
        .apply {
            append("PendingPaymentResponse")
        }
        .append(')')
        .toString()

    override fun fromJson(reader: JsonReader): PendingPaymentResponse {
        var pendingPaymentResponseData: List<PendingPaymentResponseData>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for data throws unexpectedNull, and the error names the
                    // property data_ and the JSON key data.
                    pendingPaymentResponseData = listOfPendingPaymentResponseDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        // If data never appeared, the variable is still null and missingProperty is thrown once
        // the object has been closed.
        return PendingPaymentResponse(
            pendingPaymentResponseData
                ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PendingPaymentResponse?) {
        // Null values are rejected here; writing one needs the nullSafe wrapper.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listOfPendingPaymentResponseDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
