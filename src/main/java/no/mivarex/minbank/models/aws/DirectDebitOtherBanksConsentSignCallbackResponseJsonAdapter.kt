/*
 * Converts DirectDebitOtherBanksConsentSignCallbackResponse to and from JSON with Moshi. Both
 * activeUntil and consentId are required. fromJson throws when either is an explicit null inside
 * the loop or is still absent once the object ends, and it ignores unknown keys. toJson writes the
 * two keys in a fixed order and refuses a null value.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.LocalDate

class DirectDebitOtherBanksConsentSignCallbackResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DirectDebitOtherBanksConsentSignCallbackResponse>() {
    /**
     * Position 0 is activeUntil and position 1 is consentId, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "activeUntil",
        "consentId",
    )

    /**
     * The supplied Moshi must provide a LocalDate adapter when this adapter is constructed.
     */
    private val activeUntilAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(
            LocalDate::class.java,
            emptySet(),
            "activeUntil"
        )
    private val consentIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "consentId")

    /**
     * For example, an object holding only activeUntil gets through the loop but then throws a
     * missing-property error for consentId. An object with consentId set to null throws inside the
     * loop instead.
     */
    override fun fromJson(reader: JsonReader): DirectDebitOtherBanksConsentSignCallbackResponse {
        var activeUntil: LocalDate? = null
        var consentId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    activeUntil = activeUntilAdapter.fromJson(reader)
                    if (activeUntil == null) {
                        throw Util.unexpectedNull(
                            "activeUntil",
                            "activeUntil",
                            reader
                        )
                    }
                }

                1 -> {
                    consentId = consentIdAdapter.fromJson(reader)
                    if (consentId == null) {
                        throw Util.unexpectedNull("consentId", "consentId", reader)
                    }
                }

                -1 -> {
                    // Skips the unmatched name and its value so the loop moves past keys this
                    // adapter does not know.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (activeUntil == null) {
            throw Util.missingProperty(
                "activeUntil",
                "activeUntil",
                reader,
            )
        }
        if (consentId == null) {
            throw Util.missingProperty("consentId", "consentId", reader)
        }
        // Positional arguments must stay in the constructor's order, and the checks above
        // smart-cast both values to non-null.
        return DirectDebitOtherBanksConsentSignCallbackResponse(
            activeUntil,
            consentId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DirectDebitOtherBanksConsentSignCallbackResponse?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("activeUntil")
        activeUntilAdapter.toJson(writer, value.activeUntil)
        writer.name("consentId")
        consentIdAdapter.toJson(writer, value.consentId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DirectDebitOtherBanksConsentSignCallbackResponse)"
    }
}
