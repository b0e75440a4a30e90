/*
 * Reads and writes DashboardReservationGroup JSON objects. Six optional text fields share one
 * nullable String adapter, and a reservations list uses a list adapter built for
 * DashboardReservation. fromJson marks each field it meets by clearing that field's bit in an int
 * mask. If all seven appeared, it uses the regular constructor. Otherwise it calls the Kotlin
 * defaults constructor through reflection, caching it in constructorRef after the first lookup, so
 * absent fields take their defaults. No field is required, so an empty object {} is accepted.
 * toJson delegates to writeGroup, which writes the seven fields in options order.
 */
package no.mivarex.common.data.entity.response.consent

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.consent.ConsentReservationDashboardResponse.DashboardReservationGroup
import no.mivarex.common.data.entity.response.consent.ConsentReservationDashboardResponse.DashboardReservationGroup.DashboardReservation

class ConsentReservationDashboardResponse_DashboardReservationGroupJsonAdapter(moshi: Moshi) :
    JsonAdapter<DashboardReservationGroup>() {

    @Volatile
    private var constructorRef: Constructor<DashboardReservationGroup>? = null
    /**
     * A name's position is its selectName index and its mask bit, from groupFlag at bit 0 (value
     * 1) up to reservations at bit 6 (value 64).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "groupFlag", "groupTitle", "groupDescription", "moreInfo", "linkText", "linkUrl", "reservations"
    )
    /**
     * Despite its name, this one String adapter reads and writes all six text fields, not just
     * groupFlag.
     */
    private val groupFlagAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "groupFlag")
    private val reservationsAdapter: JsonAdapter<List<DashboardReservation>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DashboardReservation::class.java),
            emptySet(),
            "reservations"
        )

    override fun toJson(writer: JsonWriter, value: DashboardReservationGroup?) {
        writeGroup(writer, value)
    }

    override fun fromJson(reader: JsonReader): DashboardReservationGroup {
        var groupFlag: String? = null
        var groupTitle: String? = null
        var groupDescription: String? = null
        var moreInfo: String? = null
        var linkText: String? = null
        var linkUrl: String? = null
        var reservations: List<DashboardReservation>? = null
        // Сброшенный бит — поле прочитано из JSON; остальные получают значения по умолчанию.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Each branch clears its field's bit even when the value read is null, so an
                    // explicit null takes the place of the default.
                    groupFlag = groupFlagAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    groupTitle = groupFlagAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    groupDescription = groupFlagAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    moreInfo = groupFlagAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    linkText = groupFlagAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    linkUrl = groupFlagAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    // Whatever the list adapter returns is stored without a null check, and bit 6
                    // is cleared.
                    reservations = reservationsAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()

        // -128 is -1 with 1+2+4+8+16+32+64 = 127 cleared, so every key was present. For example,
        // {"groupTitle":"x"} leaves mask = -1 and not 2, which is -3, and the reflective path
        // gives the other six fields their defaults.
        if (mask == -128) {
            return DashboardReservationGroup(
                groupFlag = groupFlag,
                groupTitle = groupTitle,
                groupDescription = groupDescription,
                moreInfo = moreInfo,
                linkText = linkText,
                linkUrl = linkUrl,
                reservations = reservations
            )
        }

        var current = constructorRef
        if (current == null) {
            // The parameter list is the seven property types in declaration order, then
            // Integer.TYPE for the mask and the marker class. It has to match the defaults
            // constructor exactly for the lookup to succeed.
            current = DashboardReservationGroup::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = current
        }
        // Any mask bit still set makes that parameter take its declared default, and the trailing
        // null fills the marker argument.
        return current.newInstance(
            groupFlag,
            groupTitle,
            groupDescription,
            moreInfo,
            linkText,
            linkUrl,
            reservations,
            mask,
            null
        )
    }

    /**
     * A null group throws NullPointerException. Otherwise each field is written under its JSON
     * name with the same adapters used for reading, in the same order as options.
     */
    fun writeGroup(writer: JsonWriter, group: DashboardReservationGroup?) {
        group ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("groupFlag")
        groupFlagAdapter.toJson(writer, group.groupFlag)
        writer.name("groupTitle")
        groupFlagAdapter.toJson(writer, group.groupTitle)
        writer.name("groupDescription")
        groupFlagAdapter.toJson(writer, group.groupDescription)
        writer.name("moreInfo")
        groupFlagAdapter.toJson(writer, group.moreInfo)
        writer.name("linkText")
        groupFlagAdapter.toJson(writer, group.linkText)
        writer.name("linkUrl")
        groupFlagAdapter.toJson(writer, group.linkUrl)
        writer.name("reservations")
        reservationsAdapter.toJson(writer, group.reservations)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ConsentReservationDashboardResponse.DashboardReservationGroup)"
    }
}
