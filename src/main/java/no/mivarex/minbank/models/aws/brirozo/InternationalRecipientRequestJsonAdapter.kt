/*
 * Converts InternationalRecipientRequest to and from a JSON object and hands the nested parts to
 * other adapters. Strings go through stringAdapter and the address object through the adapter
 * moshi supplies for InternationalRecipientAddress. The accountInfo array goes through a
 * List<ReceiverAccountRequest> adapter built from a parameterized type. fromJson collects the five
 * values in any order and requires each one. toJson calls writeRequest, which writes them in the
 * options order.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InternationalRecipientRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InternationalRecipientRequest>() {
    /**
     * Positions 0 to 4 in this list are the values selectName returns and the branch numbers used
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "address", "paymentCurrencyCode", "bankCountryCode", "accountInfo")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    private val addressAdapter: JsonAdapter<InternationalRecipientAddress> =
        moshi.adapter(
            InternationalRecipientAddress::class.java,
            emptySet(),
            "address",
        )

    /**
     * The parameterized type carries the element type, so the list adapter decodes each element as
     * ReceiverAccountRequest.
     */
    private val accountInfoAdapter: JsonAdapter<List<ReceiverAccountRequest>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReceiverAccountRequest::class.java,
            ),
            emptySet(),
            "accountInfo",
        )

    override fun toString(): String {
        // 51 = 21 prefix characters + 29 for the class name + 1 for the parenthesis.
        val stringBuilder = StringBuilder(51)
        stringBuilder.append("GeneratedJsonAdapter(")
        stringBuilder.append("InternationalRecipientRequest")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun fromJson(reader: JsonReader): InternationalRecipientRequest {
        reader.beginObject()

        var name: String? = null
        var address: InternationalRecipientAddress? = null
        var paymentCurrencyCode: String? = null
        var bankCountryCode: String? = null
        var accountInfo: List<ReceiverAccountRequest>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                }

                // If moshi resolves this to InternationalRecipientAddressJsonAdapter, a missing
                // countryCode inside the address aborts this whole read.
                1 -> {
                    address =
                        addressAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("address", "address", reader)
                }

                2 -> {
                    paymentCurrencyCode =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("paymentCurrencyCode", "paymentCurrencyCode", reader)
                }

                3 -> {
                    bankCountryCode =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bankCountryCode", "bankCountryCode", reader)
                }

                // An empty JSON array is accepted and gives an empty list; only a JSON null for
                // the array is rejected here.
                4 -> {
                    accountInfo =
                        accountInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("accountInfo", "accountInfo", reader)
                }
            }
        }

        reader.endObject()

        // The elvis checks run left to right as the arguments are evaluated. When several names
        // are missing, the first in constructor order is reported: name before address, and so on.
        return InternationalRecipientRequest(
            name ?: throw Util.missingProperty("name", "name", reader),
            address ?: throw Util.missingProperty("address", "address", reader),
            paymentCurrencyCode ?: throw Util.missingProperty("paymentCurrencyCode", "paymentCurrencyCode", reader),
            bankCountryCode ?: throw Util.missingProperty("bankCountryCode", "bankCountryCode", reader),
            accountInfo ?: throw Util.missingProperty("accountInfo", "accountInfo", reader),
        )
    }

    fun writeRequest(
        writer: JsonWriter,
        request: InternationalRecipientRequest?,
    ) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("name")
        stringAdapter.toJson(writer, request.name)

        writer.name("address")
        // The nested address and the account list are written by their own adapters between this
        // object's begin and end, so their output sits inside it.
        addressAdapter.toJson(writer, request.address)

        writer.name("paymentCurrencyCode")
        stringAdapter.toJson(writer, request.paymentCurrencyCode)

        writer.name("bankCountryCode")
        stringAdapter.toJson(writer, request.bankCountryCode)

        writer.name("accountInfo")
        accountInfoAdapter.toJson(writer, request.accountInfo)

        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: InternationalRecipientRequest?) {
        writeRequest(writer, value)
    }
}
