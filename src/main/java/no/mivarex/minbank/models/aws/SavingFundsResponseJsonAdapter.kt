/*
 * Converts SavingFundsResponse to and from a JSON object with five required keys: two money
 * amounts, a percentage and a date carried as plain strings, and a list of holdings. Child
 * adapters are obtained once from Moshi and reused on every call, and one money adapter and one
 * string adapter each serve two fields. fromJson collects values in locals and builds the object
 * only after the closing brace is consumed.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class SavingFundsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SavingFundsResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("totalHoldingAmount",
                    "totalReturnOfInvestment",
                    "totalReturnOfInvestmentInPercent",
                    "lastUpdatedDate",
                    "holdings")

    /**
     * The field name passed here only labels error messages; the same adapter also reads and
     * writes totalReturnOfInvestment.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
            moshi.adapter(MoneyResponse::class.java, emptySet(), "totalHoldingAmount")

    /**
     * The percentage and date values pass through as strings with no parsing or format check here;
     * this one adapter serves both keys.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "totalReturnOfInvestmentInPercent")

    private val holdingsAdapter: JsonAdapter<List<FundResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FundResponse::class.java),
                    emptySet(), "holdings")

    override fun toString(): String =
            "GeneratedJsonAdapter(${"SavingFundsResponse"})"

    override fun fromJson(reader: JsonReader): SavingFundsResponse {
        reader.beginObject()
        var totalHoldingAmount: MoneyResponse? = null
        var totalReturnOfInvestment: MoneyResponse? = null
        var totalReturnOfInvestmentInPercent: String? = null
        var lastUpdatedDate: String? = null
        var holdings: List<FundResponse>? = null
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options, so adding or reordering a name
            // there needs the same change here, or values land in the wrong field.
            when (reader.selectName(options)) {
                // A JSON null for any of these keys throws a JsonDataException naming the property
                // and the reader path, rather than storing null.
                0 -> totalHoldingAmount = moneyResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalHoldingAmount", "totalHoldingAmount",
                                reader)
                1 -> totalReturnOfInvestment = moneyResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalReturnOfInvestment",
                                "totalReturnOfInvestment", reader)
                2 -> totalReturnOfInvestmentInPercent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalReturnOfInvestmentInPercent",
                                "totalReturnOfInvestmentInPercent", reader)
                3 -> lastUpdatedDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastUpdatedDate", "lastUpdatedDate", reader)
                4 -> holdings = holdingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("holdings", "holdings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs after the loop so that the reader sits past this object before the caller
        // continues.
        reader.endObject()
        // Every property is required: a key that never appeared leaves its local null and throws a
        // missing-property error. For example, an object holding only holdings fails on
        // totalHoldingAmount, the first argument checked.
        return SavingFundsResponse(
                totalHoldingAmount
                        ?: throw Util.missingProperty("totalHoldingAmount", "totalHoldingAmount", reader),
                totalReturnOfInvestment
                        ?: throw Util.missingProperty("totalReturnOfInvestment", "totalReturnOfInvestment",
                                reader),
                totalReturnOfInvestmentInPercent
                        ?: throw Util.missingProperty("totalReturnOfInvestmentInPercent", "totalReturnOfInvestmentInPercent",
                                reader),
                lastUpdatedDate
                        ?: throw Util.missingProperty("lastUpdatedDate", "lastUpdatedDate", reader),
                holdings
                        ?: throw Util.missingProperty("holdings", "holdings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SavingFundsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this declared order whatever order they were read in, and every key
        // is written because all properties are non-null.
        writer.beginObject()
        writer.name("totalHoldingAmount")
        moneyResponseAdapter.toJson(writer, value.totalHoldingAmount)
        writer.name("totalReturnOfInvestment")
        moneyResponseAdapter.toJson(writer, value.totalReturnOfInvestment)
        writer.name("totalReturnOfInvestmentInPercent")
        stringAdapter.toJson(writer, value.totalReturnOfInvestmentInPercent)
        writer.name("lastUpdatedDate")
        stringAdapter.toJson(writer, value.lastUpdatedDate)
        writer.name("holdings")
        holdingsAdapter.toJson(writer, value.holdings)
        writer.endObject()
    }
}
