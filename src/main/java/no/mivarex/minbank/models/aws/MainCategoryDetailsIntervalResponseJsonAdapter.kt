/*
 * Converts MainCategoryDetailsIntervalResponse to and from JSON using three delegate adapters, one
 * per property. fromJson stores values in nullable locals as keys arrive in any order, fails on an
 * explicit null at its key, skips unknown names, and after the closing brace fails if any key
 * never appeared. toJson writes amount, interval and transactionCount in that order. Unlike
 * adapters that share one delegate by type, each property here has its own delegate, including a
 * primitive int adapter for the count.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class MainCategoryDetailsIntervalResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<MainCategoryDetailsIntervalResponse>() {
    /**
     * selectName maps amount to 0, interval to 1 and transactionCount to 2 by position, matching
     * the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "interval",
            "transactionCount")

    private val amountAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java,
            emptySet(), "amount")

    private val intervalAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "interval")

    /**
     * The type requested is the primitive int class, so the count is read and written as a plain
     * JSON number.
     */
    private val transactionCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "transactionCount")

    /**
     * The capacity is exact: 21 plus 35 for "MainCategoryDetailsIntervalResponse" plus 1 gives 57.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("MainCategoryDetailsIntervalResponse").append(')') }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): MainCategoryDetailsIntervalResponse {
        reader.beginObject()
        var amount: MoneyResponse? = null
        var interval: String? = null
        // The local is a nullable Int, so null can mean the key was not seen even though the
        // property itself is a non-null Int.
        var transactionCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> interval = intervalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval", "interval", reader)
                // A repeated key overwrites the earlier value, so only the last transactionCount
                // is kept.
                2 -> transactionCount = transactionCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionCount", "transactionCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // the value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are reported in argument order. For example, input with only "interval"
        // fails naming amount.
        return MainCategoryDetailsIntervalResponse(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                interval = interval ?: throw Util.missingProperty("interval", "interval", reader),
                transactionCount = transactionCount ?: throw Util.missingProperty("transactionCount", "transactionCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MainCategoryDetailsIntervalResponse?) {
        if (value_ == null) {
            // Throwing before beginObject means a null value leaves the writer untouched.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("interval")
        intervalAdapter.toJson(writer, value_.interval)
        writer.name("transactionCount")
        transactionCountAdapter.toJson(writer, value_.transactionCount)
        writer.endObject()
    }
}
