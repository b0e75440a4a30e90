/*
 * Converts BudgetCreateResponse to and from a JSON object keyed budgetId and subBudgetId. fromJson
 * matches each key against options and reads both values through one shared String adapter. It
 * then checks that both keys were seen before it builds the object. toJson writes the two keys
 * back in a fixed order. Both directions reject null: a JSON null value, a missing key and a null
 * Kotlin value each throw instead of giving a partial result.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class BudgetCreateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BudgetCreateResponse>() {
    /**
     * The order here sets the branch numbers in fromJson: 0 is budgetId and 1 is subBudgetId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("budgetId", "subBudgetId")
    /**
     * One adapter serves both string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "budgetId")
    override fun fromJson(reader: JsonReader): BudgetCreateResponse {
        var budgetId: String? = null
        var subBudgetId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options without consuming it, so skipName
            // must run before skipValue to drop the whole pair; unknown keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key appears twice, the later value overwrites the earlier one.
                0 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it == null) {
                        throw Util.unexpectedNull("budgetId", "budgetId", reader)
                    } else {
                        budgetId = it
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
        // These checks run after endObject, in field order, so an empty object {} reports budgetId
        // as missing first.
        return if (budgetId == null) {
            throw Util.missingProperty("budgetId", "budgetId", reader)
        } else {
            if (subBudgetId == null) {
                throw Util.missingProperty("subBudgetId", "subBudgetId", reader)
            } else {
                BudgetCreateResponse(budgetId, subBudgetId)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: BudgetCreateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("budgetId")
        stringAdapter.toJson(writer, value_.budgetId)
        writer.name("subBudgetId")
        stringAdapter.toJson(writer, value_.subBudgetId)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 42 fits the text exactly: 21 characters for the prefix, 20 for the class
        // name and 1 for the closing parenthesis.
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("BudgetCreateResponse").append(')')
        return sb.toString()
    }
}
