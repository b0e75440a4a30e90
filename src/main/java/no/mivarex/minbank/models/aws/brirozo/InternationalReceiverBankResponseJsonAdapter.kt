/*
 * Converts InternationalReceiverBankResponse to and from a JSON object through Moshi. Five
 * required members are read into nullable locals by name index, and the nested bankAddress is read
 * through its own adapter from the Moshi instance. The object is built only after endObject, so an
 * absent member fails with a missingProperty error and an explicit null fails with unexpectedNull.
 * toJson writes the five members in a fixed order.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InternationalReceiverBankResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InternationalReceiverBankResponse>() {
    /**
     * Indices 0 to 4 returned by selectName follow this order and must match the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "iban",
            "bban",
            "institutionName",
            "bankAddress",
            "isSepa"
        )

    /**
     * Shared by iban, bban and institutionName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.javaObjectType,
            emptySet(),
            "iban"
        )

    private val bankAddressAdapter: JsonAdapter<InternationalBankAddress> =
        moshi.adapter(
            InternationalBankAddress::class.java,
            emptySet(),
            "bankAddress"
        )

    /**
     * Boolean::class.java is Kotlin's primitive boolean class, so Moshi supplies its boolean
     * adapter, which reads a JSON true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isSepa"
        )

    /**
     * Each local stays null until its key is seen; the members may appear in any order.
     */
    override fun fromJson(reader: JsonReader): InternationalReceiverBankResponse {
        var iban: String? = null
        var bban: String? = null
        var institutionName: String? = null
        var bankAddress: InternationalBankAddress? = null
        var isSepa: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    iban =
                        stringAdapter.fromJson(
                            reader,
                        ) ?:
                        throw Util.unexpectedNull("iban", "iban", reader)

                1 ->
                    bban =
                        stringAdapter.fromJson(
                            reader,
                        ) ?:
                        throw Util.unexpectedNull("bban", "bban", reader)

                2 ->
                    institutionName =
                        stringAdapter.fromJson(
                            reader,
                        ) ?:
                        throw Util.unexpectedNull("institutionName", "institutionName", reader)

                3 ->
                    bankAddress =
                        bankAddressAdapter.fromJson(
                            reader,
                        ) ?:
                        throw Util.unexpectedNull("bankAddress", "bankAddress", reader)

                4 ->
                    isSepa =
                        booleanAdapter.fromJson(
                            reader,
                        ) ?:
                        throw Util.unexpectedNull("isSepa", "isSepa", reader)

                -1 -> {
                    // Unrecognised keys are skipped together with their value, however deeply it
                    // is nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each fallback throws if its member never appeared; passing reader lets the error name
        // the JSON path of this object.
        return InternationalReceiverBankResponse(
            iban =
                iban ?: throw Util.missingProperty("iban", "iban", reader),
            bban =
                bban ?: throw Util.missingProperty("bban", "bban", reader),
            institutionName =
                institutionName ?: throw Util.missingProperty("institutionName", "institutionName", reader),
            bankAddress =
                bankAddress ?: throw Util.missingProperty("bankAddress", "bankAddress", reader),
            isSepa =
                isSepa ?: throw Util.missingProperty("isSepa", "isSepa", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: InternationalReceiverBankResponse?,
    ) {
        // A null response is rejected; callers that need null output must use the adapter's
        // nullSafe() wrapper.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()

            name("iban")
            stringAdapter.toJson(writer, response.iban)

            name("bban")
            stringAdapter.toJson(writer, response.bban)

            name("institutionName")
            stringAdapter.toJson(writer, response.institutionName)

            name("bankAddress")
            // The nested address is written by the same adapter that reads it, so its JSON shape
            // comes from the InternationalBankAddress adapter.
            bankAddressAdapter.toJson(writer, response.bankAddress)

            name("isSepa")
            booleanAdapter.toJson(writer, response.isSepa)

            endObject()
        }
    }

    /**
     * The capacity of 55 matches the length of the finished string.
     */
    override fun toString(): String =
        StringBuilder(55).apply {
            append("GeneratedJsonAdapter(")
            append("InternationalReceiverBankResponse")
            append(')')
        }.toString()
}
