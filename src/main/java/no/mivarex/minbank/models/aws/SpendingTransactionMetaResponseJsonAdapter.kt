/*
 * Converts SpendingTransactionMetaResponse to and from JSON with Moshi, using one adapter per
 * property obtained from the Moshi instance given to the constructor. fromJson collects the seven
 * keys in one pass into nullable locals, then builds the object directly, with no default values
 * or mask. merchantName and subCategoryCode may be absent or null, while the other five must be
 * present and non-null. toJson hands off to writeMetaResponse, which writes all seven keys in
 * options order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class SpendingTransactionMetaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SpendingTransactionMetaResponse>() {
    /**
     * selectName returns indices in this order and the when branches in fromJson rely on them, so
     * index 5 means totalCount; reordering names here needs the branches renumbered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "merchantName",
        "spendingStatus",
        "subCategoryCode",
        "timeFrame",
        "totalAmount",
        "totalCount",
        "uncategorisedInd",
    )

    /**
     * Typed nullable because merchantName may be null in the model; spendingStatusAdapter and
     * totalAmountAdapter are also typed nullable, but fromJson rejects a null from either.
     */
    private val merchantNameAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "merchantName",
        )

    private val spendingStatusAdapter: JsonAdapter<SpendingStatus?> =
        moshi.adapter(
            SpendingStatus::class.java,
            emptySet(),
            "spendingStatus",
        )

    private val subCategoryCodeAdapter: JsonAdapter<SpendingSubCategoryCode?> =
        moshi.adapter(
            SpendingSubCategoryCode::class.java,
            emptySet(),
            "subCategoryCode",
        )

    private val timeFrameAdapter: JsonAdapter<TimeFrame> =
        moshi.adapter(
            TimeFrame::class.java,
            emptySet(),
            "timeFrame",
        )

    private val totalAmountAdapter: JsonAdapter<MoneyResponse?> =
        moshi.adapter(
            MoneyResponse::class.java,
            emptySet(),
            "totalAmount",
        )

    private val totalCountAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "totalCount",
        )

    private val uncategorisedIndAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "uncategorisedInd",
        )

    override fun toJson(writer: JsonWriter, value: SpendingTransactionMetaResponse?) {
        writeMetaResponse(writer, value)
    }

    override fun fromJson(reader: JsonReader): SpendingTransactionMetaResponse {
        reader.beginObject()
        var merchantName: String? = null
        var spendingStatus: SpendingStatus? = null
        var subCategoryCode: SpendingSubCategoryCode? = null
        var timeFrame: TimeFrame? = null
        var totalAmount: MoneyResponse? = null
        var totalCount: Int? = null
        var uncategorisedInd: Boolean? = null
        // Each key overwrites its local, so a duplicate key keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped name and value together so the reader lands on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // merchantName and subCategoryCode are optional: a null value or a missing key
                    // leaves the local null and raises no exception.
                    merchantName = merchantNameAdapter.fromJson(reader)
                }

                1 -> {
                    spendingStatus = spendingStatusAdapter.fromJson(reader)
                    // A JSON null for any of the five required keys fails at once with
                    // unexpectedNull naming the key, before the rest of the object is read.
                    if (spendingStatus == null) {
                        throw Util.unexpectedNull(
                            "spendingStatus",
                            "spendingStatus",
                            reader,
                        )
                    }
                }

                2 -> {
                    subCategoryCode = subCategoryCodeAdapter.fromJson(reader)
                }

                3 -> {
                    timeFrame = timeFrameAdapter.fromJson(reader)
                    if (timeFrame == null) {
                        throw Util.unexpectedNull(
                            "timeFrame",
                            "timeFrame",
                            reader,
                        )
                    }
                }

                4 -> {
                    totalAmount = totalAmountAdapter.fromJson(reader)
                    if (totalAmount == null) {
                        throw Util.unexpectedNull(
                            "totalAmount",
                            "totalAmount",
                            reader,
                        )
                    }
                }

                5 -> {
                    totalCount = totalCountAdapter.fromJson(reader)
                    if (totalCount == null) {
                        throw Util.unexpectedNull(
                            "totalCount",
                            "totalCount",
                            reader,
                        )
                    }
                }

                6 -> {
                    uncategorisedInd = uncategorisedIndAdapter.fromJson(reader)
                    if (uncategorisedInd == null) {
                        throw Util.unexpectedNull(
                            "uncategorisedInd",
                            "uncategorisedInd",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared are still null here and fail with missingProperty; the
        // arguments are checked in written order, so an object with only spendingStatus and
        // timeFrame throws for totalAmount first.
        return SpendingTransactionMetaResponse(
            merchantName = merchantName,
            spendingStatus = spendingStatus
                ?: throw Util.missingProperty("spendingStatus", "spendingStatus", reader),
            subCategoryCode = subCategoryCode,
            timeFrame = timeFrame ?: throw Util.missingProperty("timeFrame", "timeFrame", reader),
            totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
            totalCount = totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader),
            uncategorisedInd = uncategorisedInd
                ?: throw Util.missingProperty("uncategorisedInd", "uncategorisedInd", reader),
        )
    }

    fun writeMetaResponse(writer: JsonWriter, response: SpendingTransactionMetaResponse?) {
        // Null input throws NullPointerException rather than writing JSON null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key name is written, including merchantName and subCategoryCode when their values
        // are null.
        writer.name("merchantName")
        merchantNameAdapter.toJson(writer, response.merchantName)
        writer.name("spendingStatus")
        spendingStatusAdapter.toJson(writer, response.spendingStatus)
        writer.name("subCategoryCode")
        subCategoryCodeAdapter.toJson(writer, response.subCategoryCode)
        writer.name("timeFrame")
        timeFrameAdapter.toJson(writer, response.timeFrame)
        writer.name("totalAmount")
        totalAmountAdapter.toJson(writer, response.totalAmount)
        writer.name("totalCount")
        totalCountAdapter.toJson(writer, response.totalCount)
        writer.name("uncategorisedInd")
        uncategorisedIndAdapter.toJson(writer, response.uncategorisedInd)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 53 equals 21 prefix characters, 31 for the class name and one closing
        // parenthesis.
        return buildString(53) {
            append("GeneratedJsonAdapter(")
            append("SpendingTransactionMetaResponse")
            append(')')
        }
    }
}
