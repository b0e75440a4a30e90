/*
 * Converts CustomerContactPhoneRequest to and from a JSON object with one required phone key,
 * passing the nested object to the ContactPhone adapter that Moshi resolves. A JSON null for phone
 * throws Util.unexpectedNull while reading, and a missing phone throws Util.missingProperty after
 * endObject. Unknown keys are skipped.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.minbank.models.aws.CustomerContactPhoneRequest.ContactPhone

class CustomerContactPhoneRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomerContactPhoneRequest>() {
    /**
     * selectName returns 0 for phone and -1 for every other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone")

    private val phoneAdapter: JsonAdapter<ContactPhone> =
        moshi.adapter<ContactPhone>(
            ContactPhone::class.java,
            emptySet(),
            "phone",
        )

    override fun fromJson(reader: JsonReader): CustomerContactPhoneRequest {
        var phone: ContactPhone? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A later phone key replaces an earlier one.
                    phone = phoneAdapter.fromJson(reader)
                    if (phone == null) {
                        throw Util.unexpectedNull(
                            "phone",
                            "phone",
                            reader,
                        )
                    }
                }

                -1 -> {
                    // Both calls are needed: the unmatched name is still pending after selectName,
                    // and its value, of whatever shape, is then discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // phone can be null here only when the key was never present.
        return CustomerContactPhoneRequest(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerContactPhoneRequest?) {
        // Null input is refused; wrapping with nullSafe() is the way to emit JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("phone")
        phoneAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    /**
     * 49 matches the label length: 21 + 27 + 1 characters.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CustomerContactPhoneRequest").append(')')
    }
}
