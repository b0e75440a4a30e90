package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * Converts BudgetEditRequest to and from a JSON object keyed budgetAmount and subBudgetId. The
 * money value is handed to whatever MoneyResponse adapter the Moshi instance supplies, and the
 * identifier goes through a String adapter. fromJson collects both values while it walks the
 * object and builds the request only once each is present and non-null. toJson writes them in the
 * same order. A null request passed to toJson throws rather than writing a JSON null.
 */
class BudgetEditRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BudgetEditRequest>() {
    /**
     * Branch 0 in fromJson is budgetAmount and branch 1 is subBudgetId, following this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("budgetAmount", "subBudgetId")
    /**
     * The nested money object is parsed and written entirely by this delegate, so its JSON shape
     * is set wherever Moshi resolves MoneyResponse.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "budgetAmount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subBudgetId")
    override fun fromJson(reader: JsonReader): BudgetEditRequest {
        var budgetAmount: MoneyResponse? = null
        var subBudgetId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched keys give -1 and are skipped name first, then value. Repeated keys keep
            // the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val it = moneyResponseAdapter.fromJson(reader)
                    // An explicit JSON null fails at once, before the rest of the object is read.
                    if (it == null) {
                        throw Util.unexpectedNull("budgetAmount", "budgetAmount", reader)
                    } else {
                        budgetAmount = it
                    }
                }

                1 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it == null) {
                        throw Util.unexpectedNull("subBudgetId", "subBudgetId", reader)
                    } else {
                        subBudgetId = it
                    }
                }
            }

        }

        reader.endObject()
        // Once the object is closed, a missing budgetAmount is reported before a missing
        // subBudgetId.
        return if (budgetAmount == null) {
            throw Util.missingProperty("budgetAmount", "budgetAmount", reader)
        } else {
            if (subBudgetId == null) {
                throw Util.missingProperty("subBudgetId", "subBudgetId", reader)
            } else {
                BudgetEditRequest(budgetAmount, subBudgetId)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: BudgetEditRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("budgetAmount")
        moneyResponseAdapter.toJson(writer, value_.budgetAmount)
        writer.name("subBudgetId")
        stringAdapter.toJson(writer, value_.subBudgetId)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 prefix characters, plus 17 for the class name, plus 1 for the parenthesis gives 39.
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("BudgetEditRequest").append(')')
        return sb.toString()
    }
}
