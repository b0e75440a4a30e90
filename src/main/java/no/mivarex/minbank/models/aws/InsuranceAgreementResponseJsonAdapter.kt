/*
 * Converts InsuranceAgreementResponse to and from JSON with Moshi, reusing delegates fetched once
 * from the Moshi instance at construction. fromJson collects the four keys in any order, ignores
 * unknown ones, and rejects any that is null or absent. toJson writes all four in declaration
 * order. The agreements list is decoded element by element through whatever adapter Moshi supplies
 * for InsuranceAgreement.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InsuranceAgreementResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InsuranceAgreementResponse>() {
    private val options = JsonReader.Options.of(
        "agreements", "yourClaimsUrl", "yourClaimsSsoUrl",
        "groupingThreshold"
    )

    /**
     * Types.newParameterizedType builds the List<InsuranceAgreement> type so that Moshi returns a
     * collection adapter. An empty JSON array yields an empty list, while a null array is rejected
     * in case 0.
     */
    private val agreementsAdapter = moshi.adapter<List<InsuranceAgreement>>(
        Types.newParameterizedType(
            List::class.java,
            InsuranceAgreement::class.java
        ), emptySet(), "agreements"
    )

    /**
     * One String adapter serves both yourClaimsUrl and yourClaimsSsoUrl. The name passed only
     * labels the lookup.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "yourClaimsUrl")

    private val groupingThresholdAdapter =
        moshi.adapter<Int>(Int::class.java, emptySet(), "groupingThreshold")

    override fun toString(): String = "GeneratedJsonAdapter(InsuranceAgreementResponse)"

    /**
     * Follows the same pattern as the agreement adapter: nullable locals, per-key null checks,
     * skipped unknown keys, and presence checks after endObject. It returns a non-null response or
     * throws JsonDataException.
     */
    override fun fromJson(reader: JsonReader): InsuranceAgreementResponse? {
        var agreements: List<InsuranceAgreement>? = null
        var yourClaimsUrl: String? = null
        var yourClaimsSsoUrl: String? = null
        var groupingThreshold: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    agreements = agreementsAdapter.fromJson(reader)
                    if (agreements == null) {
                        throw Util.unexpectedNull(
                            "agreements", "agreements", reader
                        )
                    }
                }

                1 -> {
                    yourClaimsUrl = stringAdapter.fromJson(reader)
                    if (yourClaimsUrl == null) {
                        throw Util.unexpectedNull(
                            "yourClaimsUrl", "yourClaimsUrl",
                            reader
                        )
                    }
                }

                2 -> {
                    yourClaimsSsoUrl = stringAdapter.fromJson(reader)
                    if (yourClaimsSsoUrl == null) {
                        throw Util.unexpectedNull(
                            "yourClaimsSsoUrl",
                            "yourClaimsSsoUrl", reader
                        )
                    }
                }

                3 -> {
                    groupingThreshold = groupingThresholdAdapter.fromJson(reader)
                    if (groupingThreshold == null) {
                        throw Util.unexpectedNull(
                            "groupingThreshold",
                            "groupingThreshold",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops an unrecognised key together with its whole value, such as
                    // {"extra":[1,2]}, leaving the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen fails here. For example,
        // {"agreements":[],"yourClaimsUrl":"u","yourClaimsSsoUrl":"s"} passes the loop and then
        // throws at groupingThreshold.
        return InsuranceAgreementResponse(
            agreements = agreements
                ?: throw Util.missingProperty("agreements", "agreements", reader),
            yourClaimsUrl = yourClaimsUrl
                ?: throw Util.missingProperty("yourClaimsUrl", "yourClaimsUrl", reader),
            yourClaimsSsoUrl = yourClaimsSsoUrl
                ?: throw Util.missingProperty("yourClaimsSsoUrl", "yourClaimsSsoUrl", reader),
            groupingThreshold = groupingThreshold
                ?: throw Util.missingProperty(
                    "groupingThreshold",
                    "groupingThreshold",
                    reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: no.mivarex.minbank.models.aws.InsuranceAgreementResponse?
    ) {
        // A null response is rejected rather than written as JSON null. Wrapping the adapter with
        // nullSafe() is the way to write null.
        value_ ?: throw NullPointerException(
            "value_ was null! " + "Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("agreements")
        // Each agreement is written through the element adapter behind the list adapter, so the
        // nested key order follows that adapter.
        agreementsAdapter.toJson(writer, value_.agreements)
        writer.name("yourClaimsUrl")
        stringAdapter.toJson(writer, value_.yourClaimsUrl)
        writer.name("yourClaimsSsoUrl")
        stringAdapter.toJson(writer, value_.yourClaimsSsoUrl)
        writer.name("groupingThreshold")
        groupingThresholdAdapter.toJson(writer, value_.groupingThreshold)
        writer.endObject()
    }
}
