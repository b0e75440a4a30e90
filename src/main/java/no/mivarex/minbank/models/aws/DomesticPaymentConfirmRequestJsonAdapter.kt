/*
 * Reads and writes the one-field confirm request body with Moshi. fromJson matches each key
 * against a single option and skips unknown keys along with their values. It requires
 * immediatePayment to be present and non-null before it builds the request, and toJson writes that
 * one field. The Boolean delegate adapter is fetched from Moshi once, when the adapter is
 * constructed, and is reused in both directions.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DomesticPaymentConfirmRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DomesticPaymentConfirmRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("immediatePayment")
    private val immediatePaymentAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "immediatePayment")

    override fun fromJson(reader: JsonReader): DomesticPaymentConfirmRequest {
        reader.beginObject()
        var immediatePayment: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns 0 for immediatePayment and -1 for any other key. If the key
            // appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    immediatePayment = immediatePaymentAdapter.fromJson(reader)
                    if (immediatePayment == null) {
                        throw Util.unexpectedNull("immediatePayment", "immediatePayment", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Null here can only mean the key never appeared, because an explicit JSON null already
        // threw inside the loop.
        if (immediatePayment == null) {
            throw Util.missingProperty("immediatePayment", "immediatePayment", reader)
        }
        return DomesticPaymentConfirmRequest(immediatePayment)
    }

    override fun toJson(writer: JsonWriter, request: DomesticPaymentConfirmRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("immediatePayment")
        immediatePaymentAdapter.toJson(writer, request.immediatePayment)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 51 is the exact length of the result: 21 characters for the prefix, 29
        // for the type name and 1 for the closing parenthesis.
        val s = StringBuilder(51)
            .append("GeneratedJsonAdapter(")
            .append("DomesticPaymentConfirmRequest")
            .append(')')
            .toString()
        return s
    }
}
