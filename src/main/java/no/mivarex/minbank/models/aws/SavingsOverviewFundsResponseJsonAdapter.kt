/*
 * Reads and writes SavingsOverviewFundsResponse as a JSON object with two required, non-null money
 * fields. fromJson matches each key against the options table and decodes both values through one
 * shared MoneyResponse adapter. It builds the result only after endObject, so every key must have
 * been seen by then. toJson emits the same two names in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class SavingsOverviewFundsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavingsOverviewFundsResponse>() {
    /**
     * A name's position in this list is the index that fromJson's when branches match, so
     * reordering the names would swap which field gets which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalAmountAvailable",
            "totalReturnOfInvestment")
    private val totalAmountAvailableAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java,
            emptySet(), "totalAmountAvailable")

    override fun fromJson(reader: JsonReader): SavingsOverviewFundsResponse {
        var totalAmountAvailable: MoneyResponse? = null
        var totalReturnOfInvestment: MoneyResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys that are not listed give -1 and are skipped along with their value, so extra
            // fields never fail the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> totalAmountAvailable = totalAmountAvailableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmountAvailable",
                        "totalAmountAvailable", reader)
                // This shares the amount-available adapter because both fields are MoneyResponse.
                // A JSON null throws instead of being stored.
                1 -> totalReturnOfInvestment = totalAmountAvailableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalReturnOfInvestment",
                        "totalReturnOfInvestment", reader)
            }
        }
        reader.endObject()
        // A key missing from the JSON leaves its local null, which throws a missing-property error
        // here. If a key appears twice, the last value read wins.
        return SavingsOverviewFundsResponse(
                totalAmountAvailable = totalAmountAvailable ?: throw Util.missingProperty("totalAmountAvailable", "totalAmountAvailable", reader),
                totalReturnOfInvestment = totalReturnOfInvestment ?: throw Util.missingProperty("totalReturnOfInvestment", "totalReturnOfInvestment", reader)
        )
    }

    /**
     * A null value throws immediately, so callers that need nullable output must wrap this adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SavingsOverviewFundsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalAmountAvailable")
        totalAmountAvailableAdapter.toJson(writer, value_.totalAmountAvailable)
        writer.name("totalReturnOfInvestment")
        totalAmountAvailableAdapter.toJson(writer, value_.totalReturnOfInvestment)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SavingsOverviewFundsResponse").append(')')
    }
}
