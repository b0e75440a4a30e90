/*
 * Converts SavingsOverviewAccountsResponse to and from a JSON object in which only the totalAmount
 * key is read or written. The money value goes through a MoneyResponse adapter obtained from
 * Moshi, and every other key in the input is skipped.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class SavingsOverviewAccountsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsOverviewAccountsResponse>() {
    /**
     * With a single option, selectName returns 0 for totalAmount and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalAmount")

    private val totalAmountAdapter: JsonAdapter<MoneyResponse> =
            moshi.adapter(MoneyResponse::class.java, emptySet(), "totalAmount")

    override fun toString(): String =
            "GeneratedJsonAdapter(${"SavingsOverviewAccountsResponse"})"

    override fun fromJson(reader: JsonReader): SavingsOverviewAccountsResponse {
        reader.beginObject()
        var totalAmount: MoneyResponse? = null
        while (reader.hasNext()) {
            // A null totalAmount throws at once, and a missing one throws after the object closes;
            // so {} fails while {"totalAmount":{...},"other":[]} succeeds.
            when (reader.selectName(options)) {
                0 -> totalAmount = totalAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SavingsOverviewAccountsResponse(
                totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SavingsOverviewAccountsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The written object holds exactly one key, so a round trip drops any unknown keys that
        // were skipped while reading.
        writer.beginObject()
        writer.name("totalAmount")
        totalAmountAdapter.toJson(writer, value.totalAmount)
        writer.endObject()
    }
}
