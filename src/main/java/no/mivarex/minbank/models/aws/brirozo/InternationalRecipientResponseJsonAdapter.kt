/*
 * Reads and writes InternationalRecipientResponse as a JSON object through Moshi. The constructor
 * asks the given Moshi for one adapter per field type, and fromJson and toJson reuse these on
 * every call, so one adapter instance serves all records. fromJson walks the object key by key and
 * fills nullable locals. It only builds the data class after the whole object is read. All seven
 * fields are required and non-null, so a JSON null or an absent key ends in a thrown exception.
 * toJson writes the same seven keys in a fixed order.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * All field adapters are looked up once during construction, so a field type Moshi cannot adapt
 * makes this constructor fail rather than a later read.
 */
class InternationalRecipientResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternationalRecipientResponse>() {

    /**
     * @property options the JSON field names that match the fields of this class.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "recipientId",
            "accountInfo",
            "displayAccountNumber",
            "paymentCurrency",
            "name",
            "address",
            "receiverBank"
        )

    /**
     * @property stringAdapter an adapter for the recipientId attribute, the
     * displayAccountNumber attribute and the name attribute.
     * @property accountInfoAdapter an adapter for the accountInfo attribute.
     * @property paymentCurrencyAdapter an adapter for the paymentCurrency attribute.
     * @property addressAdapter an adapter for the address attribute.
     * @property receiverBankAdapter an adapter for the receiverBank attribute.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "recipientId"
    )

    /**
     * The list type is built with Types.newParameterizedType so Moshi knows the element type is
     * ReceiverAccountResponse rather than a raw List; an empty JSON array yields an empty list,
     * which passes the null check in fromJson.
     */
    private val accountInfoAdapter: JsonAdapter<List<ReceiverAccountResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReceiverAccountResponse::class.java),
            emptySet(),
            "accountInfo"
        )


    private val paymentCurrencyAdapter: JsonAdapter<InternationalCurrencyResponse> =
        moshi.adapter(
            InternationalCurrencyResponse::class.java,
            emptySet(),
            "paymentCurrency"
        )

    private val addressAdapter: JsonAdapter<InternationalRecipientAddress> = moshi.adapter(
        InternationalRecipientAddress::class.java,
        emptySet(),
        "address"
    )

    private val receiverBankAdapter: JsonAdapter<InternationalReceiverBankResponse> = moshi.adapter(
        InternationalReceiverBankResponse::class.java,
        emptySet(),
        "receiverBank"
    )


    /**
     * Keys may arrive in any order. For a repeated key the last value wins, because each case just
     * overwrites its local.
     */
    override fun fromJson(reader: JsonReader): InternationalRecipientResponse {
        // Each local stays null until its key is seen, which lets the final step tell an absent
        // key from a present one.
        var recipientId: String? = null
        var accountInfo: List<ReceiverAccountResponse>? = null
        var displayAccountNumber: String? = null
        var paymentCurrency: InternationalCurrencyResponse? = null
        var name: String? = null
        var address: InternationalRecipientAddress? = null
        var receiverBank: InternationalReceiverBankResponse? = null


        reader.beginObject()
        while (reader.hasNext()) {

            // selectName returns the key's index in options, 0 for recipientId through 6 for
            // receiverBank, or -1 when the key is not in that list; the case numbers must keep
            // matching that order.
            when (reader.selectName(options)) {
                // A key present with a JSON null fails here at once through unexpectedNull, before
                // the rest of the object is read.
                0 -> recipientId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "recipientId",
                        "recipientId",
                        reader
                    )
                1 -> accountInfo = accountInfoAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "accountInfo",
                        "accountInfo",
                        reader
                    )
                2 -> displayAccountNumber = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "displayAccountNumber",
                        "displayAccountNumber",
                        reader
                    )
                3 -> paymentCurrency = paymentCurrencyAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "paymentCurrency",
                        "paymentCurrency",
                        reader
                    )
                4 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                5 -> address = addressAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "address",
                        "address",
                        reader
                    )
                6 -> receiverBank = receiverBankAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "receiverBank",
                        "receiverBank",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue discards both the unknown key and its whole
                    // value, nested objects included, so extra fields in the JSON are ignored.
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader is left past this object for whatever reads
        // next.
        reader.endObject()
        // Any field never seen is reported through missingProperty. The checks run in argument
        // order, so when several keys are absent only the first in that order is named; an object
        // holding only name and address fails on recipientId.
        return InternationalRecipientResponse(
            recipientId = recipientId ?: throw missingProperty(
                "recipientId",
                "recipientId",
                reader
            ),
            accountInfo = accountInfo ?: throw missingProperty(
                "accountInfo",
                "accountInfo",
                reader
            ),
            displayAccountNumber = displayAccountNumber ?: throw missingProperty(
                "displayAccountNumber",
                "displayAccountNumber",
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
            address = address ?: throw missingProperty(
                "address",
                "address",
                reader
            ),
            receiverBank = receiverBank ?: throw missingProperty(
                "receiverBank",
                "receiverBank",
                reader
            )

        )
    }

    /**
     * Writes the keys in declaration order, whatever order they were read in. A null value is
     * rejected, so callers that want null output must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: InternationalRecipientResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name call must come directly before its value write. The three String fields share
        // stringAdapter.
        writer.name("recipientId")
        stringAdapter.toJson(writer, value_.recipientId)
        writer.name("accountInfo")
        accountInfoAdapter.toJson(writer, value_.accountInfo)
        writer.name("displayAccountNumber")
        stringAdapter.toJson(writer, value_.displayAccountNumber)
        writer.name("paymentCurrency")
        paymentCurrencyAdapter.toJson(writer, value_.paymentCurrency)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("receiverBank")
        receiverBankAdapter.toJson(writer, value_.receiverBank)

        writer.endObject()
    }

    /**
     * The capacity 52 is the exact length of the result: 21 characters for the prefix, 30 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("InternationalRecipientResponse").append(')')
    }
}
