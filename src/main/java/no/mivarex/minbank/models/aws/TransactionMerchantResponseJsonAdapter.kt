/*
 * Converts TransactionMerchantResponse to and from a JSON object with one required key, name, read
 * and written through a single String adapter. fromJson skips every other key and fails if name is
 * null or absent. toJson forwards to writeTransactionMerchantResponse, which writes exactly that
 * one key.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionMerchantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionMerchantResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toJson(writer: JsonWriter, value_: TransactionMerchantResponse?) {
        writeTransactionMerchantResponse(writer, value_)
    }

    override fun fromJson(reader: JsonReader): TransactionMerchantResponse {
        reader.beginObject()

        var name: String? = null
        while (reader.hasNext()) {
            // Only index 0 (name) is known. If name appears twice the last one wins, and a null
            // name throws at once.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        // An absent name is reported only after endObject, once the full object has been consumed.
        return TransactionMerchantResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    fun writeTransactionMerchantResponse(writer: JsonWriter, value_: TransactionMerchantResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 = 21 + 27 + 1, the length of GeneratedJsonAdapter(TransactionMerchantResponse).
        return StringBuilder(49).append("GeneratedJsonAdapter(").append("TransactionMerchantResponse").append(
            ')').toString()
    }
}
