package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * Converts BudgetEditResponse to and from a JSON object with seven keys. Four delegate adapters,
 * for String, MoneyResponse, Boolean and BudgetSpendingStatus, are fetched from Moshi once per
 * adapter instance and reused for every call. fromJson gathers each field into a nullable local
 * while it walks the object, in any key order. Only after the object closes does it check all
 * seven for presence and construct the result. toJson writes the same seven keys in declaration
 * order. Each field is required, so both a missing key and an explicit null throw.
 */
class BudgetEditResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BudgetEditResponse>() {
    /**
     * The position of each name is the number matched in fromJson: 0 budgetId, 1 subBudgetId, 2
     * budgetAmount, 3 spentAmount, 4 remainingAmount, 5 isBudgetOverSpent, 6 spendingStatus.
     * Adding a field means adding a name here and a branch with the same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "budgetId",
        "subBudgetId",
        "budgetAmount",
        "spentAmount",
        "remainingAmount",
        "isBudgetOverSpent",
        "spendingStatus"
    )
    /**
     * Shared by budgetId and subBudgetId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "budgetId")
    /**
     * Shared by budgetAmount, spentAmount and remainingAmount, so all three amounts use one JSON
     * shape.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "budgetAmount")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isBudgetOverSpent")
    /**
     * How status strings map to BudgetSpendingStatus values is decided by the adapter Moshi
     * returns for that type.
     */
    private val spendingStatusAdapter: JsonAdapter<BudgetSpendingStatus> =
        moshi.adapter(BudgetSpendingStatus::class.java, emptySet(), "spendingStatus")
    /**
     * Keys may arrive in any order because each value lands in its own local and nothing is built
     * until the loop ends. For example, {"spendingStatus":…,"budgetId":…} fills branch 6, then
     * branch 0.
     */
    override fun fromJson(reader: JsonReader): BudgetEditResponse {
        var budgetId: String? = null
        var subBudgetId: String? = null
        var budgetAmount: MoneyResponse? = null
        var spentAmount: MoneyResponse? = null
        var remainingAmount: MoneyResponse? = null
        var isBudgetOverSpent: Boolean? = null
        var spendingStatus: BudgetSpendingStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside the seven names gives -1. Its name and value are both skipped, so
            // extra server fields do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Each branch reads the value and throws at once on JSON null. A duplicate key
                    // overwrites the earlier value.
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

                2 -> {
                    val it = moneyResponseAdapter.fromJson(reader)
                    if (it == null) {
                        throw Util.unexpectedNull("budgetAmount", "budgetAmount", reader)
                    } else {
                        budgetAmount = it
                    }
                }

                3 -> {
                    // The same money adapter is reused; the field name passed to unexpectedNull is
                    // what tells the three amounts apart in errors.
                    val it = moneyResponseAdapter.fromJson(reader)
                    if (it == null) {
                        throw Util.unexpectedNull("spentAmount", "spentAmount", reader)
                    } else {
                        spentAmount = it
                    }
                }

                4 -> {
                    val it = moneyResponseAdapter.fromJson(reader)
                    if (it == null) {
                        throw Util.unexpectedNull("remainingAmount", "remainingAmount", reader)
                    } else {
                        remainingAmount = it
                    }
                }

                5 -> {
                    val it = booleanAdapter.fromJson(reader)
                    if (it == null) {
                        throw Util.unexpectedNull("isBudgetOverSpent", "isBudgetOverSpent", reader)
                    } else {
                        isBudgetOverSpent = it
                    }
                }

                6 -> {
                    val it = spendingStatusAdapter.fromJson(reader)
                    if (it == null) {
                        throw Util.unexpectedNull("spendingStatus", "spendingStatus", reader)
                    } else {
                        spendingStatus = it
                    }
                }
            }

        }

        // endObject runs before validation, so the closing brace is consumed even when a field
        // turns out to be missing.
        reader.endObject()
        // The checks nest in declaration order, so only the first absent field is reported. A body
        // holding just budgetId and subBudgetId fails on budgetAmount.
        return if (budgetId == null) {
            throw Util.missingProperty("budgetId", "budgetId", reader)
        } else {
            if (subBudgetId == null) {
                throw Util.missingProperty("subBudgetId", "subBudgetId", reader)
            } else {
                if (budgetAmount == null) {
                    throw Util.missingProperty("budgetAmount", "budgetAmount", reader)
                } else {
                    if (spentAmount == null) {
                        throw Util.missingProperty("spentAmount", "spentAmount", reader)
                    } else {
                        if (remainingAmount == null) {
                            throw Util.missingProperty("remainingAmount", "remainingAmount", reader)
                        } else {
                            if (isBudgetOverSpent == null) {
                                throw Util.missingProperty("isBudgetOverSpent", "isBudgetOverSpent", reader)
                            } else {
                                val isBudgetOverSpent1 = isBudgetOverSpent
                                if (spendingStatus == null) {
                                    throw Util.missingProperty("spendingStatus", "spendingStatus", reader)
                                } else {
                                    // By this point all seven locals are non-null, which the
                                    // non-null constructor parameters require.
                                    BudgetEditResponse(
                                        budgetId,
                                        subBudgetId,
                                        budgetAmount,
                                        spentAmount,
                                        remainingAmount,
                                        isBudgetOverSpent1,
                                        spendingStatus
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null value throws NullPointerException; nullSafe() is needed to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BudgetEditResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("budgetId")
        stringAdapter.toJson(writer, value_.budgetId)
        writer.name("subBudgetId")
        stringAdapter.toJson(writer, value_.subBudgetId)
        writer.name("budgetAmount")
        moneyResponseAdapter.toJson(writer, value_.budgetAmount)
        writer.name("spentAmount")
        moneyResponseAdapter.toJson(writer, value_.spentAmount)
        writer.name("remainingAmount")
        moneyResponseAdapter.toJson(writer, value_.remainingAmount)
        writer.name("isBudgetOverSpent")
        booleanAdapter.toJson(writer, value_.isBudgetOverSpent)
        writer.name("spendingStatus")
        spendingStatusAdapter.toJson(writer, value_.spendingStatus)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 prefix characters, plus 18 for the class name, plus 1 for the parenthesis gives 40.
        val sb = StringBuilder(40)
        sb.append("GeneratedJsonAdapter(").append("BudgetEditResponse").append(')')
        return sb.toString()
    }
}
