/*
 * Converts BsuResponse to and from JSON objects with Moshi. fromJson reads keys in any order and
 * routes each one, by its index in a fixed name table, to a local variable. It builds the data
 * class after the object closes. The first field, maximumSavingAllowedPerYear, may be absent or
 * null and then stays null, while the other four must each be present and non-null. Two
 * MoneyResponse adapters are looked up at construction: one for the nullable field, and one named
 * frozenInterestAmountAdapter that reads and writes all four required fields.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class BsuResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BsuResponse>() {
    /**
     * The index of each name here must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("maximumSavingAllowedPerYear",
        "frozenInterestAmount", "frozenSavedAmount", "savedAmountThisYear",
        "totalMaximumSavingsAllowed")

    /**
     * This adapter is typed as nullable, so its result is stored without a null check.
     */
    private val maximumSavingAllowedPerYearAdapter: JsonAdapter<MoneyResponse?> =
        moshi.adapter(MoneyResponse::class.java, emptySet(),
            "maximumSavingAllowedPerYear")

    private val frozenInterestAmountAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(),
            "frozenInterestAmount")

    override fun fromJson(reader: JsonReader): BsuResponse {
        reader.beginObject()
        var maximumSavingAllowedPerYear: MoneyResponse? = null
        var frozenInterestAmount: MoneyResponse? = null
        var frozenSavedAmount: MoneyResponse? = null
        var savedAmountThisYear: MoneyResponse? = null
        var totalMaximumSavingsAllowed: MoneyResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no unexpectedNull check here. A JSON null and an absent key both
                    // leave this value null, and the constructor accepts that.
                    maximumSavingAllowedPerYear =
                        maximumSavingAllowedPerYearAdapter.fromJson(reader)
                }
                1 -> {
                    frozenInterestAmount =
                        frozenInterestAmountAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("frozenInterestAmount",
                                    "frozenInterestAmount", reader)
                }
                2 -> {
                    // The same adapter decodes all four required money fields, not only
                    // frozenInterestAmount.
                    frozenSavedAmount =
                        frozenInterestAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frozenSavedAmount",
                            "frozenSavedAmount", reader)
                }
                3 -> {
                    savedAmountThisYear =
                        frozenInterestAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savedAmountThisYear",
                            "savedAmountThisYear", reader)
                }
                4 -> {
                    totalMaximumSavingsAllowed =
                        frozenInterestAmountAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("totalMaximumSavingsAllowed",
                                "totalMaximumSavingsAllowed", reader)
                }
            }
        }
        reader.endObject()
        // For example, an object holding just the four required keys succeeds with
        // maximumSavingAllowedPerYear left null. Dropping totalMaximumSavingsAllowed instead
        // throws missingProperty for that key.
        return BsuResponse(
            maximumSavingAllowedPerYear = maximumSavingAllowedPerYear,
            frozenInterestAmount = frozenInterestAmount ?:
            throw Util.missingProperty("frozenInterestAmount",
                "frozenInterestAmount", reader),
            frozenSavedAmount = frozenSavedAmount ?:
            throw Util.missingProperty("frozenSavedAmount",
                "frozenSavedAmount", reader),
            savedAmountThisYear = savedAmountThisYear ?:
            throw Util.missingProperty("savedAmountThisYear",
                "savedAmountThisYear", reader),
            totalMaximumSavingsAllowed = totalMaximumSavingsAllowed ?:
            throw Util.missingProperty("totalMaximumSavingsAllowed",
                "totalMaximumSavingsAllowed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BsuResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Rejects a null object. Otherwise it writes all five keys in table order, each through
        // its field's adapter.
        writer.beginObject()
        writer.name("maximumSavingAllowedPerYear")
        maximumSavingAllowedPerYearAdapter.toJson(writer, value_.maximumSavingAllowedPerYear)
        writer.name("frozenInterestAmount")
        frozenInterestAmountAdapter.toJson(writer, value_.frozenInterestAmount)
        writer.name("frozenSavedAmount")
        frozenInterestAmountAdapter.toJson(writer, value_.frozenSavedAmount)
        writer.name("savedAmountThisYear")
        frozenInterestAmountAdapter.toJson(writer, value_.savedAmountThisYear)
        writer.name("totalMaximumSavingsAllowed")
        frozenInterestAmountAdapter.toJson(writer, value_.totalMaximumSavingsAllowed)
        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(BsuResponse) as a readable name for this
     * adapter.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BsuResponse").append(')') }
}
