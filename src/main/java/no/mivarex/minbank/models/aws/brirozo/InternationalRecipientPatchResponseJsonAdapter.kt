/*
 * Converts InternationalRecipientPatchResponse to and from a JSON object whose five properties are
 * all required. fromJson throws Util.unexpectedNull as soon as a value is an explicit JSON null.
 * Once the object is closed, it throws Util.missingProperty for the first name that never
 * appeared. The four strings share stringAdapter, while paymentCurrency goes through whatever
 * adapter moshi supplies for InternationalCurrencyResponse. toJson delegates to writeResponse,
 * which writes the names in the same order as the options table.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InternationalRecipientPatchResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InternationalRecipientPatchResponse>() {

    /**
     * selectName returns the position in this list, from 0 for recipientId to 4 for
     * paymentCurrency, and these positions match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "recipientId",
            "name",
            "displayAccountNumber",
            "bankCountryCode",
            "paymentCurrency",
        )

    /**
     * One String adapter serves all four String properties; recipientId is only the label given to
     * the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "recipientId",
        )

    /**
     * This adapter parses the nested object in place, so the reader is already past the whole
     * paymentCurrency value when the branch returns.
     */
    private val paymentCurrencyAdapter: JsonAdapter<InternationalCurrencyResponse> =
        moshi.adapter(
            InternationalCurrencyResponse::class.java,
            emptySet(),
            "paymentCurrency",
        )

    override fun toString(): String {
        // 57 = 21 characters of prefix + 35 for the class name + 1 closing parenthesis, so the
        // builder never resizes.
        val stringBuilder = StringBuilder(57)
        stringBuilder.append("GeneratedJsonAdapter(")
        stringBuilder.append("InternationalRecipientPatchResponse")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun fromJson(reader: JsonReader): InternationalRecipientPatchResponse {
        reader.beginObject()

        var recipientId: String? = null
        var name: String? = null
        var displayAccountNumber: String? = null
        var bankCountryCode: String? = null
        var paymentCurrency: InternationalCurrencyResponse? = null

        while (reader.hasNext()) {
            // Values are taken in whatever order the names arrive, and a repeated name keeps its
            // last value.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> recipientId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recipientId", "recipientId", reader)

                1 -> name =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> displayAccountNumber =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "displayAccountNumber",
                            "displayAccountNumber",
                            reader,
                        )

                3 -> bankCountryCode =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bankCountryCode", "bankCountryCode", reader)

                // If the nested object itself fails to parse, paymentCurrencyAdapter throws before
                // this null check is reached.
                4 -> paymentCurrency =
                    paymentCurrencyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentCurrency", "paymentCurrency", reader)
            }
        }

        reader.endObject()

        // Missing names are reported one at a time in declaration order: with both recipientId and
        // name absent, only recipientId is named.
        val mappedRecipientId =
            recipientId
                ?: throw Util.missingProperty("recipientId", "recipientId", reader)
        val mappedName =
            name
                ?: throw Util.missingProperty("name", "name", reader)
        val mappedDisplayAccountNumber =
            displayAccountNumber
                ?: throw Util.missingProperty(
                    "displayAccountNumber",
                    "displayAccountNumber",
                    reader,
                )
        val mappedBankCountryCode =
            bankCountryCode
                ?: throw Util.missingProperty("bankCountryCode", "bankCountryCode", reader)
        val mappedPaymentCurrency =
            paymentCurrency
                ?: throw Util.missingProperty("paymentCurrency", "paymentCurrency", reader)

        return InternationalRecipientPatchResponse(
            mappedRecipientId,
            mappedName,
            mappedDisplayAccountNumber,
            mappedBankCountryCode,
            mappedPaymentCurrency,
        )
    }

    fun writeResponse(
        writer: JsonWriter,
        response: InternationalRecipientPatchResponse?,
    ) {
        // Null is refused here instead of being written; wrap the adapter with nullSafe() to allow
        // it.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("recipientId")
        stringAdapter.toJson(writer, response.recipientId)

        writer.name("name")
        stringAdapter.toJson(writer, response.name)

        writer.name("displayAccountNumber")
        stringAdapter.toJson(writer, response.displayAccountNumber)

        writer.name("bankCountryCode")
        stringAdapter.toJson(writer, response.bankCountryCode)

        writer.name("paymentCurrency")
        paymentCurrencyAdapter.toJson(writer, response.paymentCurrency)

        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: InternationalRecipientPatchResponse?) {
        writeResponse(writer, value)
    }
}
