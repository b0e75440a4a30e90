/*
 * Reads and writes DashboardConsent JSON objects with eleven named fields. One nullable String
 * adapter serves the nine optional text fields, and separate adapters handle the required
 * purposeUrn and status. While reading, fromJson records which optional fields appeared by
 * clearing bits in an int mask. If all nine appeared, it calls the ordinary constructor. Otherwise
 * it calls the Kotlin defaults constructor through reflection, so absent fields take their
 * declared defaults; that constructor is looked up once and cached in constructorRef. toJson goes
 * through writeConsent, which writes all eleven fields in options order.
 */
package no.mivarex.common.data.entity.response.consent

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.consent.ConsentReservationDashboardResponse.DashboardConsent
import no.mivarex.common.data.entity.type.consent.ConsentStatus

class ConsentReservationDashboardResponse_DashboardConsentJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardConsent>() {
    @Volatile
    private var constructorRef: Constructor<DashboardConsent>? = null
    /**
     * A name's position in this list is both its selectName index and its bit in mask. For
     * example, consentId is bit 0 (value 1) and meta is bit 10 (value 1024).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "consentId", "purposeUrn", "title", "description", "moreInfo", "confirmTitle", "confirmMessage", "linkText", "linkUrl", "status", "meta"
    )
    /**
     * This adapter is typed nullable, so a JSON null passes through for consentId and for every
     * optional string that reuses it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "consentId")
    private val purposeUrnAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "purposeUrn")
    private val statusAdapter: JsonAdapter<ConsentStatus> = moshi.adapter(ConsentStatus::class.java, emptySet(), "status")

    override fun toJson(writer: JsonWriter, value: DashboardConsent?) {
        writeConsent(writer, value)
    }

    override fun fromJson(reader: JsonReader): DashboardConsent {
        reader.beginObject()
        var consentId: String? = null
        var purposeUrn: String? = null
        var title: String? = null
        var description: String? = null
        var moreInfo: String? = null
        var confirmTitle: String? = null
        var confirmMessage: String? = null
        var linkText: String? = null
        var linkUrl: String? = null
        var status: ConsentStatus? = null
        var meta: String? = null
        // Сброшенный бит — поле прочитано из JSON; остальные получают значения по умолчанию.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    consentId = stringAdapter.fromJson(reader)
                    // Bit 0 is cleared whenever the key is present, even if its value was null, so
                    // an explicit null replaces the declared default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    // purposeUrn clears no bit. Its bit 1 (value 2) stays set on every input, and
                    // so does bit 9 (value 512) for status.
                    purposeUrn = purposeUrnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purposeUrn", "purposeUrn", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    moreInfo = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    confirmTitle = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    confirmMessage = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    linkText = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    linkUrl = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                10 -> {
                    meta = stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
            }
        }

        reader.endObject()
        // -1534 is -1 with bits 1, 4, 8, 16, 32, 64, 128, 256 and 1024 cleared (they sum to 1533),
        // meaning all nine optional fields were read; bits 2 and 512 are still set. For example,
        // JSON holding only purposeUrn, status and title gives -1 and not 4, which is -5, so the
        // reflective path runs.
        if (mask == -1534) {
            // The required fields are checked after the loop, so a missing purposeUrn or status
            // throws missingProperty on either path.
            val reservationConsentPurposeUrn = purposeUrn ?: throw Util.missingProperty("purposeUrn", "purposeUrn", reader)
            val reservationConsentStatus = status ?: throw Util.missingProperty("status", "status", reader)
            return DashboardConsent(
                consentId = consentId,
                purposeUrn = reservationConsentPurposeUrn,
                title = title,
                description = description,
                moreInfo = moreInfo,
                confirmTitle = confirmTitle,
                confirmMessage = confirmMessage,
                linkText = linkText,
                linkUrl = linkUrl,
                status = reservationConsentStatus,
                meta = meta
            )
        } else {
            var current = constructorRef
            if (current == null) {
                // The parameter list is the eleven property types in declaration order, then a
                // primitive int for the mask and Moshi's marker class. It must match the defaults
                // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
                current = DashboardConsent::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ConsentStatus::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = current
            }

            // The mask is passed as it is: each bit still set tells the constructor to use that
            // parameter's declared default and ignore the null supplied here. The trailing null
            // fills the marker argument.
            return current.newInstance(
                consentId,
                purposeUrn ?: throw Util.missingProperty("purposeUrn", "purposeUrn", reader),
                title,
                description,
                moreInfo,
                confirmTitle,
                confirmMessage,
                linkText,
                linkUrl,
                status ?: throw Util.missingProperty("status", "status", reader),
                meta,
                mask,
                null
            )
        }
    }

    /**
     * A null consent throws NullPointerException. Otherwise each field is written under its JSON
     * name through the same adapter used to read it, so the output keys line up with options.
     */
    fun writeConsent(writer: JsonWriter, consent: DashboardConsent?) {
        consent ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("consentId")
        stringAdapter.toJson(writer, consent.consentId)
        writer.name("purposeUrn")
        purposeUrnAdapter.toJson(writer, consent.purposeUrn)
        writer.name("title")
        stringAdapter.toJson(writer, consent.title)
        writer.name("description")
        stringAdapter.toJson(writer, consent.description)
        writer.name("moreInfo")
        stringAdapter.toJson(writer, consent.moreInfo)
        writer.name("confirmTitle")
        stringAdapter.toJson(writer, consent.confirmTitle)
        writer.name("confirmMessage")
        stringAdapter.toJson(writer, consent.confirmMessage)
        writer.name("linkText")
        stringAdapter.toJson(writer, consent.linkText)
        writer.name("linkUrl")
        stringAdapter.toJson(writer, consent.linkUrl)
        writer.name("status")
        statusAdapter.toJson(writer, consent.status)
        writer.name("meta")
        stringAdapter.toJson(writer, consent.meta)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ConsentReservationDashboardResponse.DashboardConsent)"
    }
}
