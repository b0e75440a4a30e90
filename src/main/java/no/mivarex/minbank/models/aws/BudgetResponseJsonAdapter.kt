/*
 * Converts BudgetResponse to and from a JSON object with Moshi. The constructor gets one delegate
 * adapter per value type from the supplied Moshi instance. toJson hands off to
 * writeBudgetResponse, which writes all eighteen keys in a fixed order. fromJson matches each key
 * against the options table and keeps its value in a local, then builds the response once the
 * object is closed. When reading, every key except attachmentAccessKey must be present and
 * non-null, and unknown keys are skipped.
 */
package no.mivarex.minbank.models.aws

import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BudgetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BudgetResponse>() {
    /**
     * Key table for selectName, where a name's position is its branch number in fromJson: budgetId
     * is 0, budgetAmount is 6 and attachmentAccessKey is 17. Inserting or reordering a name here
     * shifts every later index, so the when block must be changed to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "budgetId",
        "subBudgetId",
        "budgetName",
        "budgetType",
        "budgetTypeCode",
        "budgetFrequency",
        "budgetAmount",
        "spentAmount",
        "remainingAmount",
        "budgetStartDate",
        "budgetEndDate",
        "spendingStatus",
        "budgetLastUpdatedTimeInEpochSeconds",
        "systemSortingOrder",
        "budgetRecurringStatus",
        "isHistoricBudget",
        "isBudgetOverSpent",
        "attachmentAccessKey"
    )

    /**
     * Shared by budgetId, subBudgetId, budgetName and budgetTypeCode for both writing and reading;
     * the trailing name only labels this lookup in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "budgetId")
    private val budgetTypeAdapter: JsonAdapter<BudgetType> = moshi.adapter(BudgetType::class.java, emptySet(), "budgetType")
    private val budgetFrequencyAdapter: JsonAdapter<BudgetFrequency> = moshi.adapter(BudgetFrequency::class.java, emptySet(), "budgetFrequency")
    /**
     * One adapter serves budgetAmount, spentAmount and remainingAmount alike.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java, emptySet(), "budgetAmount")
    /**
     * Serves both start and end dates. Moshi has no built-in java.time adapter, so the Moshi
     * instance passed in must supply one for LocalDate or this lookup fails during construction.
     */
    private val localDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java, emptySet(), "budgetStartDate")
    private val budgetSpendingStatusAdapter: JsonAdapter<BudgetSpendingStatus> = moshi.adapter(BudgetSpendingStatus::class.java, emptySet(), "spendingStatus")
    /**
     * Requested as the primitive int type and shared by budgetLastUpdatedTimeInEpochSeconds and
     * systemSortingOrder.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "budgetLastUpdatedTimeInEpochSeconds")
    private val recurringStatusAdapter: JsonAdapter<RecurringStatus> = moshi.adapter(RecurringStatus::class.java, emptySet(), "budgetRecurringStatus")
    /**
     * Primitive boolean adapter shared by isHistoricBudget and isBudgetOverSpent.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isHistoricBudget")
    /**
     * Kept as a separate lookup for the one optional field, although it resolves the same String
     * type as nullableStringAdapter.
     */
    private val nullableStringAttachmentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "attachmentAccessKey")

    /**
     * Moshi calls this to serialize; all the work happens in writeBudgetResponse.
     */
    override fun toJson(writer: JsonWriter, value: BudgetResponse?) {
        writeBudgetResponse(writer, value)
    }

    /**
     * Rejects a null value outright instead of writing JSON null. It then emits the properties in
     * options-table order, so the output always starts with budgetId, subBudgetId, budgetName and
     * keeps that order throughout.
     */
    fun writeBudgetResponse(writer: JsonWriter, value_: BudgetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("budgetId")
        nullableStringAdapter.toJson(writer, value_.budgetId)
        writer.name("subBudgetId")
        nullableStringAdapter.toJson(writer, value_.subBudgetId)
        writer.name("budgetName")
        nullableStringAdapter.toJson(writer, value_.budgetName)
        writer.name("budgetType")
        budgetTypeAdapter.toJson(writer, value_.budgetType)
        writer.name("budgetTypeCode")
        nullableStringAdapter.toJson(writer, value_.budgetTypeCode)
        writer.name("budgetFrequency")
        budgetFrequencyAdapter.toJson(writer, value_.budgetFrequency)
        writer.name("budgetAmount")
        moneyResponseAdapter.toJson(writer, value_.budgetAmount)
        writer.name("spentAmount")
        moneyResponseAdapter.toJson(writer, value_.spentAmount)
        writer.name("remainingAmount")
        moneyResponseAdapter.toJson(writer, value_.remainingAmount)
        writer.name("budgetStartDate")
        localDateAdapter.toJson(writer, value_.budgetStartDate)
        writer.name("budgetEndDate")
        localDateAdapter.toJson(writer, value_.budgetEndDate)
        writer.name("spendingStatus")
        budgetSpendingStatusAdapter.toJson(writer, value_.spendingStatus)
        writer.name("budgetLastUpdatedTimeInEpochSeconds")
        intAdapter.toJson(writer, value_.budgetLastUpdatedTimeInEpochSeconds)
        writer.name("systemSortingOrder")
        intAdapter.toJson(writer, value_.systemSortingOrder)
        writer.name("budgetRecurringStatus")
        recurringStatusAdapter.toJson(writer, value_.budgetRecurringStatus)
        writer.name("isHistoricBudget")
        booleanAdapter.toJson(writer, value_.isHistoricBudget)
        writer.name("isBudgetOverSpent")
        booleanAdapter.toJson(writer, value_.isBudgetOverSpent)
        writer.name("attachmentAccessKey")
        // attachmentAccessKey may be null here, and whether a null key and value appear in the
        // output depends on the delegate adapter and the writer's null settings.
        nullableStringAttachmentAdapter.toJson(writer, value_.attachmentAccessKey)
        writer.endObject()
    }

    /**
     * Reads in two phases. The loop stores each recognised value in a local, and the constructor
     * call after endObject checks that every required local was filled. A key given as JSON null
     * fails at once with unexpectedNull, while a key that never appears fails later with
     * missingProperty.
     */
    override fun fromJson(reader: JsonReader): BudgetResponse {
        // The reader throws if the next token is not the start of an object, for example an array
        // or a bare string.
        reader.beginObject()
        // Each local starts as null, so a null left after the loop means the key never appeared.
        var budgetId: String? = null
        var subBudgetId: String? = null
        var budgetName: String? = null
        var budgetType: BudgetType? = null
        var budgetTypeCode: String? = null
        var budgetFrequency: BudgetFrequency? = null
        var budgetAmount: MoneyResponse? = null
        var spentAmount: MoneyResponse? = null
        var remainingAmount: MoneyResponse? = null
        var budgetStartDate: LocalDate? = null
        var budgetEndDate: LocalDate? = null
        var spendingStatus: BudgetSpendingStatus? = null
        var budgetLastUpdatedTimeInEpochSeconds: Int? = null
        var systemSortingOrder: Int? = null
        var budgetRecurringStatus: RecurringStatus? = null
        var isHistoricBudget: Boolean? = null
        var isBudgetOverSpent: Boolean? = null
        var attachmentAccessKey: String? = null
        while (reader.hasNext()) {
            // On a match, selectName consumes the key and returns its options index. On no match
            // it returns -1 without consuming the key, which is why that branch calls skipName
            // before skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key such as "currency" is dropped together with its whole value,
                    // including any nested object, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    budgetId = nullableStringAdapter.fromJson(reader)
                    // Explicit JSON null for a required key is rejected here, before the remaining
                    // keys are read.
                    if (budgetId == null) throw Util.unexpectedNull("budgetId", "budgetId", reader)
                }
                1 -> {
                    subBudgetId = nullableStringAdapter.fromJson(reader)
                    if (subBudgetId == null) throw Util.unexpectedNull("subBudgetId", "subBudgetId", reader)
                }
                2 -> {
                    budgetName = nullableStringAdapter.fromJson(reader)
                    if (budgetName == null) throw Util.unexpectedNull("budgetName", "budgetName", reader)
                }
                3 -> {
                    budgetType = budgetTypeAdapter.fromJson(reader)
                    if (budgetType == null) throw Util.unexpectedNull("budgetType", "budgetType", reader)
                }
                4 -> {
                    budgetTypeCode = nullableStringAdapter.fromJson(reader)
                    if (budgetTypeCode == null) throw Util.unexpectedNull("budgetTypeCode", "budgetTypeCode", reader)
                }
                5 -> {
                    budgetFrequency = budgetFrequencyAdapter.fromJson(reader)
                    if (budgetFrequency == null) throw Util.unexpectedNull("budgetFrequency", "budgetFrequency", reader)
                }
                6 -> {
                    budgetAmount = moneyResponseAdapter.fromJson(reader)
                    if (budgetAmount == null) throw Util.unexpectedNull("budgetAmount", "budgetAmount", reader)
                }
                7 -> {
                    spentAmount = moneyResponseAdapter.fromJson(reader)
                    if (spentAmount == null) throw Util.unexpectedNull("spentAmount", "spentAmount", reader)
                }
                8 -> {
                    remainingAmount = moneyResponseAdapter.fromJson(reader)
                    if (remainingAmount == null) throw Util.unexpectedNull("remainingAmount", "remainingAmount", reader)
                }
                9 -> {
                    budgetStartDate = localDateAdapter.fromJson(reader)
                    if (budgetStartDate == null) throw Util.unexpectedNull("budgetStartDate", "budgetStartDate", reader)
                }
                10 -> {
                    budgetEndDate = localDateAdapter.fromJson(reader)
                    if (budgetEndDate == null) throw Util.unexpectedNull("budgetEndDate", "budgetEndDate", reader)
                }
                11 -> {
                    spendingStatus = budgetSpendingStatusAdapter.fromJson(reader)
                    if (spendingStatus == null) throw Util.unexpectedNull("spendingStatus", "spendingStatus", reader)
                }
                12 -> {
                    budgetLastUpdatedTimeInEpochSeconds = intAdapter.fromJson(reader)
                    if (budgetLastUpdatedTimeInEpochSeconds == null) throw Util.unexpectedNull("budgetLastUpdatedTimeInEpochSeconds", "budgetLastUpdatedTimeInEpochSeconds", reader)
                }
                13 -> {
                    systemSortingOrder = intAdapter.fromJson(reader)
                    if (systemSortingOrder == null) throw Util.unexpectedNull("systemSortingOrder", "systemSortingOrder", reader)
                }
                14 -> {
                    budgetRecurringStatus = recurringStatusAdapter.fromJson(reader)
                    if (budgetRecurringStatus == null) throw Util.unexpectedNull("budgetRecurringStatus", "budgetRecurringStatus", reader)
                }
                15 -> {
                    isHistoricBudget = booleanAdapter.fromJson(reader)
                    if (isHistoricBudget == null) throw Util.unexpectedNull("isHistoricBudget", "isHistoricBudget", reader)
                }
                16 -> {
                    isBudgetOverSpent = booleanAdapter.fromJson(reader)
                    if (isBudgetOverSpent == null) throw Util.unexpectedNull("isBudgetOverSpent", "isBudgetOverSpent", reader)
                }
                17 -> {
                    // This is the only field with no null check, so both JSON null and a missing
                    // key leave it null.
                    attachmentAccessKey = nullableStringAttachmentAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace, and missing keys are only detected after this point.
        reader.endObject()
        // Named arguments are evaluated top to bottom, so when several keys are missing the error
        // names the first one in this list. For example, if budgetName and spentAmount are both
        // absent, the error reports budgetName.
        return BudgetResponse(
            budgetId = budgetId ?: throw Util.missingProperty("budgetId", "budgetId", reader),
            subBudgetId = subBudgetId ?: throw Util.missingProperty("subBudgetId", "subBudgetId", reader),
            budgetName = budgetName ?: throw Util.missingProperty("budgetName", "budgetName", reader),
            budgetType = budgetType ?: throw Util.missingProperty("budgetType", "budgetType", reader),
            budgetTypeCode = budgetTypeCode ?: throw Util.missingProperty("budgetTypeCode", "budgetTypeCode", reader),
            budgetFrequency = budgetFrequency ?: throw Util.missingProperty("budgetFrequency", "budgetFrequency", reader),
            budgetAmount = budgetAmount ?: throw Util.missingProperty("budgetAmount", "budgetAmount", reader),
            spentAmount = spentAmount ?: throw Util.missingProperty("spentAmount", "spentAmount", reader),
            remainingAmount = remainingAmount ?: throw Util.missingProperty("remainingAmount", "remainingAmount", reader),
            budgetStartDate = budgetStartDate ?: throw Util.missingProperty("budgetStartDate", "budgetStartDate", reader),
            budgetEndDate = budgetEndDate ?: throw Util.missingProperty("budgetEndDate", "budgetEndDate", reader),
            spendingStatus = spendingStatus ?: throw Util.missingProperty("spendingStatus", "spendingStatus", reader),
            budgetLastUpdatedTimeInEpochSeconds = budgetLastUpdatedTimeInEpochSeconds ?: throw Util.missingProperty("budgetLastUpdatedTimeInEpochSeconds", "budgetLastUpdatedTimeInEpochSeconds", reader),
            systemSortingOrder = systemSortingOrder ?: throw Util.missingProperty("systemSortingOrder", "systemSortingOrder", reader),
            budgetRecurringStatus = budgetRecurringStatus ?: throw Util.missingProperty("budgetRecurringStatus", "budgetRecurringStatus", reader),
            isHistoricBudget = isHistoricBudget ?: throw Util.missingProperty("isHistoricBudget", "isHistoricBudget", reader),
            isBudgetOverSpent = isBudgetOverSpent ?: throw Util.missingProperty("isBudgetOverSpent", "isBudgetOverSpent", reader),
            attachmentAccessKey = attachmentAccessKey
        )
    }

    /**
     * Labels the adapter as GeneratedJsonAdapter(BudgetResponse) in logs and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"BudgetResponse"})"
}
