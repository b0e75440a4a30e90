/*
 * Converts SubCategoryResponse to and from JSON using Moshi. fromJson makes one pass over the
 * object's keys, sends each known key by its options index to a field adapter and skips the rest.
 * Once the object closes, it requires all six properties. Nested values go through Moshi's
 * adapters for MoneyResponse, SpendingSubCategoryCode and the interval list. toJson writes the six
 * keys in the same fixed order, and a single Int adapter serves both integer fields.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse
import java.io.IOException

internal class SubCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubCategoryResponse>() {
    /**
     * The position of each name is the number that fromJson's when matches: "systemSortingOrder"
     * is 4 and "transactionCount" is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount", "code",
        "intervals", "name", "systemSortingOrder", "transactionCount"
    )

    private val amountAdapter: JsonAdapter<MoneyResponse> = moshi.adapter<MoneyResponse>(
        MoneyResponse::class.java,
        emptySet(), "amount"
    )

    private val codeAdapter: JsonAdapter<SpendingSubCategoryCode> =
        moshi.adapter<SpendingSubCategoryCode>(
            SpendingSubCategoryCode::class.java,
            emptySet(), "code"
        )

    /**
     * The element type is built with Types.newParameterizedType because List::class.java alone
     * carries no element type under erasure. Moshi needs that element type to choose the adapter
     * for each interval.
     */
    private val intervalsAdapter: JsonAdapter<List<MainCategoryDetailsIntervalResponse>> =
        moshi.adapter<List<MainCategoryDetailsIntervalResponse>>(
            Types.newParameterizedType(
                List::class.java,
                MainCategoryDetailsIntervalResponse::class.java
            ), emptySet(), "intervals"
        )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "name"
    )

    /**
     * This adapter is shared by systemSortingOrder and transactionCount for both reading and
     * writing; the last argument names only the first of them.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(),
        "systemSortingOrder"
    )

    override fun fromJson(reader: JsonReader): SubCategoryResponse {
        reader.beginObject()
        var amount: MoneyResponse? = null
        var code: SpendingSubCategoryCode? = null
        var intervals: List<MainCategoryDetailsIntervalResponse>? = null
        var name: String? = null
        var systemSortingOrder: Int? = null
        var transactionCount: Int? = null
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value; a known key that
            // appears again overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    amount = amountAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }

                1 -> {
                    code = codeAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }

                2 -> {
                    // An empty JSON array passes and yields an empty list; only an explicit null
                    // is rejected here.
                    intervals = intervalsAdapter.fromJson(reader)
                    if (intervals == null) {
                        throw Util.unexpectedNull("intervals", "intervals", reader)
                    }
                }

                3 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                4 -> {
                    systemSortingOrder = intAdapter.fromJson(reader)
                    if (systemSortingOrder == null) {
                        throw Util.unexpectedNull("systemSortingOrder", "systemSortingOrder", reader)
                    }
                }

                5 -> {
                    // The same null rule applies as for the other fields: an explicit null throws
                    // at once with the JSON path, while an absent key throws after endObject.
                    transactionCount = intAdapter.fromJson(reader)
                    if (transactionCount == null) {
                        throw Util.unexpectedNull("transactionCount", "transactionCount", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The required checks run in declaration order, so when several keys are missing, only the
        // first one is reported (here, amount).
        if (amount == null) {
            throw Util.missingProperty("amount", "amount", reader)
        }
        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        }
        if (intervals == null) {
            throw Util.missingProperty("intervals", "intervals", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (systemSortingOrder == null) {
            throw Util.missingProperty("systemSortingOrder", "systemSortingOrder", reader)
        }
        if (transactionCount == null) {
            throw Util.missingProperty("transactionCount", "transactionCount", reader)
        }
        return SubCategoryResponse(
            amount, code, intervals, name, systemSortingOrder,
            transactionCount
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SubCategoryResponse?) {
        // A null input is refused with an exception instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("intervals")
        intervalsAdapter.toJson(writer, value_.intervals)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("systemSortingOrder")
        intAdapter.toJson(writer, value_.systemSortingOrder)
        writer.name("transactionCount")
        intAdapter.toJson(writer, value_.transactionCount)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length of the result: 21 for the prefix, 19 for "SubCategoryResponse"
        // and 1 for the closing parenthesis.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("SubCategoryResponse").append(')')
        return sb.toString()
    }
}
