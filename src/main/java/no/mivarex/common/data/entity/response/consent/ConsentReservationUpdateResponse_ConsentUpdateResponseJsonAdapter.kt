/*
 * Maps one per-consent update result, ConsentReservationUpdateResponse.ConsentUpdateResponse,
 * between JSON and Kotlin. responseStatus is mandatory and is rejected whether it is null or
 * missing. responseBody may be null or absent and is parsed by the Consent adapter obtained from
 * Moshi. Parsing collects values into locals and builds the object only after the whole JSON
 * object has been read.
 */
package no.mivarex.common.data.entity.response.consent

import no.mivarex.common.data.entity.type.consent.ConsentReservationUpdateResponseStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentReservationUpdateResponse_ConsentUpdateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentReservationUpdateResponse.ConsentUpdateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "responseStatus", "responseBody"
    )

    private val responseStatusAdapter: JsonAdapter<ConsentReservationUpdateResponseStatus> =
            moshi.adapter(ConsentReservationUpdateResponseStatus::class.java, emptySet(), "responseStatus")

    /**
     * The adapter for Consent is resolved through Moshi rather than built here, so responseBody is
     * parsed by whatever Moshi has registered for that type.
     */
    private val nullableConsentAdapter: JsonAdapter<ConsentReservationUpdateResponse.Consent?> = moshi.adapter(ConsentReservationUpdateResponse.Consent::class.java,
            emptySet(), "responseBody")

    override fun toString(): String {
        val sb = StringBuilder("GeneratedJsonAdapter(")
        sb.append("ConsentReservationUpdateResponse.ConsentUpdateResponse")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ConsentReservationUpdateResponse.ConsentUpdateResponse {
        var responseStatus: ConsentReservationUpdateResponseStatus? = null

        var responseBody: ConsentReservationUpdateResponse.Consent? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal null status throws unexpectedNull at once. A missing status is caught
                // after the loop by missingProperty.
                0 -> responseStatus = responseStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseStatus", "responseStatus", reader)

                // Null is valid here: {"responseStatus": ..., "responseBody": null} produces a
                // result with no body.
                1 -> responseBody = nullableConsentAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction happens after endObject, so the reader has read the whole object before any
        // missingProperty error is raised.
        return ConsentReservationUpdateResponse.ConsentUpdateResponse(
                responseStatus = responseStatus ?: throw Util.missingProperty("responseStatus", "responseStatus", reader),
                responseBody = responseBody
        )
    }

    override fun toJson(writer: JsonWriter, response: ConsentReservationUpdateResponse.ConsentUpdateResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("responseStatus")
        responseStatusAdapter.toJson(writer, response.responseStatus)
        // This is written even when responseBody is null; whether the key survives depends on the
        // writer's serializeNulls setting.
        writer.name("responseBody")
        nullableConsentAdapter.toJson(writer, response.responseBody)
        writer.endObject()
    }
}
