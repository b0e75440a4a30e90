/*
 * Converts CustomerContactEmailRequest to and from a JSON object with one electronicAddress key.
 * The nested object goes to whatever adapter Moshi resolves for ContactElectronicAddress, and that
 * adapter is where its defaults are applied. The key is required: a JSON null throws
 * Util.unexpectedNull inside the loop, and an absent key throws Util.missingProperty after the
 * object is closed.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.minbank.models.aws.CustomerContactEmailRequest.ContactElectronicAddress

class CustomerContactEmailRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomerContactEmailRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("electronicAddress")

    /**
     * This is resolved once at construction and reused for every read and write; the name argument
     * only labels lookup errors.
     */
    private val electronicAddressAdapter: JsonAdapter<ContactElectronicAddress> =
        moshi.adapter<ContactElectronicAddress>(
            ContactElectronicAddress::class.java,
            emptySet(),
            "electronicAddress",
        )

    override fun fromJson(reader: JsonReader): CustomerContactEmailRequest {
        var electronicAddress: ContactElectronicAddress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value.
                    electronicAddress = electronicAddressAdapter.fromJson(reader)
                    if (electronicAddress == null) {
                        throw Util.unexpectedNull(
                            "electronicAddress",
                            "electronicAddress",
                            reader,
                        )
                    }
                }

                -1 -> {
                    // Unmatched names are consumed explicitly because selectName leaves them
                    // pending when it returns -1.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null here means the key never appeared, since a present null has already thrown.
        return CustomerContactEmailRequest(
            electronicAddress = electronicAddress
                ?: throw Util.missingProperty("electronicAddress", "electronicAddress", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerContactEmailRequest?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("electronicAddress")
        electronicAddressAdapter.toJson(writer, value.electronicAddress)
        writer.endObject()
    }

    /**
     * 49 is the exact label length: 21 + 27 + 1 characters.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CustomerContactEmailRequest").append(')')
    }
}
