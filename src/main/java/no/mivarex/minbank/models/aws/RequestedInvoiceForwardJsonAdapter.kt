/*
 * Converts a RequestedInvoiceForward to and from a JSON object with five required keys: four
 * strings and a status handled by the InvoiceForwardStatus adapter. fromJson reads keys in any
 * order into nullable locals and skips unknown ones. It then checks each local while building the
 * object, so the first absent key in constructor order is the one reported. toJson emits all five
 * keys in declaration order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class RequestedInvoiceForwardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestedInvoiceForward>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "receiverUuid", "receiverName", "creationTime", "status")
    /**
     * One String adapter serves all four string properties; it is obtained once, when this adapter
     * is constructed.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")
    /**
     * How a JSON value maps to an InvoiceForwardStatus constant is decided by whatever adapter
     * Moshi supplies for that type, not here.
     */
    private val statusAdapter: JsonAdapter<InvoiceForwardStatus> = moshi.adapter(InvoiceForwardStatus::class.java,
            setOf(), "status")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RequestedInvoiceForward").append(')')
    }

    override fun fromJson(reader: JsonReader): RequestedInvoiceForward {
        var id: String? = null
        var receiverUuid: String? = null
        var receiverName: String? = null
        var creationTime: String? = null
        var status: InvoiceForwardStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> receiverUuid = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("receiverUuid", "receiverUuid", reader)
                2 -> receiverName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("receiverName", "receiverName", reader)
                3 -> creationTime = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("creationTime", "creationTime", reader)
                // A JSON null for status fails here at once, while an absent status key only fails
                // after the whole object has been read.
                4 -> status = statusAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with id, receiverUuid and status but no receiverName or creationTime
        // fails on receiverName, the first missing one in this argument order.
        return RequestedInvoiceForward(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            receiverUuid = receiverUuid ?: throw Util.missingProperty("receiverUuid", "receiverUuid", reader),
            receiverName = receiverName ?: throw Util.missingProperty("receiverName", "receiverName", reader),
            creationTime = creationTime ?: throw Util.missingProperty("creationTime", "creationTime", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequestedInvoiceForward?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("receiverUuid")
        stringAdapter.toJson(writer, value_.receiverUuid)
        writer.name("receiverName")
        stringAdapter.toJson(writer, value_.receiverName)
        writer.name("creationTime")
        stringAdapter.toJson(writer, value_.creationTime)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
