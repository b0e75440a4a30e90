/*
 * Converts InsuranceDetailsResponse to and from JSON, requiring agreementNumber, currentAgreement
 * and displayStatus while letting renewedAgreement be absent or null. Two separate adapter fields
 * are fetched for the same AgreementDetailsResponse type, one per agreement key. displayStatus
 * goes through the adapter Moshi provides for InsuranceDisplayStatus.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class InsuranceDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InsuranceDetailsResponse>() {
    /**
     * Indices 0 to 3 here must line up with the numbered branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "agreementNumber",
            "currentAgreement",
            "renewedAgreement",
            "displayStatus",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "agreementNumber",
        )

    private val currentAgreementAdapter: JsonAdapter<AgreementDetailsResponse> =
        moshi.adapter(
            AgreementDetailsResponse::class.java,
            emptySet(),
            "currentAgreement",
        )

    /**
     * Same target type as currentAgreementAdapter; only the label passed to the lookup differs.
     */
    private val renewedAgreementAdapter: JsonAdapter<AgreementDetailsResponse> =
        moshi.adapter(
            AgreementDetailsResponse::class.java,
            emptySet(),
            "renewedAgreement",
        )

    private val displayStatusAdapter: JsonAdapter<InsuranceDisplayStatus> =
        moshi.adapter(
            InsuranceDisplayStatus::class.java,
            emptySet(),
            "displayStatus",
        )

    override fun fromJson(reader: JsonReader): InsuranceDetailsResponse {
        var agreementNumber: String? = null
        var currentAgreement: AgreementDetailsResponse? = null
        var renewedAgreement: AgreementDetailsResponse? = null
        var displayStatus: InsuranceDisplayStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    agreementNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementNumber", "agreementNumber", reader)
                }

                1 -> {
                    currentAgreement = currentAgreementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentAgreement", "currentAgreement", reader)
                }

                2 -> {
                    // No elvis here: renewedAgreement is the only key whose null result is
                    // accepted, leaving the local null just as if the key were absent.
                    renewedAgreement = renewedAgreementAdapter.fromJson(reader)
                }

                3 -> {
                    displayStatus = displayStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayStatus", "displayStatus", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped first because selectName does not consume one it cannot
                    // match, then the value, whatever nesting it has.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only the three required locals are checked; for an object with just agreementNumber and
        // displayStatus, construction fails on currentAgreement.
        return InsuranceDetailsResponse(
            agreementNumber = agreementNumber ?: throw Util.missingProperty("agreementNumber", "agreementNumber", reader),
            currentAgreement = currentAgreement ?: throw Util.missingProperty("currentAgreement", "currentAgreement", reader),
            renewedAgreement = renewedAgreement,
            displayStatus = displayStatus ?: throw Util.missingProperty("displayStatus", "displayStatus", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: InsuranceDetailsResponse?,
    ) {
        // Rejected because every property of value is read below.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("agreementNumber")
        stringAdapter.toJson(writer, value.agreementNumber)
        writer.name("currentAgreement")
        currentAgreementAdapter.toJson(writer, value.currentAgreement)
        writer.name("renewedAgreement")
        // value.renewedAgreement may be null and is passed on as is; its key name has already been
        // written.
        renewedAgreementAdapter.toJson(writer, value.renewedAgreement)
        writer.name("displayStatus")
        displayStatusAdapter.toJson(writer, value.displayStatus)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is 21 prefix characters, 24 of type name and 1 parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("InsuranceDetailsResponse")
            append(')')
        }
    }
}
