/*
 * Converts AccountsPatchedExternalConsentResponse to and from a four-key JSON object. Moshi
 * supplies the String, provider, status and primitive long adapters once, at construction.
 * fromJson collects values by key in any order and skips unknown keys, building the object only
 * after the closing brace. toJson writes the four keys in the same order as the options list.
 * Every field is required: a JSON null fails as soon as its key is read, and an absent key fails
 * at construction.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.minbank.models.ExternalConsentProvider
import no.mivarex.minbank.models.ExternalProviderConsentStatus

class AccountsPatchedExternalConsentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountsPatchedExternalConsentResponse>() {
    /**
     * Indices 0 to 3 of these names drive the when branches in fromJson; reordering them here
     * without also reordering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("consentId", "consentProvider", "consentStatus",
            "consentUpdatedEpochTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "consentId")

    private val consentProviderAdapter: JsonAdapter<ExternalConsentProvider> =
            moshi.adapter(ExternalConsentProvider::class.java, emptySet(), "consentProvider")

    private val consentStatusAdapter: JsonAdapter<ExternalProviderConsentStatus> =
            moshi.adapter(ExternalProviderConsentStatus::class.java, emptySet(), "consentStatus")

    /**
     * javaPrimitiveType gives the adapter for primitive long, so the timestamp must be a real
     * number in the JSON.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "consentUpdatedEpochTime")

    override fun toString(): String = "GeneratedJsonAdapter(" + "AccountsPatchedExternalConsentResponse" + ")"

    override fun fromJson(reader: JsonReader): AccountsPatchedExternalConsentResponse {
        var consentId: String? = null
        var consentProvider: ExternalConsentProvider? = null
        var consentStatus: ExternalProviderConsentStatus? = null
        // This is nullable only to mark a key not yet seen, so that a real value such as 0 is told
        // apart from an absent key.
        var consentUpdatedEpochTime: Long? = null
        reader.beginObject()
        // A repeated key simply overwrites the earlier value, because each branch reassigns its
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> consentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentId",
                        "consentId", reader)
                1 -> consentProvider = consentProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "consentProvider", "consentProvider", reader)
                2 -> consentStatus = consentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentStatus",
                        "consentStatus", reader)
                // A JSON null for the timestamp is rejected here, with the key name in the error,
                // before the loop reads the next key.
                3 -> consentUpdatedEpochTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "consentUpdatedEpochTime", "consentUpdatedEpochTime", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order, so when several keys are missing, the error
        // names the first one of consentId, consentProvider, consentStatus and
        // consentUpdatedEpochTime.
        return AccountsPatchedExternalConsentResponse(
                consentId = consentId ?: throw Util.missingProperty("consentId", "consentId", reader),
                consentProvider = consentProvider ?: throw Util.missingProperty("consentProvider", "consentProvider",
                        reader),
                consentStatus = consentStatus ?: throw Util.missingProperty("consentStatus", "consentStatus", reader),
                consentUpdatedEpochTime = consentUpdatedEpochTime ?: throw Util.missingProperty(
                        "consentUpdatedEpochTime", "consentUpdatedEpochTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountsPatchedExternalConsentResponse?) {
        // Writing needs a non-null value; to allow null, callers use the nullSafe wrapper named in
        // the message.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("consentId")
        stringAdapter.toJson(writer, value.consentId)
        writer.name("consentProvider")
        consentProviderAdapter.toJson(writer, value.consentProvider)
        writer.name("consentStatus")
        consentStatusAdapter.toJson(writer, value.consentStatus)
        writer.name("consentUpdatedEpochTime")
        // The Long is unboxed for the primitive adapter, so a value of 0 is still written as the
        // number 0.
        longAdapter.toJson(writer, value.consentUpdatedEpochTime)
        writer.endObject()
    }
}
