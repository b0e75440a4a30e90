/*
 * Reads and writes InternationalRecipientsItemResponse as a JSON object through Moshi. One shared
 * String adapter serves three fields, and a separate adapter handles the currency. fromJson fills
 * four nullable locals while walking the keys in any order, then builds the object. It throws if
 * any key was null or absent. toJson writes the four keys back in a fixed order.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InternationalRecipientsItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternationalRecipientsItemResponse>() {

    /**
     * @property options the JSON field names that match the fields of this class.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "recipientId", "paymentCurrency", "name", "displayAccountNumber"
        )

    /**
     * Reused for recipientId, name and displayAccountNumber; the recipientId argument only names
     * the field Moshi reports if no String adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "recipientId"
    )
    private val paymentCurrencyAdapter: JsonAdapter<InternationalCurrencyResponse> =
        moshi.adapter(
            InternationalCurrencyResponse::class.java,
            emptySet(),
            "paymentCurrency"
        )

    override fun fromJson(reader: JsonReader): InternationalRecipientsItemResponse {
        var recipientId: String? = null
        var paymentCurrency: InternationalCurrencyResponse? = null
        var name: String? = null
        var displayAccountNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Case numbers follow the order of names in options, so reordering that list without
            // changing these cases would put values into the wrong fields.
            when (reader.selectName(options)) {
                // A JSON null for any of the four keys throws at once, and a repeated key simply
                // overwrites the earlier value.
                0 -> recipientId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "recipientId",
                        "recipientId",
                        reader
                    )
                1 -> paymentCurrency = paymentCurrencyAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "paymentCurrency",
                        "paymentCurrency",
                        reader
                    )
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                3 -> displayAccountNumber = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "displayAccountNumber",
                        "displayAccountNumber",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, so added fields in
                    // the JSON do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here, checked in argument order; an object holding only
        // name throws for recipientId first.
        return InternationalRecipientsItemResponse(
            recipientId = recipientId ?: throw missingProperty(
                "recipientId",
                "recipientId",
                reader
            ),
            paymentCurrency = paymentCurrency ?: throw missingProperty(
                "paymentCurrency",
                "paymentCurrency",
                reader
            ),
            name = name ?: throw missingProperty(
                "name",
                "name",
                reader
            ),
            displayAccountNumber = displayAccountNumber ?: throw missingProperty(
                "displayAccountNumber",
                "displayAccountNumber",
                reader
            )
        )
    }

    /**
     * The output key order is fixed: recipientId, paymentCurrency, name, displayAccountNumber.
     */
    override fun toJson(writer: JsonWriter, value_: InternationalRecipientsItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipientId")
        stringAdapter.toJson(writer, value_.recipientId)
        writer.name("paymentCurrency")
        paymentCurrencyAdapter.toJson(writer, value_.paymentCurrency)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("displayAccountNumber")
        stringAdapter.toJson(writer, value_.displayAccountNumber)
        writer.endObject()
    }

    /**
     * The capacity 57 matches the result length: 21 for the prefix, 35 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("InternationalRecipientsItemResponse")
            .append(')')
    }
}
