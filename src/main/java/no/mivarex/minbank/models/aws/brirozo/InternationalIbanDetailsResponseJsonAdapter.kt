/*
 * Converts InternationalIbanDetailsResponse to and from a JSON object with six required keys: four
 * strings, a nested bank address object and a boolean SEPA flag. fromJson reads keys in any order
 * into nullable locals and routes each value by its index in options. It skips unknown keys, then
 * checks that every field was seen before calling the constructor. toJson writes all six keys in
 * one fixed order.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InternationalIbanDetailsResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<InternationalIbanDetailsResponse>() {

    /**
     * Key indexes are iban 0, bban 1, bic 2, institutionName 3, bankAddress 4 and isSepa 5; the
     * when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("iban", "bban", "bic", "institutionName", "bankAddress", "isSepa")

    /**
     * Shared by the four string fields iban, bban, bic and institutionName; the iban name only
     * labels an adapter lookup failure.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "iban")

    /**
     * The nested object is parsed by whatever adapter Moshi returns for
     * InternationalIbanBankAddress, so that type's own required-key rules apply inside
     * bankAddress.
     */
    private val bankAddressAdapter: JsonAdapter<InternationalIbanBankAddress> =
            moshi.adapter(InternationalIbanBankAddress::class.java, emptySet(), "bankAddress")

    private val isSepaAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isSepa")

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalIbanDetailsResponse)"
    }

    override fun fromJson(reader: JsonReader): InternationalIbanDetailsResponse {
        reader.beginObject()
        var iban: String? = null
        var bban: String? = null
        var bic: String? = null
        var institutionName: String? = null
        var bankAddress: InternationalIbanBankAddress? = null
        var isSepa: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for this key throws at once through unexpectedNull, rather
                // than reaching the missing-property checks after the loop.
                0 ->
                    iban = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iban",
                            "iban", reader)
                1 ->
                    bban = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bban",
                            "bban", reader)
                2 ->
                    bic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bic", "bic",
                            reader)
                3 ->
                    institutionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "institutionName", "institutionName", reader)
                4 ->
                    bankAddress = bankAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bankAddress", "bankAddress", reader)
                5 ->
                    isSepa = isSepaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSepa",
                            "isSepa", reader)
                -1 -> {
                    // An unmatched key is left unconsumed by selectName, so both its name and its
                    // value, even a whole nested object, must be skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in constructor order, so an object that lacks both bic and isSepa reports
        // bic.
        if (iban == null) throw Util.missingProperty("iban", "iban", reader)
        if (bban == null) throw Util.missingProperty("bban", "bban", reader)
        if (bic == null) throw Util.missingProperty("bic", "bic", reader)
        if (institutionName == null) throw Util.missingProperty("institutionName",
                "institutionName", reader)
        if (bankAddress == null) throw Util.missingProperty("bankAddress", "bankAddress", reader)
        if (isSepa == null) throw Util.missingProperty("isSepa", "isSepa", reader)
        return InternationalIbanDetailsResponse(iban, bban, bic, institutionName, bankAddress,
                isSepa)
    }

    override fun toJson(writer: JsonWriter, value: InternationalIbanDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order whatever order they were read in, and keys skipped
        // by fromJson are not written back, so a round trip can reorder and drop keys.
        writer.beginObject()
        writer.name("iban")
        stringAdapter.toJson(writer, value.iban)
        writer.name("bban")
        stringAdapter.toJson(writer, value.bban)
        writer.name("bic")
        stringAdapter.toJson(writer, value.bic)
        writer.name("institutionName")
        stringAdapter.toJson(writer, value.institutionName)
        writer.name("bankAddress")
        bankAddressAdapter.toJson(writer, value.bankAddress)
        writer.name("isSepa")
        isSepaAdapter.toJson(writer, value.isSepa)
        writer.endObject()
    }
}
