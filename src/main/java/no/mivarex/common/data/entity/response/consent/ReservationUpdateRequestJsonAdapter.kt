/*
 * Converts ReservationUpdateRequest to and from JSON through Moshi. fromJson reads keys in any
 * order and skips unknown ones, then calls the constructor directly because neither property has a
 * default. toJson writes purposeUrn first and then status.
 */
package no.mivarex.common.data.entity.response.consent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import no.mivarex.common.data.entity.type.consent.ReservationStatus

internal class ReservationUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationUpdateRequest>()
    {
    /**
     * In the selectName results below, index 0 is purposeUrn and index 1 is status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "purposeUrn",
        "status")
    private val purposeUrnAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "purposeUrn")
    private val statusAdapter: JsonAdapter<ReservationStatus> =
        moshi.adapter(ReservationStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): ReservationUpdateRequest {
        var purposeUrn: String? = null
        var status: ReservationStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either required key fails at once with unexpectedNull, which
                // names the property.
                0 -> purposeUrn = purposeUrnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purposeUrn", "purposeUrn", reader)
                1 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // A key absent from the object fails here with missingProperty instead; for example,
        // {"purposeUrn":"x"} throws for status.
        return ReservationUpdateRequest(
                purposeUrn = purposeUrn ?: throw Util.missingProperty("purposeUrn", "purposeUrn", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader))
    }

    override fun toJson(writer: JsonWriter, value: ReservationUpdateRequest?) {
        // Null values are rejected, so wrap the adapter with nullSafe to accept them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purposeUrn")
        purposeUrnAdapter.toJson(writer, value.purposeUrn)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * A fixed label naming the target type, for logs and error messages.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ReservationUpdateRequest").append(')')
    }
}
