/*
 * Converts InternationalRecipientAddress to and from a JSON object. fromJson accepts the names in
 * any order and gathers the values into nullable locals. Only after endObject does it check that
 * addressLine1 and countryCode were present. toJson goes through writeAddress, which always writes
 * the five names in one fixed order, using the two String adapters built in the constructor.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InternationalRecipientAddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InternationalRecipientAddress>() {
    /**
     * The indexes 0 to 4 that selectName returns follow this order, so the when branches in
     * fromJson must stay in step with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("addressLine1", "addressLine2", "addressLine3", "countryName", "countryCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "addressLine1",
        )

    /**
     * Asks moshi for the same String type as stringAdapter, and only the Kotlin nullability
     * differs. This lets the three optional fields keep a JSON null as null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "addressLine2",
        )

    override fun toString(): String {
        // A capacity of 51 is the exact final length: 21 for the prefix, 29 for the class name and
        // 1 for the closing parenthesis.
        val stringBuilder = StringBuilder(51)
        stringBuilder.append("GeneratedJsonAdapter(")
        stringBuilder.append("InternationalRecipientAddress")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun fromJson(reader: JsonReader): InternationalRecipientAddress {
        reader.beginObject()

        var addressLine1: String? = null
        var addressLine2: String? = null
        var addressLine3: String? = null
        var countryName: String? = null
        var countryCode: String? = null

        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so for
            // {"countryCode":"NO","countryCode":"SE"} the result holds SE.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    addressLine1 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("addressLine1", "addressLine1", reader)
                }

                1 -> {
                    // An explicit null and an absent key both leave addressLine2 null, and the two
                    // cases cannot be told apart afterwards.
                    addressLine2 =
                        nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    addressLine3 =
                        nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    countryName =
                        nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    countryCode =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                }
            }
        }

        reader.endObject()

        // Presence is checked in this order, so JSON that lacks both required names reports
        // addressLine1 first.
        val mappedAddressLine1 =
            addressLine1
                ?: throw Util.missingProperty("addressLine1", "addressLine1", reader)
        val mappedCountryCode =
            countryCode
                ?: throw Util.missingProperty("countryCode", "countryCode", reader)

        return InternationalRecipientAddress(
            mappedAddressLine1,
            addressLine2,
            addressLine3,
            countryName,
            mappedCountryCode,
        )
    }

    fun writeAddress(
        writer: JsonWriter,
        address: InternationalRecipientAddress?,
    ) {
        // A null here is rejected rather than written as JSON null; callers that need null output
        // must wrap the adapter in nullSafe().
        if (address == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("addressLine1")
        stringAdapter.toJson(writer, address.addressLine1)

        // For a null optional value, the writer's own null handling decides whether this name
        // appears in the output.
        writer.name("addressLine2")
        nullableStringAdapter.toJson(writer, address.addressLine2)

        writer.name("addressLine3")
        nullableStringAdapter.toJson(writer, address.addressLine3)

        writer.name("countryName")
        nullableStringAdapter.toJson(writer, address.countryName)

        writer.name("countryCode")
        stringAdapter.toJson(writer, address.countryCode)

        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: InternationalRecipientAddress?) {
        writeAddress(writer, value)
    }
}
