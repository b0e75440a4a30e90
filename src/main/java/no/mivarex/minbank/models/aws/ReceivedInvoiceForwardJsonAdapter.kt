/*
 * Converts ReceivedInvoiceForward to and from a JSON object with five required keys. Four strings
 * are read through one shared string adapter, and status goes through the adapter for
 * InvoiceForwardStatus. fromJson reads keys in any order and skips unknown ones. A JSON null fails
 * at once with unexpectedNull, and an absent key fails with missingProperty once the object is
 * closed. toJson writes all five keys in declaration order and rejects a null value. options, the
 * when indices and the constructor arguments must be kept in step when fields change.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ReceivedInvoiceForward]
 */
class ReceivedInvoiceForwardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReceivedInvoiceForward>() {
    /**
     * selectName returns positions 0 to 4 from this list, and these numbers drive the branches
     * below.
     */
    private val options = JsonReader.Options.of("id", "requestorUuid",
        "requestorName", "creationTime", "status")
    /**
     * Reused for id, requestorUuid, requestorName and creationTime.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "id")
    /**
     * Enum values are read and written only through this adapter, so how status strings map to
     * constants is decided there.
     */
    private val statusAdapter = moshi.adapter<InvoiceForwardStatus>(
        InvoiceForwardStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): ReceivedInvoiceForward? {
        reader.beginObject()

        var id: String? = null
        var requestorUuid: String? = null
        var requestorName: String? = null
        var creationTime: String? = null
        var status: InvoiceForwardStatus? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each string branch throws on a JSON null. If a key appears twice, the last
                // non-null value wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> requestorUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "requestorUuid",
                    "requestorUuid",
                    reader
                )
                2 -> requestorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "requestorName",
                    "requestorName",
                    reader
                )
                3 -> creationTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "creationTime",
                    "creationTime",
                    reader
                )
                // A null status fails here just as the strings do.
                4 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )
                -1 -> {
                    // Names outside options are consumed with their values, so extra server fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in field order. For example, an object holding only status
        // reports id as missing.
        return ReceivedInvoiceForward(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            requestorUuid = requestorUuid ?: throw Util.missingProperty(
                "requestorUuid",
                "requestorUuid",
                reader
            ),
            requestorName = requestorName ?: throw Util.missingProperty(
                "requestorName",
                "requestorName",
                reader
            ),
            creationTime = creationTime ?: throw Util.missingProperty(
                "creationTime",
                "creationTime",
                reader
            ),
            status = status ?: throw Util.missingProperty(
                "status",
                "status",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ReceivedInvoiceForward?) {
        // A null forward throws; use nullSafe() where nulls must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("requestorUuid")
        stringAdapter.toJson(writer, value.requestorUuid)
        writer.name("requestorName")
        stringAdapter.toJson(writer, value.requestorName)
        writer.name("creationTime")
        stringAdapter.toJson(writer, value.creationTime)
        writer.name("status")
        // The status constant is written by the same adapter that reads it, so both directions use
        // the same JSON form.
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 equals the length of "GeneratedJsonAdapter(ReceivedInvoiceForward)": 20 + 1 + 22 + 1.
        return buildString(44) {
            append("GeneratedJsonAdapter").append('(').append("ReceivedInvoiceForward").append(')')
        }
    }
}
