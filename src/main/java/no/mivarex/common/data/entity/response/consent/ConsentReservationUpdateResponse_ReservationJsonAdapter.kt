/*
 * Writes ConsentReservationUpdateResponse.Reservation as a four-key JSON object and parses it
 * back. It follows the Consent adapter in this package key for key, except that the identifier key
 * is reservationId and status uses the adapter Moshi supplies for ReservationStatus. Fields are
 * gathered in any order and unknown keys are skipped. The object is built only after the loop,
 * when the required fields can be checked.
 */
package no.mivarex.common.data.entity.response.consent

import no.mivarex.common.data.entity.type.consent.ReservationStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentReservationUpdateResponse_ReservationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentReservationUpdateResponse.Reservation>() {
    /**
     * Positions 0 to 3 match the when branches in fromJson. Reordering these names without
     * changing the branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "reservationId", "identityId", "purposeUrn", "status"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reservationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identityId")

    private val reservationStatusAdapter: JsonAdapter<ReservationStatus> =
            moshi.adapter(ReservationStatus::class.java, emptySet(), "status")

    override fun toString(): String {
        val sb = StringBuilder("GeneratedJsonAdapter(")
        sb.append("ConsentReservationUpdateResponse.Reservation")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ConsentReservationUpdateResponse.Reservation {
        var reservationId: String? = null

        var identityId: String? = null

        var purposeUrn: String? = null

        // All four locals start as null. After the loop, a null in identityId, purposeUrn or
        // status means the key never appeared, while reservationId is allowed to stay null.
        var status: ReservationStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reservationId = nullableStringAdapter.fromJson(reader)

                1 -> identityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identityId", "identityId", reader)

                2 -> purposeUrn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purposeUrn", "purposeUrn", reader)

                // A JSON null for status is rejected here, before the final check runs.
                3 -> status = reservationStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"identityId":"a","purposeUrn":"b","status":...} with no reservationId parses
        // and gives reservationId = null. If purposeUrn is dropped instead, missingProperty is
        // thrown for it.
        return ConsentReservationUpdateResponse.Reservation(
                reservationId = reservationId,
                identityId = identityId ?: throw Util.missingProperty("identityId", "identityId", reader),
                purposeUrn = purposeUrn ?: throw Util.missingProperty("purposeUrn", "purposeUrn", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, reservation: ConsentReservationUpdateResponse.Reservation?) {
        if (reservation == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The written key order is fixed and matches the options list, though fromJson does not
        // depend on key order.
        writer.name("reservationId")
        nullableStringAdapter.toJson(writer, reservation.reservationId)
        writer.name("identityId")
        stringAdapter.toJson(writer, reservation.identityId)
        writer.name("purposeUrn")
        stringAdapter.toJson(writer, reservation.purposeUrn)
        writer.name("status")
        reservationStatusAdapter.toJson(writer, reservation.status)
        writer.endObject()
    }
}
