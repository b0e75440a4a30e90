/*
 * Converts BudgetCreateRequest to and from JSON objects with Moshi. Each of the four properties
 * has its own adapter, looked up from the Moshi instance at construction. How BudgetFrequency and
 * BudgetType appear in JSON therefore depends on the adapters that instance supplies. fromJson
 * collects values by key into locals and builds the request after the object ends, requiring all
 * four. toJson writes them in table order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class BudgetCreateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BudgetCreateRequest>() {
    /**
     * This order fixes the indices that selectName returns for the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("budgetAmount",
        "budgetFrequency", "budgetType", "budgetTypeCode")

    private val budgetAmountAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "budgetAmount")

    private val budgetFrequencyAdapter: JsonAdapter<BudgetFrequency> =
        moshi.adapter(BudgetFrequency::class.java, emptySet(), "budgetFrequency")

    private val budgetTypeAdapter: JsonAdapter<BudgetType> =
        moshi.adapter(BudgetType::class.java, emptySet(), "budgetType")

    private val budgetTypeCodeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "budgetTypeCode")

    override fun fromJson(reader: JsonReader
    ): BudgetCreateRequest {
        reader.beginObject()
        var budgetAmount: MoneyResponse? = null
        var budgetFrequency: BudgetFrequency? = null
        var budgetType: BudgetType? = null
        var budgetTypeCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are skipped together with their value, so extra input
                    // fields do not make the read fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any of the four keys throws here. A later duplicate key
                    // replaces the earlier value.
                    budgetAmount = budgetAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("budgetAmount",
                        "budgetAmount", reader)
                }
                1 -> {
                    budgetFrequency = budgetFrequencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("budgetFrequency",
                        "budgetFrequency", reader)
                }
                2 -> {
                    budgetType = budgetTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("budgetType",
                        "budgetType", reader)
                }
                3 -> {
                    budgetTypeCode = budgetTypeCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("budgetTypeCode",
                        "budgetTypeCode", reader)
                }
            }
        }
        reader.endObject()
        // A key that was never seen throws missingProperty naming it. The checks run in parameter
        // order, so if budgetAmount and budgetType are both absent, the error names budgetAmount.
        return BudgetCreateRequest(
            budgetAmount = budgetAmount ?: throw Util.missingProperty("budgetAmount",
                "budgetAmount", reader),
            budgetFrequency = budgetFrequency ?: throw Util.missingProperty("budgetFrequency",
                "budgetFrequency", reader),
            budgetType = budgetType ?: throw Util.missingProperty("budgetType",
                "budgetType", reader),
            budgetTypeCode = budgetTypeCode ?: throw Util.missingProperty("budgetTypeCode",
                "budgetTypeCode", reader)
        )
    }

    /**
     * Throws on a null request instead of writing JSON null. Otherwise it emits one object with
     * four keys.
     */
    override fun toJson(writer: JsonWriter, value_: BudgetCreateRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("budgetAmount")
        budgetAmountAdapter.toJson(writer, value_.budgetAmount)
        writer.name("budgetFrequency")
        budgetFrequencyAdapter.toJson(writer, value_.budgetFrequency)
        writer.name("budgetType")
        budgetTypeAdapter.toJson(writer, value_.budgetType)
        writer.name("budgetTypeCode")
        budgetTypeCodeAdapter.toJson(writer, value_.budgetTypeCode)
        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(BudgetCreateRequest) as a readable name for this
     * adapter.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BudgetCreateRequest").append(')') }
}
