/*
 * Converts MetaCategory to and from a JSON object with six required keys: two are enum-typed and
 * one is a list of SpendingHabit. The constructor fetches one adapter per field from the Moshi
 * instance and builds a parameterized List type for habits. fromJson gathers values into nullable
 * locals in any key order, drops unknown keys, and throws when a key holds JSON null or never
 * appears. toJson writes all six keys in a fixed order, so its output can differ from an input
 * whose keys were ordered differently.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class MetaCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<MetaCategory>() {
    /**
     * The position of each name here is the number selectName returns, and the when branches in
     * fromJson depend on it: metaCategoryAmount is 0 and habits is 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("metaCategoryAmount", "moneyInOutIndicator", "metaCategoryCode",
                "metaCategoryName", "metaCategoryTransactionCount", "habits")

    /**
     * Some adapter fields have names shorter than their keys, such as amountAdapter for
     * metaCategoryAmount. The key strings, not the field names, decide what is read and written.
     */
    private val amountAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter<MoneyResponse>(MoneyResponse::class.java, emptySet(), "metaCategoryAmount")

    private val moneyInOutIndicatorAdapter: JsonAdapter<SpendingMoneyOutIndicator> =
        moshi.adapter<SpendingMoneyOutIndicator>(SpendingMoneyOutIndicator::class.java, emptySet(),
            "moneyInOutIndicator")

    private val metaCategoryCodeAdapter: JsonAdapter<MetaCategoryCode> =
        moshi.adapter<MetaCategoryCode>(MetaCategoryCode::class.java, emptySet(),
            "metaCategoryCode")

    private val metaCategoryNameAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "metaCategoryName")

    private val transactionCountAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(),
            "metaCategoryTransactionCount")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class lookup would
     * lose to erasure, so each habit is decoded as SpendingHabit.
     */
    private val habitsAdapter: JsonAdapter<List<SpendingHabit>> =
        moshi.adapter<List<SpendingHabit>>(Types.newParameterizedType(List::class.java, SpendingHabit::class.java),
            emptySet(), "habits")

    override fun fromJson(reader: JsonReader): MetaCategory {
        var metaCategoryAmount: MoneyResponse? = null
        var moneyInOutIndicator: SpendingMoneyOutIndicator? = null
        var metaCategoryCode: MetaCategoryCode? = null
        var metaCategoryName: String? = null
        var metaCategoryTransactionCount: Int? = null
        var habits: List<SpendingHabit>? = null
        // beginObject throws if the next token does not start an object, so a top-level array or
        // scalar fails before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here is rejected at once, with the field's name, instead of
                    // waiting for the missing-property check below.
                    metaCategoryAmount = amountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("metaCategoryAmount", "metaCategoryAmount",
                            reader)
                }
                1 -> {
                    moneyInOutIndicator = moneyInOutIndicatorAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("moneyInOutIndicator", "moneyInOutIndicator",
                                reader)
                }
                2 -> {
                    metaCategoryCode = metaCategoryCodeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("metaCategoryCode", "metaCategoryCode",
                            reader)
                }
                3 -> {
                    metaCategoryName = metaCategoryNameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("metaCategoryName", "metaCategoryName",
                                reader)
                }
                4 -> {
                    metaCategoryTransactionCount = transactionCountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("metaCategoryTransactionCount", "metaCategoryTransactionCount", reader)
                }
                5 -> {
                    habits = habitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("habits",
                            "habits", reader)
                }
                -1 -> {
                    // Unknown keys are consumed in two steps: skipName for the key that selectName
                    // left unread, then skipValue for its value, even a nested object.
                    reader.skipName()
                    reader.skipValue()
                }
                }
            }
        // endObject needs the closing brace to come next. It succeeds because the loop runs until
        // hasNext is false.
        reader.endObject()
        // The checks run in constructor argument order, so an input lacking both metaCategoryCode
        // and habits reports metaCategoryCode.
        return MetaCategory(
            metaCategoryAmount = metaCategoryAmount
                ?: throw Util.missingProperty("metaCategoryAmount", "metaCategoryAmount",
                    reader),
            moneyInOutIndicator = moneyInOutIndicator
                ?: throw Util.missingProperty("moneyInOutIndicator", "moneyInOutIndicator",
                    reader),
                metaCategoryCode = metaCategoryCode ?: throw Util.missingProperty("metaCategoryCode",
                        "metaCategoryCode", reader),
                metaCategoryName = metaCategoryName ?: throw Util.missingProperty("metaCategoryName",
                        "metaCategoryName", reader),
                metaCategoryTransactionCount = metaCategoryTransactionCount ?: throw Util.missingProperty("metaCategoryTransactionCount", "metaCategoryTransactionCount", reader),
                habits = habits ?: throw Util.missingProperty("habits", "habits",
                        reader)
        )
    }

    /**
     * Fields are written without null checks because the Kotlin types in MetaCategory make each
     * one non-null.
     */
    override fun toJson(writer: JsonWriter, value: MetaCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metaCategoryAmount")
        amountAdapter.toJson(writer, value.metaCategoryAmount)
        writer.name("moneyInOutIndicator")
        moneyInOutIndicatorAdapter.toJson(writer, value.moneyInOutIndicator)
        writer.name("metaCategoryCode")
        metaCategoryCodeAdapter.toJson(writer, value.metaCategoryCode)
        writer.name("metaCategoryName")
        metaCategoryNameAdapter.toJson(writer, value.metaCategoryName)
        writer.name("metaCategoryTransactionCount")
        transactionCountAdapter.toJson(writer, value.metaCategoryTransactionCount)
        writer.name("habits")
        habitsAdapter.toJson(writer, value.habits)
        writer.endObject()
    }

    /**
     * Capacity 34 matches the length of GeneratedJsonAdapter(MetaCategory) exactly: 21 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("MetaCategory").append(')')
    }
}
