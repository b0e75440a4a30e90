/*
 * Converts InternationalIbanBankAddress to and from a JSON object holding the string keys
 * addressLine1 and countryName. fromJson accepts the keys in any order and ignores unknown ones.
 * It throws when either key is absent or JSON null. toJson writes both keys in a fixed order and
 * rejects a null value unless wrapped with nullSafe.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InternationalIbanBankAddressJsonAdapter(
        moshi: Moshi
) : JsonAdapter<InternationalIbanBankAddress>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("addressLine1", "countryName")

    /**
     * One string adapter serves both fields; the addressLine1 name only labels the error if Moshi
     * cannot supply an adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "addressLine1")

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalIbanBankAddress)"
    }

    override fun fromJson(reader: JsonReader): InternationalIbanBankAddress {
        reader.beginObject()
        var addressLine1: String? = null
        var countryName: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so
            // {"countryName":"A","countryName":"B"} keeps B.
            when (reader.selectName(options)) {
                0 ->
                    addressLine1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "addressLine1", "addressLine1", reader)
                1 ->
                    countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "countryName", "countryName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in constructor order after endObject, so an empty object {} fails on
        // addressLine1 before countryName is looked at.
        if (addressLine1 == null) throw Util.missingProperty("addressLine1", "addressLine1", reader)
        if (countryName == null) throw Util.missingProperty("countryName", "countryName", reader)
        return InternationalIbanBankAddress(addressLine1, countryName)
    }

    override fun toJson(writer: JsonWriter, value: InternationalIbanBankAddress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value.addressLine1)
        writer.name("countryName")
        stringAdapter.toJson(writer, value.countryName)
        writer.endObject()
    }
}
