/*
 * Reads and writes SavingsOverviewEquitiesResponse as a JSON object with two required, non-null
 * money fields. fromJson matches each key against the options table and passes its value to one
 * shared MoneyResponse adapter. It builds the result only after the object is closed. toJson
 * writes the same two names in a fixed order through that adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class SavingsOverviewEquitiesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavingsOverviewEquitiesResponse>() {
    /**
     * A name's position in this list is the index that fromJson's when branches match, so
     * reordering the names would send each value to the other field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalMarketValue",
            "totalReturnOfInvestment")

    private val totalMarketValueAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java,
            emptySet(), "totalMarketValue")

    override fun fromJson(reader: JsonReader): SavingsOverviewEquitiesResponse {
        var totalMarketValue: MoneyResponse? = null
        var totalReturnOfInvestment: MoneyResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed, so unknown keys and their values are
            // skipped instead of failing the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> totalMarketValue = totalMarketValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalMarketValue",
                        "totalMarketValue", reader)
                // This reuses the market value adapter because both fields are MoneyResponse. A
                // JSON null throws here instead of being stored.
                1 -> totalReturnOfInvestment = totalMarketValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalReturnOfInvestment",
                        "totalReturnOfInvestment", reader)
            }
        }
        reader.endObject()
        // A key absent from the JSON leaves its local null, which throws a missing-property error
        // here. If a key appears twice, the last value read wins.
        return SavingsOverviewEquitiesResponse(
                totalMarketValue = totalMarketValue ?: throw Util.missingProperty("totalMarketValue", "totalMarketValue", reader),
                totalReturnOfInvestment = totalReturnOfInvestment ?: throw Util.missingProperty("totalReturnOfInvestment", "totalReturnOfInvestment", reader)
        )
    }

    /**
     * A null value throws at once, so callers that need nullable output must wrap this adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SavingsOverviewEquitiesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalMarketValue")
        totalMarketValueAdapter.toJson(writer, value_.totalMarketValue)
        writer.name("totalReturnOfInvestment")
        totalMarketValueAdapter.toJson(writer, value_.totalReturnOfInvestment)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SavingsOverviewEquitiesResponse").append(')')
    }
}
