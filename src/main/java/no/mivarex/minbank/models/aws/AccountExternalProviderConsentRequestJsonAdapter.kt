/*
 * Converts AccountExternalProviderConsentRequest to and from a JSON object keyed consentId and
 * consentStatus. fromJson reads the keys in any order into nullable locals and skips unknown keys.
 * It builds the object only after the closing brace, so an explicit null and an absent key fail
 * with different errors. toJson writes both keys in a fixed order and hands the status to
 * whichever adapter Moshi returns for ExternalProviderConsentStatus.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.minbank.models.ExternalProviderConsentStatus

class AccountExternalProviderConsentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AccountExternalProviderConsentRequest>() {
    /**
     * The order of these names fixes the indices 0 and 1 matched in fromJson, so reordering them
     * means renumbering the branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("consentId", "consentStatus")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "consentId")

    private val consentStatusAdapter: JsonAdapter<ExternalProviderConsentStatus> =
	    moshi.adapter(ExternalProviderConsentStatus::class.java, emptySet(), "consentStatus")

    public override fun fromJson(reader: JsonReader): AccountExternalProviderConsentRequest {
        var consentId: String? = null
        var consentStatus: ExternalProviderConsentStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unlisted keys give -1 and are dropped with their value; a repeated key overwrites
            // the earlier one, so its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here at once, while a key that never appears is caught
                    // only in the constructor call below.
                    consentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentId", "consentId", reader)
                }
                1 -> {
                    consentStatus = consentStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("consentStatus", "consentStatus", reader)
                }
            }
        }
        reader.endObject()
        return AccountExternalProviderConsentRequest(
                consentId = consentId
                    ?: throw Util.missingProperty("consentId", "consentId", reader),
                consentStatus = consentStatus
                    ?: throw Util.missingProperty("consentStatus", "consentStatus", reader)
                )
    }

    public override fun toJson(writer: JsonWriter, value: AccountExternalProviderConsentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consentId")
        stringAdapter.toJson(writer, value.consentId)
        writer.name("consentStatus")
        consentStatusAdapter.toJson(writer, value.consentStatus)
        writer.endObject()
    }

    /**
     * The capacity 59 is the exact length: 21 for the prefix, 37 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(")
        append("AccountExternalProviderConsentRequest")
        append(')')
    }
}
