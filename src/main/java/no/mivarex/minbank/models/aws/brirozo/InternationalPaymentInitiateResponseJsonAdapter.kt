/*
 * Converts InternationalPaymentInitiateResponse to and from a JSON object through Moshi, with two
 * required string members, paymentId and authorizationId. Reading matches each member name against
 * a fixed option table and passes the value to one shared String adapter. The response is built
 * only after the whole object is consumed, so a missing member is reported after endObject.
 * Writing emits both members in a fixed order with the same adapter.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InternationalPaymentInitiateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InternationalPaymentInitiateResponse>() {
    /**
     * The position of each name here is the index selectName returns, so 0 is paymentId and 1 is
     * authorizationId; reordering the names breaks the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentId", "authorizationId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.javaObjectType,
            emptySet(),
            "paymentId"
        )

    override fun fromJson(reader: JsonReader): InternationalPaymentInitiateResponse {
        var paymentId: String? = null
        var authorizationId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one; an explicit JSON null
            // throws at once instead of leaving the field unset.
            when (reader.selectName(options)) {
                0 ->
                    paymentId =
                        stringAdapter.fromJson(
                            reader,
                        ) ?:
                        throw Util.unexpectedNull("paymentId", "paymentId", reader)

                1 ->
                    authorizationId =
                        stringAdapter.fromJson(
                            reader,
                        ) ?:
                        throw Util.unexpectedNull("authorizationId", "authorizationId", reader)

                -1 -> {
                    // Unknown members are skipped together with their value, so extra keys do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return InternationalPaymentInitiateResponse(
            paymentId =
                paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader),
            authorizationId =
                authorizationId ?: throw Util.missingProperty("authorizationId", "authorizationId", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: InternationalPaymentInitiateResponse?,
    ) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()

            name("paymentId")
            stringAdapter.toJson(writer, response.paymentId)

            name("authorizationId")
            stringAdapter.toJson(writer, response.authorizationId)

            endObject()
        }
    }

    override fun toString(): String =
        StringBuilder(58).apply {
            append("GeneratedJsonAdapter(")
            append("InternationalPaymentInitiateResponse")
            append(')')
        }.toString()
}
