/*
 * Converts InvoiceForwardRequest to and from a JSON object whose only key is receiverUuid, and
 * skips any other keys on read. The value is required: a JSON null throws at the key, and an
 * object without the key throws after reading ends.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvoiceForwardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceForwardRequest>() {

    private val options = JsonReader.Options.of("receiverUuid")

    private val receiverUuidAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "receiverUuid")

    override fun fromJson(reader: JsonReader): InvoiceForwardRequest {
        reader.beginObject()

        var receiverUuid: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    // Throws as soon as the value is null and names receiverUuid, before any later
                    // keys are read.
                    receiverUuid = receiverUuidAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("receiverUuid", "receiverUuid", reader)
                }

                -1 -> {
                    // skipName must come before skipValue so that the reader consumes the unknown
                    // key and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If the key occurs more than once, the last value read wins, because each match
        // overwrites receiverUuid.
        return InvoiceForwardRequest(
            receiverUuid
                ?: throw Util.missingProperty("receiverUuid", "receiverUuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InvoiceForwardRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("receiverUuid")
        receiverUuidAdapter.toJson(writer, value.receiverUuid)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InvoiceForwardRequest)"
    }
}
