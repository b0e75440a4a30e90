/*
 * Converts the dashboard response to and from JSON through three Moshi adapters, which are looked
 * up once when the adapter is built: a String adapter for identityId and list adapters for the
 * consent and reservation-group element types. fromJson gathers the three values in a single pass
 * over the object's keys and then builds the response. toJson hands off to writeResponse, which
 * writes the same three names in a fixed order. All three properties are required when reading: a
 * key that is present with null and a key that is absent both throw.
 */
package no.mivarex.common.data.entity.response.consent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.consent.ConsentReservationDashboardResponse.DashboardConsent
import no.mivarex.common.data.entity.response.consent.ConsentReservationDashboardResponse.DashboardReservationGroup

class ConsentReservationDashboardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentReservationDashboardResponse>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson: 0 is
     * identityId, 1 is consents and 2 is reservationGroups. Reordering this list means reordering
     * the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identityId", "consents", "reservationGroups")
    private val identityIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identityId")
    /**
     * Types.newParameterizedType builds the List<DashboardConsent> type at runtime, so Moshi
     * resolves an element adapter for DashboardConsent instead of treating the list as raw.
     */
    private val consentsAdapter: JsonAdapter<List<DashboardConsent>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DashboardConsent::class.java),
            emptySet(),
            "consents"
        )
    private val reservationGroupsAdapter: JsonAdapter<List<DashboardReservationGroup>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DashboardReservationGroup::class.java),
            emptySet(),
            "reservationGroups"
        )

    override fun toJson(writer: JsonWriter, value: ConsentReservationDashboardResponse?) {
        writeResponse(writer, value)
    }

    /**
     * Keys may arrive in any order. Each branch only reassigns its local, so a repeated key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ConsentReservationDashboardResponse {
        var identityId: String? = null
        var consents: List<DashboardConsent>? = null
        var reservationGroups: List<DashboardReservationGroup>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for any name not in options. Both the name and its
                    // whole value, which may be a nested object or array, are skipped, so unknown
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null is rejected here with Util.unexpectedNull. An absent key is told
                // apart from this case and is only caught after the loop.
                0 -> identityId = identityIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identityId", "identityId", reader)
                1 -> consents = consentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consents", "consents", reader)
                2 -> reservationGroups = reservationGroupsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationGroups", "reservationGroups", reader)
            }
        }
        reader.endObject()

        // An absent key leaves its local null, so missingProperty throws here. For example,
        // {"identityId":"a","consents":[]} fails on reservationGroups.
        return ConsentReservationDashboardResponse(
            identityId = identityId ?: throw Util.missingProperty("identityId", "identityId", reader),
            consents = consents ?: throw Util.missingProperty("consents", "consents", reader),
            reservationGroups = reservationGroups ?: throw Util.missingProperty("reservationGroups", "reservationGroups", reader)
        )
    }

    /**
     * A null response throws NullPointerException instead of producing JSON null; the message
     * points callers to nullSafe(). Names are written in the same order as options.
     */
    fun writeResponse(writer: JsonWriter, response: ConsentReservationDashboardResponse?) {
        response ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("identityId")
        identityIdAdapter.toJson(writer, response.identityId)
        writer.name("consents")
        consentsAdapter.toJson(writer, response.consents)
        writer.name("reservationGroups")
        reservationGroupsAdapter.toJson(writer, response.reservationGroups)
        writer.endObject()
    }

    /**
     * Names the target type when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ConsentReservationDashboardResponse)"
    }
}
