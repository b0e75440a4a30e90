/*
 * Converts InternationalPaymentInitiateRequest to and from a JSON object with a recipientId string
 * and a nested payment object. fromJson reads keys in any order and passes payment to the adapter
 * Moshi supplies for InternationalPaymentRequest. It skips unknown keys and throws when either key
 * is absent or null. toJson writes recipientId and then payment, and rejects a null request.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InternationalPaymentInitiateRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<InternationalPaymentInitiateRequest>() {

    /**
     * recipientId maps to index 0 and payment to index 1, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("recipientId", "payment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "recipientId")

    /**
     * The whole nested payment object, including any rules of its own, is read and written by this
     * delegate.
     */
    private val paymentAdapter: JsonAdapter<InternationalPaymentRequest> =
            moshi.adapter(InternationalPaymentRequest::class.java, emptySet(), "payment")

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalPaymentInitiateRequest)"
    }

    override fun fromJson(reader: JsonReader): InternationalPaymentInitiateRequest {
        reader.beginObject()
        var recipientId: String? = null
        var payment: InternationalPaymentRequest? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for recipientId throws here immediately; an absent key is caught
                // only after endObject.
                0 ->
                    recipientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "recipientId", "recipientId", reader)
                1 ->
                    payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "payment", "payment", reader)
                -1 -> {
                    // Unknown keys such as "comment" are consumed together with their values so
                    // that the loop can move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"payment":{...}} alone, parsing reaches this line and throws for recipientId,
        // after the object has been fully read.
        if (recipientId == null) throw Util.missingProperty("recipientId", "recipientId", reader)
        if (payment == null) throw Util.missingProperty("payment", "payment", reader)
        return InternationalPaymentInitiateRequest(recipientId, payment)
    }

    override fun toJson(writer: JsonWriter, value: InternationalPaymentInitiateRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipientId")
        stringAdapter.toJson(writer, value.recipientId)
        writer.name("payment")
        paymentAdapter.toJson(writer, value.payment)
        writer.endObject()
    }
}
