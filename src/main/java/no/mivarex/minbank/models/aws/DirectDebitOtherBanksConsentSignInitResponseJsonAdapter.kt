/*
 * Converts DirectDebitOtherBanksConsentSignInitResponse to and from a JSON object that holds a
 * single required signingUrl string. fromJson ignores any other keys and throws when signingUrl is
 * null or absent. toJson writes only that key and rejects a null value.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class DirectDebitOtherBanksConsentSignInitResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DirectDebitOtherBanksConsentSignInitResponse>() {
    /**
     * With a single name, selectName returns 0 for signingUrl and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("signingUrl")

    private val signingUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "signingUrl")

    override fun fromJson(reader: JsonReader): DirectDebitOtherBanksConsentSignInitResponse {
        var signingUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    signingUrl = signingUrlAdapter.fromJson(reader)
                    // A JSON null throws here, and the check after endObject covers an absent key.
                    // If the key repeats, its last value is kept.
                    if (signingUrl == null) {
                        throw Util.unexpectedNull("signingUrl", "signingUrl", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (signingUrl == null) {
            throw Util.missingProperty("signingUrl", "signingUrl", reader)
        }
        // The preceding check smart-casts signingUrl to non-null.
        return DirectDebitOtherBanksConsentSignInitResponse(
            signingUrl,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DirectDebitOtherBanksConsentSignInitResponse?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("signingUrl")
        signingUrlAdapter.toJson(writer, value.signingUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DirectDebitOtherBanksConsentSignInitResponse)"
    }
}
