/*
 * Converts MerchantResponse to and from a JSON object with five required keys. The adapters for
 * each field type are looked up once from the Moshi instance. The list adapter is requested with a
 * parameterized List type, so each interval element goes through its own adapter. fromJson accepts
 * keys in any order, skips unknown keys and throws when a key is null or absent. toJson always
 * writes the five keys in declaration order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class MerchantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MerchantResponse>() {
    /**
     * Option indices follow this order, so the branch numbers in fromJson must stay in step with
     * it when keys are added or moved.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "intervals", "name", "systemSortingOrder",
                "transactionCount")

    private val amountAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter<MoneyResponse>(MoneyResponse::class.java, emptySet(), "amount")

    private val intervalsAdapter: JsonAdapter<List<MainCategoryDetailsIntervalResponse>> =
        moshi.adapter<List<MainCategoryDetailsIntervalResponse>>(Types.newParameterizedType(List::class.java, MainCategoryDetailsIntervalResponse::class.java), emptySet(),
            "intervals")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * This Int adapter handles both systemSortingOrder and transactionCount, in both directions.
     */
    private val systemSortingOrderAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "systemSortingOrder")

    override fun fromJson(reader: JsonReader): MerchantResponse {
        var amount: MoneyResponse? = null
        var intervals: List<MainCategoryDetailsIntervalResponse>? = null
        var name: String? = null
        var systemSortingOrder: Int? = null
        var transactionCount: Int? = null
        reader.beginObject()
        // Each pass reads one key and its value. A later duplicate key replaces the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = amountAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                1 -> {
                    intervals = intervalsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("intervals", "intervals", reader)
                }
                2 -> {
                    name = nameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    systemSortingOrder = systemSortingOrderAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("systemSortingOrder", "systemSortingOrder",
                                    reader)
                }
                4 -> {
                    transactionCount = systemSortingOrderAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("transactionCount", "transactionCount", reader)
                }
                -1 -> {
                    // selectName leaves an unmatched key unread. skipName consumes that key, and
                    // skipValue then discards its value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that is still null here means its key never appeared. missingProperty reports
        // the first such field in parameter order, so for the input {"name":"x"} the error names
        // amount.
        return MerchantResponse(
                amount = amount ?: throw Util.missingProperty("amount", "amount",
                        reader),
                intervals = intervals ?: throw Util.missingProperty("intervals",
                        "intervals", reader),
                name = name ?: throw Util.missingProperty("name", "name",
                        reader),
                systemSortingOrder = systemSortingOrder ?: throw Util.missingProperty("systemSortingOrder",
                        "systemSortingOrder", reader),
                transactionCount = transactionCount ?: throw Util.missingProperty("transactionCount","transactionCount", reader)
        )
    }

    /**
     * The adapter does not accept null. A caller that needs null output must wrap it with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: MerchantResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("intervals")
        intervalsAdapter.toJson(writer, value.intervals)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("systemSortingOrder")
        systemSortingOrderAdapter.toJson(writer, value.systemSortingOrder)
        writer.name("transactionCount")
        systemSortingOrderAdapter.toJson(writer, value.transactionCount)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of GeneratedJsonAdapter(MerchantResponse): 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("MerchantResponse").append(')')
    }
}
