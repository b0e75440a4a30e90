/*
 * Converts a SpendingHabit to and from a JSON object with six required properties. Reading goes
 * through the object once. Each name is matched against a fixed option table, and its value goes
 * to one of four child adapters that are looked up from Moshi in the constructor. Values are held
 * in nullable locals until the object closes, then checked and passed to the SpendingHabit
 * constructor. Writing emits all six properties in a fixed order through the same child adapters.
 * Apart from those adapters and the option table, no state is kept between calls.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class SpendingHabitJsonAdapter(moshi: Moshi) : JsonAdapter<SpendingHabit>() {
    /**
     * Each name's position here is the index selectName returns, so fromJson's branches depend on
     * this order. For example, a key "systemSortingOrder" yields 4. Reordering or inserting a name
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mainCategoryAmount", "mainCategoryCode", "mainCategoryLogoAccessKey", "mainCategoryName",
        "systemSortingOrder", "mainCategoryTransactionCount"
    )
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "mainCategoryAmount")
    /**
     * Also reads and writes mainCategoryLogoAccessKey, which has the same MainCategoryCode type.
     */
    private val mainCategoryCodeAdapter: JsonAdapter<MainCategoryCode> =
        moshi.adapter(MainCategoryCode::class.java, emptySet(), "mainCategoryCode")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mainCategoryName")
    /**
     * Shared by systemSortingOrder and mainCategoryTransactionCount.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "systemSortingOrder")

    override fun fromJson(reader: JsonReader): SpendingHabit {
        // Every property starts as null, so after the object is read, null means the key never
        // appeared. A key that appears twice keeps its last value.
        var mainCategoryAmount: MoneyResponse? = null
        var mainCategoryCode: MainCategoryCode? = null
        var mainCategoryLogoAccessKey: MainCategoryCode? = null
        var mainCategoryName: String? = null
        var systemSortingOrder: Int? = null
        var mainCategoryTransactionCount: Int? = null

        reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        mainCategoryAmount = moneyResponseAdapter.fromJson(this)
                        // An explicit JSON null fails at once, with an error naming the property
                        // and the reader's path. This keeps it from being treated later as a
                        // missing key.
                        if (mainCategoryAmount == null) throw Util.unexpectedNull(
                            "mainCategoryAmount",
                            "mainCategoryAmount",
                            this
                        )
                    }

                    1 -> {
                        mainCategoryCode = mainCategoryCodeAdapter.fromJson(this)
                        if (mainCategoryCode == null) throw Util.unexpectedNull(
                            "mainCategoryCode",
                            "mainCategoryCode",
                            this
                        )
                    }

                    2 -> {
                        mainCategoryLogoAccessKey = mainCategoryCodeAdapter.fromJson(this)
                        if (mainCategoryLogoAccessKey == null) throw Util.unexpectedNull(
                            "mainCategoryLogoAccessKey",
                            "mainCategoryLogoAccessKey",
                            this
                        )
                    }

                    3 -> {
                        mainCategoryName = stringAdapter.fromJson(this)
                        if (mainCategoryName == null) throw Util.unexpectedNull(
                            "mainCategoryName",
                            "mainCategoryName",
                            this
                        )
                    }

                    4 -> {
                        systemSortingOrder = intAdapter.fromJson(this)
                        if (systemSortingOrder == null) throw Util.unexpectedNull(
                            "systemSortingOrder",
                            "systemSortingOrder",
                            this
                        )
                    }

                    5 -> {
                        mainCategoryTransactionCount = intAdapter.fromJson(this)
                        if (mainCategoryTransactionCount == null) throw Util.unexpectedNull(
                            "mainCategoryTransactionCount",
                            "mainCategoryTransactionCount",
                            this
                        )
                    }

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // Both calls are needed. skipName consumes the key and skipValue the whole
                        // value, nested objects or arrays included, so the loop resumes at the
                        // next key.
                        skipValue()
                    }
                }
            }
            // Leaves the reader past the closing brace, so any enclosing adapter can continue.
            endObject()
        }

        // These checks run only after the whole object is consumed, and the first gap in this
        // order is the one reported. For example, an object lacking both mainCategoryName and
        // systemSortingOrder reports mainCategoryName.
        if (mainCategoryAmount == null) {
            throw Util.missingProperty("mainCategoryAmount", "mainCategoryAmount", reader)
        }
        if (mainCategoryCode == null) {
            throw Util.missingProperty("mainCategoryCode", "mainCategoryCode", reader)
        }
        if (mainCategoryLogoAccessKey == null) {
            throw Util.missingProperty("mainCategoryLogoAccessKey", "mainCategoryLogoAccessKey", reader)
        }
        if (mainCategoryName == null) {
            throw Util.missingProperty("mainCategoryName", "mainCategoryName", reader)
        }
        if (systemSortingOrder == null) {
            throw Util.missingProperty("systemSortingOrder", "systemSortingOrder", reader)
        }
        if (mainCategoryTransactionCount == null) {
            throw Util.missingProperty(
                "mainCategoryTransactionCount",
                "mainCategoryTransactionCount",
                reader
            )
        }

        return SpendingHabit(
            mainCategoryAmount = mainCategoryAmount!!,
            mainCategoryCode = mainCategoryCode!!,
            mainCategoryLogoAccessKey = mainCategoryLogoAccessKey!!,
            mainCategoryName = mainCategoryName!!,
            systemSortingOrder = systemSortingOrder!!,
            mainCategoryTransactionCount = mainCategoryTransactionCount!!
        )
    }

    override fun toJson(writer: JsonWriter, value: SpendingHabit?) {
        // A null SpendingHabit is rejected here. A caller that must write JSON null wraps this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // fromJson accepts keys in any order, so reading does not rely on this fixed output order.
        writer.beginObject()
        writer.name("mainCategoryAmount")
        moneyResponseAdapter.toJson(writer, value.mainCategoryAmount)
        writer.name("mainCategoryCode")
        mainCategoryCodeAdapter.toJson(writer, value.mainCategoryCode)
        writer.name("mainCategoryLogoAccessKey")
        mainCategoryCodeAdapter.toJson(writer, value.mainCategoryLogoAccessKey)
        writer.name("mainCategoryName")
        stringAdapter.toJson(writer, value.mainCategoryName)
        writer.name("systemSortingOrder")
        intAdapter.toJson(writer, value.systemSortingOrder)
        writer.name("mainCategoryTransactionCount")
        intAdapter.toJson(writer, value.mainCategoryTransactionCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SpendingHabit)"
    }
}
