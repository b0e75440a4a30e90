/*
 * Reads and writes TransferResponseV4 as a JSON object through Moshi, using per-field adapters
 * fetched once from the Moshi instance in the constructor. Reading skips unknown names and fails
 * when transactionStatus is null or absent; writing always emits both names in fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import no.mivarex.minbank.models.TransactionStatusResponse
import com.squareup.moshi.internal.Util

class TransferResponseV4JsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferResponseV4>() {
    /**
     * The index order here is what selectName returns: 0 for paymentId, 1 for transactionStatus
     * and -1 for any other name, so the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentId",
        "transactionStatus")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "paymentId")

    private val transactionStatusAdapter: JsonAdapter<TransactionStatusResponse> =
            moshi.adapter(TransactionStatusResponse::class.java, emptySet(), "transactionStatus")

    override fun toString(): String {
        val sb = StringBuilder(40).append("GeneratedJsonAdapter(").append("TransferResponseV4").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): TransferResponseV4 {
        reader.beginObject()
        var paymentId: String? = null
        var transactionStatus: TransactionStatusResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentId = stringAdapter.fromJson(reader)
                // When the status adapter yields null, unexpectedNull is thrown right away rather
                // than after the loop.
                1 -> transactionStatus = transactionStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "transactionStatus", "transactionStatus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the transactionStatus name never appeared, the local is still null here and
        // missingProperty is thrown; an absent paymentId just stays null.
        return TransferResponseV4(
            paymentId = paymentId,
            transactionStatus = transactionStatus ?: throw Util.missingProperty("transactionStatus", "transactionStatus", reader)
        )
    }

    /**
     * paymentId is written even when null, since its value goes straight to stringAdapter, so the
     * output object always has both names.
     */
    override fun toJson(writer: JsonWriter, value_: TransferResponseV4?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentId")
        stringAdapter.toJson(writer, value_.paymentId)
        writer.name("transactionStatus")
        transactionStatusAdapter.toJson(writer, value_.transactionStatus)
        writer.endObject()
    }
}
