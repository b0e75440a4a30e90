/*
 * Converts DirectDebitOtherBanksConsentResponse to and from JSON with Moshi, using one child
 * adapter per field. Only consentAccepted is required: fromJson rejects it when it is null or
 * absent, while activeUntil and consentId come through as null. toJson writes all three keys in
 * declaration order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.LocalDate

class DirectDebitOtherBanksConsentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DirectDebitOtherBanksConsentResponse>() {
    /**
     * Positions 0 to 2 here must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "activeUntil",
        "consentAccepted",
        "consentId",
    )

    /**
     * Construction asks the supplied Moshi for a LocalDate adapter, so that Moshi must be able to
     * provide one.
     */
    private val activeUntilAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "activeUntil")
    private val consentAcceptedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "consentAccepted")
    private val consentIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "consentId")

    override fun fromJson(reader: JsonReader): DirectDebitOtherBanksConsentResponse {
        var activeUntil: LocalDate? = null
        var consentAccepted: Boolean? = null
        var consentId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Optional field: a JSON null and a missing key both leave activeUntil null.
                0 -> activeUntil = activeUntilAdapter.fromJson(reader)
                1 -> {
                    consentAccepted = consentAcceptedAdapter.fromJson(reader)
                    if (consentAccepted == null) {
                        throw Util.unexpectedNull("consentAccepted", "consentAccepted", reader)
                    }
                }

                2 -> consentId = consentIdAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume unmatched names, so the name and its value are
                    // both skipped to move on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when the key was absent, because an explicit null has already thrown in the
        // loop.
        if (consentAccepted == null) {
            throw Util.missingProperty("consentAccepted", "consentAccepted", reader)
        }
        // Arguments are positional, so they must follow the data class parameter order:
        // activeUntil, consentAccepted, consentId.
        return DirectDebitOtherBanksConsentResponse(
            activeUntil,
            consentAccepted,
            consentId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DirectDebitOtherBanksConsentResponse?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("activeUntil")
        activeUntilAdapter.toJson(writer, value.activeUntil)
        writer.name("consentAccepted")
        consentAcceptedAdapter.toJson(writer, value.consentAccepted)
        writer.name("consentId")
        consentIdAdapter.toJson(writer, value.consentId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DirectDebitOtherBanksConsentResponse)"
    }
}
