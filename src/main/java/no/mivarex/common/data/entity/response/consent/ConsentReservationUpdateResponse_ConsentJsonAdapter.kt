/*
 * Converts ConsentReservationUpdateResponse.Consent to and from a JSON object with four keys.
 * fromJson collects each field into a nullable local while reading keys in any order. It builds
 * the Consent only after endObject and throws if a required field never appeared. consentId may be
 * null or absent, but identityId, purposeUrn and status must be present and non-null.
 */
package no.mivarex.common.data.entity.response.consent

import no.mivarex.common.data.entity.type.consent.ConsentStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentReservationUpdateResponse_ConsentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentReservationUpdateResponse.Consent>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "consentId", "identityId", "purposeUrn", "status"
    )

    /**
     * This is looked up with the same String type as stringAdapter; only the null checks in
     * fromJson treat the two differently.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "consentId")

    /**
     * Used for both identityId and purposeUrn.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identityId")

    private val consentStatusAdapter: JsonAdapter<ConsentStatus> = moshi.adapter(ConsentStatus::class.java, emptySet(), "status")

    override fun toString(): String {
        val sb = StringBuilder("GeneratedJsonAdapter(")
        sb.append("ConsentReservationUpdateResponse.Consent")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ConsentReservationUpdateResponse.Consent {
        var consentId: String? = null

        // Required fields start as null so that a missing key can be detected after the loop. For
        // example, an object holding only consentId and status ends with identityId still null and
        // fails with missingProperty.
        var identityId: String? = null

        var purposeUrn: String? = null

        var status: ConsentStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> consentId = nullableStringAdapter.fromJson(reader)

                // An explicit JSON null in a required field fails at once with unexpectedNull,
                // which is reported differently from a key that is absent.
                1 -> identityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identityId", "identityId", reader)

                2 -> purposeUrn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purposeUrn", "purposeUrn", reader)

                3 -> status = consentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

                -1 -> {
                    // Unrecognised keys are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate keys are accepted and the last value wins, because each branch simply
        // reassigns its local.
        return ConsentReservationUpdateResponse.Consent(
                consentId = consentId,
                identityId = identityId ?: throw Util.missingProperty("identityId", "identityId", reader),
                purposeUrn = purposeUrn ?: throw Util.missingProperty("purposeUrn", "purposeUrn", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, consent: ConsentReservationUpdateResponse.Consent?) {
        // Writing null is refused here; a nullSafe() wrapper has to handle nulls before this point
        // is reached.
        if (consent == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consentId")
        nullableStringAdapter.toJson(writer, consent.consentId)
        writer.name("identityId")
        stringAdapter.toJson(writer, consent.identityId)
        writer.name("purposeUrn")
        stringAdapter.toJson(writer, consent.purposeUrn)
        writer.name("status")
        consentStatusAdapter.toJson(writer, consent.status)
        writer.endObject()
    }
}
