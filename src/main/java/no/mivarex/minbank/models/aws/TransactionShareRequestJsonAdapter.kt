/*
 * Reads and writes TransactionShareRequest as a JSON object holding two required strings,
 * transactionId and accountIdentifier. fromJson loops over the object's names and keeps each
 * matched value in a local. It builds the request only after endObject, so both a JSON null and an
 * absent name end in an exception. toJson emits both names in declaration order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class TransactionShareRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionShareRequest>() {

    /**
     * Position matters: transactionId is index 0 and accountIdentifier is index 1 in the when
     * below.
     */
    private val options: Options =
        Options.of("transactionId", "accountIdentifier")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "transactionId")

    override fun fromJson(reader: JsonReader): TransactionShareRequest {
        reader.beginObject()
        var transactionId: String? = null
        var accountIdentifier: String? = null
        while (reader.hasNext()) {
            // Duplicate names overwrite, so the last value wins; e.g. two transactionId entries
            // keep the second.
            when (reader.selectName(options)) {
                0 -> {
                    transactionId = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "transactionId", "transactionId", reader
                    )
                }
                1 -> {
                    accountIdentifier = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "accountIdentifier", "accountIdentifier", reader
                    )
                }
                -1 -> {
                    // Names outside options are skipped together with their values, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransactionShareRequest(
            transactionId = transactionId ?: throw missingProperty(
                "transactionId", "transactionId", reader
            ),
            accountIdentifier = accountIdentifier ?: throw missingProperty(
                "accountIdentifier", "accountIdentifier", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionShareRequest?) {
        // Passing null throws; wrap with nullSafe() where a null request must be written.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("transactionId")
        nullableStringAdapter.toJson(writer, value.transactionId)
        writer.name("accountIdentifier")
        nullableStringAdapter.toJson(writer, value.accountIdentifier)
        writer.endObject()
    }

    override fun toString(): String {
        return  "GeneratedJsonAdapter(TransactionShareRequest)"
    }
}
