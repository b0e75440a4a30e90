/*
 * Converts JSON objects to and from ConsentReservationUpdateResponse.ReservationUpdateResponse
 * using Moshi. fromJson walks the object's keys once, matches each one against options and passes
 * its value to that property's adapter, then builds the result after endObject. toJson writes both
 * properties in a fixed order through the same adapters. Both member adapters are fetched once, in
 * the constructor, and reused on every call.
 */
package no.mivarex.common.data.entity.response.consent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import no.mivarex.common.data.entity.type.consent.ConsentReservationUpdateResponseStatus

internal class ConsentReservationUpdateResponse_ReservationUpdateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsentReservationUpdateResponse.ReservationUpdateResponse>() {
    /**
     * The key order here sets the indexes that selectName returns below: 0 is responseStatus and 1
     * is responseBody.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "responseStatus",
        "responseBody")
    private val responseStatusAdapter:
        JsonAdapter<ConsentReservationUpdateResponseStatus> =
            moshi.adapter(ConsentReservationUpdateResponseStatus::class.java, emptySet(),
            "responseStatus")
    /**
     * The type is nullable, so a JSON null or an absent responseBody leaves the property null.
     */
    private val responseBodyAdapter:
        JsonAdapter<ConsentReservationUpdateResponse.Reservation?> =
            moshi.adapter(ConsentReservationUpdateResponse.Reservation::class.java, emptySet(),
            "responseBody")

    override fun fromJson(reader: JsonReader):
        ConsentReservationUpdateResponse.ReservationUpdateResponse {
        reader.beginObject()
        var responseStatus: ConsentReservationUpdateResponseStatus? = null
        var responseBody: ConsentReservationUpdateResponse.Reservation? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A responseStatus key that is present with a null value fails here with
                // unexpectedNull, and a repeated key overwrites the earlier value.
                0 -> responseStatus = responseStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "responseStatus", "responseStatus", reader)
                1 -> responseBody = responseBodyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A responseStatus missing from the object fails with missingProperty, while a missing
        // responseBody is allowed and stays null.
        return ConsentReservationUpdateResponse.ReservationUpdateResponse(
            responseStatus = responseStatus ?: throw Util.missingProperty("responseStatus",
                "responseStatus", reader),
            responseBody = responseBody)
    }

    override fun toJson(writer: JsonWriter,
            value: ConsentReservationUpdateResponse.ReservationUpdateResponse?) {
        // Only non-null values are written, so callers holding nullable values need the nullSafe
        // wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("responseStatus")
        responseStatusAdapter.toJson(writer, value.responseStatus)
        writer.name("responseBody")
        responseBodyAdapter.toJson(writer, value.responseBody)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, for use in logs and error messages.
     */
    override fun toString(): String = buildString(80) {
        append("GeneratedJsonAdapter(").append("ConsentReservationUpdateResponse.ReservationUpdateResponse").append(')')
    }
}
