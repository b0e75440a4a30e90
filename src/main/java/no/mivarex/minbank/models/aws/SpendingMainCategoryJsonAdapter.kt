/*
 * Maps SpendingMainCategory to and from a flat JSON object with Moshi. Four field adapters are
 * looked up once at construction: money, category code, string and Int. The two code-typed fields
 * share one adapter, and so do the two Int fields. fromJson gathers the six values in any key
 * order and then requires all of them, and toJson writes them back in options order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class SpendingMainCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpendingMainCategory>() {

    /**
     * Index order here drives the when branches in fromJson: mainCategoryAmount is 0 and
     * systemSortingOrder is 5. Reordering names without reordering the branches would put values
     * into the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mainCategoryAmount",
        "mainCategoryCode",
        "mainCategoryLogoAccessKey",
        "mainCategoryName",
        "mainCategoryTransactionCount",
        "systemSortingOrder"
    )

    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(
            MoneyResponse::class.java,
            emptySet(),
            "mainCategoryAmount"
        )
    private val mainCategoryCodeAdapter: JsonAdapter<MainCategoryCode> =
        moshi.adapter(
            MainCategoryCode::class.java,
            emptySet(),
            "mainCategoryCode"
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "mainCategoryName"
        )
    /**
     * Int::class.java reads and writes JSON numbers as Kotlin Int; mainCategoryTransactionCount
     * and systemSortingOrder both go through this one adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "mainCategoryTransactionCount"
        )

    /**
     * Values wait in nullable locals until the object ends, so the order of the keys does not
     * matter.
     */
    override fun fromJson(reader: JsonReader): SpendingMainCategory {
        var mainCategoryAmount: MoneyResponse? = null
        var mainCategoryCode: MainCategoryCode? = null
        var mainCategoryLogoAccessKey: MainCategoryCode? = null
        var mainCategoryName: String? = null
        var transactionCount: Int? = null
        var systemSortingOrder: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips both the unmatched name and its value, keeping the reader in step for
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mainCategoryAmount = moneyResponseAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mainCategoryAmount", "mainCategoryAmount", reader
                        )
                }
                1 -> {
                    mainCategoryCode = mainCategoryCodeAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mainCategoryCode", "mainCategoryCode", reader
                        )
                }
                2 -> {
                    // Reuses mainCategoryCodeAdapter, so the logo access key is decoded into a
                    // MainCategoryCode and must have the same JSON form as mainCategoryCode.
                    mainCategoryLogoAccessKey = mainCategoryCodeAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mainCategoryLogoAccessKey", "mainCategoryLogoAccessKey", reader
                        )
                }
                3 -> {
                    mainCategoryName = stringAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mainCategoryName", "mainCategoryName", reader
                        )
                }
                4 -> {
                    // The local is named transactionCount but fills mainCategoryTransactionCount.
                    // An explicit null for either Int key fails here rather than falling back to
                    // zero.
                    transactionCount = intAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mainCategoryTransactionCount", "mainCategoryTransactionCount", reader
                        )
                }
                5 -> {
                    systemSortingOrder = intAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "systemSortingOrder", "systemSortingOrder", reader
                        )
                }
            }
        }
        // The missing checks run in constructor order after the object closes. An object lacking
        // both mainCategoryCode and systemSortingOrder therefore reports mainCategoryCode.
        reader.endObject()
        return SpendingMainCategory(
            mainCategoryAmount = mainCategoryAmount
                ?: throw Util.missingProperty(
                    "mainCategoryAmount", "mainCategoryAmount", reader
                ),
            mainCategoryCode = mainCategoryCode
                ?: throw Util.missingProperty(
                    "mainCategoryCode", "mainCategoryCode", reader
                ),
            mainCategoryLogoAccessKey = mainCategoryLogoAccessKey
                ?: throw Util.missingProperty(
                    "mainCategoryLogoAccessKey", "mainCategoryLogoAccessKey", reader
                ),
            mainCategoryName = mainCategoryName
                ?: throw Util.missingProperty(
                    "mainCategoryName", "mainCategoryName", reader
                ),
            mainCategoryTransactionCount = transactionCount
                ?: throw Util.missingProperty(
                    "mainCategoryTransactionCount", "mainCategoryTransactionCount", reader
                ),
            systemSortingOrder = systemSortingOrder
                ?: throw Util.missingProperty(
                    "systemSortingOrder", "systemSortingOrder", reader
                )
        )
    }

    /**
     * Emits the six fields in options order, writing the logo access key through the code adapter
     * to match how fromJson reads it. A null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SpendingMainCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mainCategoryAmount")
        moneyResponseAdapter.toJson(writer, value.mainCategoryAmount)
        writer.name("mainCategoryCode")
        mainCategoryCodeAdapter.toJson(writer, value.mainCategoryCode)
        writer.name("mainCategoryLogoAccessKey")
        mainCategoryCodeAdapter.toJson(writer, value.mainCategoryLogoAccessKey)
        writer.name("mainCategoryName")
        stringAdapter.toJson(writer, value.mainCategoryName)
        writer.name("mainCategoryTransactionCount")
        intAdapter.toJson(writer, value.mainCategoryTransactionCount)
        writer.name("systemSortingOrder")
        intAdapter.toJson(writer, value.systemSortingOrder)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the result: 21 for the prefix, 20 for SpendingMainCategory and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("SpendingMainCategory")
        append(')')
    }
}
