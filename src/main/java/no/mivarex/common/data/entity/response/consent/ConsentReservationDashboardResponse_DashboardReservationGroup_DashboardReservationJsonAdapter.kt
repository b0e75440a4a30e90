/*
 * Reads and writes DashboardReservation JSON objects. Five optional text fields share one nullable
 * String adapter, while purposeUrn and the ReservationStatus status are required and have their
 * own adapters. fromJson clears a bit in an int mask for each optional field it reads. If all five
 * were present, it calls the regular constructor; otherwise it reaches the Kotlin defaults
 * constructor through reflection and caches it in constructorRef. A required field throws on an
 * explicit null inside the loop and on absence after it, on either path. toJson goes through
 * writeReservation, which writes all seven fields in options order.
 */
package no.mivarex.common.data.entity.response.consent

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.consent.ConsentReservationDashboardResponse.DashboardReservationGroup.DashboardReservation
import no.mivarex.common.data.entity.type.consent.ReservationStatus

class ConsentReservationDashboardResponse_DashboardReservationGroup_DashboardReservationJsonAdapter(moshi: Moshi) :
    JsonAdapter<DashboardReservation>() {

    @Volatile
    private var constructorRef: Constructor<DashboardReservation>? = null
    /**
     * Index and mask bit match: reservationId 0 (1), purposeUrn 1 (2), description 2 (4),
     * confirmTitle 3 (8), confirmMessage 4 (16), status 5 (32), meta 6 (64).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "purposeUrn", "description", "confirmTitle", "confirmMessage", "status", "meta")
    /**
     * This adapter is typed nullable and is shared by reservationId, description, confirmTitle,
     * confirmMessage and meta, so a JSON null is accepted for each of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reservationId")
    private val purposeUrnAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "purposeUrn")
    private val statusAdapter: JsonAdapter<ReservationStatus> = moshi.adapter(ReservationStatus::class.java, emptySet(), "status")

    override fun toJson(writer: JsonWriter, value: DashboardReservation?) {
        writeReservation(writer, value)
    }

    override fun fromJson(reader: JsonReader): DashboardReservation {
        var reservationId: String? = null
        var purposeUrn: String? = null
        var description: String? = null
        var confirmTitle: String? = null
        var confirmMessage: String? = null
        var status: ReservationStatus? = null
        var meta: String? = null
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
                    reservationId = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // No bit is cleared for purposeUrn. Bits 2 and 32, which belong to the two
                    // required fields, stay set on every input.
                    purposeUrn = purposeUrnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purposeUrn", "purposeUrn", reader)
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    confirmTitle = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    confirmMessage = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    // An explicit null status throws here through Util.unexpectedNull, before the
                    // loop goes on to any remaining keys.
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                6 -> {
                    meta = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()

        // -94 is -1 with 1+4+8+16+64 = 93 cleared, meaning all five optional fields were present.
        // For example, omitting only meta leaves bit 64 set, giving mask -1 and not 29, which is
        // -30, so the defaults constructor supplies meta.
        if (mask == -94) {
            return DashboardReservation(
                reservationId = reservationId,
                purposeUrn = purposeUrn ?: throw Util.missingProperty("purposeUrn", "purposeUrn", reader),
                description = description,
                confirmTitle = confirmTitle,
                confirmMessage = confirmMessage,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                meta = meta
            )
        }

        var current = constructorRef
        if (current == null) {
            // The parameter list is the seven property types in declaration order, then
            // Integer.TYPE for the mask and the marker class. It must match the defaults
            // constructor exactly for the lookup to succeed.
            current = DashboardReservation::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ReservationStatus::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = current
        }
        // The required checks are repeated here because this path needs non-null values too. Bits
        // still set in mask select declared defaults, and the trailing null fills the marker
        // argument.
        return current.newInstance(
            reservationId,
            purposeUrn ?: throw Util.missingProperty("purposeUrn", "purposeUrn", reader),
            description,
            confirmTitle,
            confirmMessage,
            status ?: throw Util.missingProperty("status", "status", reader),
            meta,
            mask,
            null
        )
    }

    /**
     * A null reservation throws NullPointerException instead of writing JSON null. Fields go out
     * in options order through the same adapters used for reading.
     */
    fun writeReservation(writer: JsonWriter, reservation: DashboardReservation?) {
        reservation ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reservationId")
        stringAdapter.toJson(writer, reservation.reservationId)
        writer.name("purposeUrn")
        purposeUrnAdapter.toJson(writer, reservation.purposeUrn)
        writer.name("description")
        stringAdapter.toJson(writer, reservation.description)
        writer.name("confirmTitle")
        stringAdapter.toJson(writer, reservation.confirmTitle)
        writer.name("confirmMessage")
        stringAdapter.toJson(writer, reservation.confirmMessage)
        writer.name("status")
        statusAdapter.toJson(writer, reservation.status)
        writer.name("meta")
        stringAdapter.toJson(writer, reservation.meta)
        writer.endObject()
    }

    /**
     * Names the nested target type when the adapter is printed.
     */
    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "ConsentReservationDashboardResponse.DashboardReservationGroup.DashboardReservation" + ')')
    }
}
