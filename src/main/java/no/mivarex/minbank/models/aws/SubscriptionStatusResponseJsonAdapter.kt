/*
 * Reads and writes SubscriptionStatusResponse as a JSON object whose only recognised key is
 * "status". The SubscriptionStatus adapter is looked up once at construction. fromJson scans every
 * key, keeps "status" and skips the rest, then builds the response. toJson forwards to writeValue,
 * which rejects null and writes the single key.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionStatusResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("status")

    private val statusAdapter: JsonAdapter<SubscriptionStatus> =
        moshi.adapter(
            SubscriptionStatus::class.java,
            emptySet(),
            "status",
        )

    override fun toJson(
        writer: JsonWriter,
        value: SubscriptionStatusResponse?,
    ) {
        writeValue(writer, value)
    }

    override fun fromJson(
        reader: JsonReader,
    ): SubscriptionStatusResponse {
        var status: SubscriptionStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
                -1 -> {
                    // Any other name comes back as -1 still unread, so it is skipped before its
                    // value to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "status" fails here after the object is closed, whereas "status": null already
        // failed in the loop; a repeated key keeps its last value.
        return SubscriptionStatusResponse(status ?: throw Util.missingProperty(
            "status", "status", reader
        )
        )
    }

    fun writeValue(
        writer: JsonWriter,
        value: SubscriptionStatusResponse?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * Capacity 48 is 21 + 26 + 1, the exact length of the built string.
     */
    override fun toString(): String =
        StringBuilder(48).append(
            "GeneratedJsonAdapter(",
        ).append("SubscriptionStatusResponse")
            .append(')')
            .toString()
}
