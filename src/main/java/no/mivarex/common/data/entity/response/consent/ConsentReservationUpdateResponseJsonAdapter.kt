/*
 * Reads and writes ConsentReservationUpdateResponse as a JSON object with the keys consents and
 * reservations. fromJson walks the object once, hands each known key to a list adapter obtained
 * from Moshi at construction, and skips anything else. toJson writes both keys in a fixed order.
 * Both lists stay nullable, so an absent key and an explicit null both produce a null list.
 */
package no.mivarex.common.data.entity.response.consent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConsentReservationUpdateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentReservationUpdateResponse>() {
    /**
     * The order of names here drives the when branches in fromJson: selectName returns 0 for
     * consents, 1 for reservations and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "consents", "reservations"
    )

    /**
     * List items are parsed by the adapter Moshi supplies for ConsentUpdateResponse, so its
     * required-field checks apply to every element.
     */
    private val nullableListOfConsentUpdateResponseAdapter:
            JsonAdapter<List<ConsentReservationUpdateResponse.ConsentUpdateResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ConsentReservationUpdateResponse.ConsentUpdateResponse::class.java), emptySet(), "consents")

    private val nullableListOfReservationUpdateResponseAdapter:
            JsonAdapter<List<ConsentReservationUpdateResponse.ReservationUpdateResponse>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java,
                    ConsentReservationUpdateResponse.ReservationUpdateResponse::class.java), emptySet(), "reservations")

    override fun toString(): String {
        val sb = StringBuilder("GeneratedJsonAdapter(")
        sb.append("ConsentReservationUpdateResponse")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ConsentReservationUpdateResponse {
        var consents: List<ConsentReservationUpdateResponse.ConsentUpdateResponse>? = null

        var reservations: List<ConsentReservationUpdateResponse.ReservationUpdateResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> consents = nullableListOfConsentUpdateResponseAdapter.fromJson(reader)

                1 -> reservations = nullableListOfReservationUpdateResponseAdapter.fromJson(reader)

                -1 -> {
                    // An unknown key is consumed as a name and then a value, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConsentReservationUpdateResponse(
                consents = consents,
                reservations = reservations
        )
    }

    override fun toJson(writer: JsonWriter, response: ConsentReservationUpdateResponse?) {
        // A null response is refused; callers that need null output must wrap this adapter with
        // nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always emitted, and whether a null list appears depends on the writer's
        // serializeNulls setting.
        writer.name("consents")
        nullableListOfConsentUpdateResponseAdapter.toJson(writer, response.consents)
        writer.name("reservations")
        nullableListOfReservationUpdateResponseAdapter.toJson(writer, response.reservations)
        writer.endObject()
    }
}
