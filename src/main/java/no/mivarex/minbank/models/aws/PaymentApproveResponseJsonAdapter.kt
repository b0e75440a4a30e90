/*
 * Converts a PaymentApproveResponse, which holds a single required paymentId string, between JSON
 * and the Kotlin object with Moshi's streaming API, ignoring any other keys when reading.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PaymentApproveResponseJsonAdapter(moshi: Moshi):JsonAdapter<PaymentApproveResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "paymentId")

    /**
     * Example: {"paymentId":"p1","extra":5} yields PaymentApproveResponse("p1"),
     * {"paymentId":null} fails at once, and {} fails after endObject with a missing-property
     * error.
     */
    override fun fromJson(reader: JsonReader): PaymentApproveResponse {
        var paymentId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "paymentId", "paymentId", reader)
                }

                -1 -> {
                    // An unmatched name is not consumed by selectName, so both it and its value
                    // are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (paymentId == null) {
            throw missingProperty("paymentId", "paymentId", reader)
        }
        return PaymentApproveResponse(paymentId)
    }

    override fun toJson(writer: JsonWriter, value: PaymentApproveResponse?) {
        // Null is refused; wrap the adapter with nullSafe() to handle nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentId")
        stringAdapter.toJson(writer, value.paymentId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentApproveResponse)"
    }
}
