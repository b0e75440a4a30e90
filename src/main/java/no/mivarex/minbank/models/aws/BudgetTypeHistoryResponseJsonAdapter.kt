/*
 * Converts BudgetTypeHistoryResponse to and from a JSON object with Moshi, using the same
 * read-then-build pattern. fromJson matches keys against the four-entry options table and stores
 * them in locals, and the final constructor call requires all four. One string adapter covers the
 * three string fields and an enum adapter covers budgetType. toJson delegates to
 * writeBudgetTypeHistoryResponse.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BudgetTypeHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BudgetTypeHistoryResponse>() {
    /**
     * Index order 0 to 3 must match the when branches in fromJson; percentageWithInBudgetLimit is
     * index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "budgetTypeName",
        "budgetType",
        "budgetTypeCode",
        "percentageWithInBudgetLimit"
    )

    /**
     * Used for budgetTypeName, budgetTypeCode and percentageWithInBudgetLimit, which stays a
     * string and is never parsed as a number.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "budgetTypeName")
    private val budgetTypeAdapter: JsonAdapter<BudgetType> = moshi.adapter(BudgetType::class.java, emptySet(), "budgetType")

    override fun toJson(writer: JsonWriter, value: BudgetTypeHistoryResponse?) {
        writeBudgetTypeHistoryResponse(writer, value)
    }

    /**
     * Throws on a null value instead of writing JSON null, then writes the four keys in
     * options-table order.
     */
    fun writeBudgetTypeHistoryResponse(writer: JsonWriter, value_: BudgetTypeHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("budgetTypeName")
        nullableStringAdapter.toJson(writer, value_.budgetTypeName)
        writer.name("budgetType")
        budgetTypeAdapter.toJson(writer, value_.budgetType)
        writer.name("budgetTypeCode")
        nullableStringAdapter.toJson(writer, value_.budgetTypeCode)
        writer.name("percentageWithInBudgetLimit")
        nullableStringAdapter.toJson(writer, value_.percentageWithInBudgetLimit)
        writer.endObject()
    }

    /**
     * All four keys are required. JSON null fails at once with unexpectedNull, an absent key fails
     * with missingProperty after endObject, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): BudgetTypeHistoryResponse {
        reader.beginObject()
        var budgetTypeName: String? = null
        var budgetType: BudgetType? = null
        var budgetTypeCode: String? = null
        var percentageWithInBudgetLimit: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName left the unmatched key unconsumed, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    budgetTypeName = nullableStringAdapter.fromJson(reader)
                    if (budgetTypeName == null) {
                        throw Util.unexpectedNull("budgetTypeName", "budgetTypeName", reader)
                    }
                }
                1 -> {
                    budgetType = budgetTypeAdapter.fromJson(reader)
                    if (budgetType == null) {
                        throw Util.unexpectedNull("budgetType", "budgetType", reader)
                    }
                }
                2 -> {
                    budgetTypeCode = nullableStringAdapter.fromJson(reader)
                    if (budgetTypeCode == null) {
                        throw Util.unexpectedNull("budgetTypeCode", "budgetTypeCode", reader)
                    }
                }
                3 -> {
                    percentageWithInBudgetLimit = nullableStringAdapter.fromJson(reader)
                    if (percentageWithInBudgetLimit == null) {
                        throw Util.unexpectedNull("percentageWithInBudgetLimit", "percentageWithInBudgetLimit", reader)
                    }
                }
            }
        }
        reader.endObject()
        // If several keys are absent, the first one in this argument order is the one reported.
        return BudgetTypeHistoryResponse(
            budgetTypeName = budgetTypeName ?: throw Util.missingProperty("budgetTypeName", "budgetTypeName", reader),
            budgetType = budgetType ?: throw Util.missingProperty("budgetType", "budgetType", reader),
            budgetTypeCode = budgetTypeCode ?: throw Util.missingProperty("budgetTypeCode", "budgetTypeCode", reader),
            percentageWithInBudgetLimit = percentageWithInBudgetLimit ?: throw Util.missingProperty("percentageWithInBudgetLimit", "percentageWithInBudgetLimit", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"BudgetTypeHistoryResponse"})"
}
