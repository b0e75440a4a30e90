/*
 * Reads and writes SourceTransaction as a JSON object with two string fields and two boolean
 * fields, using one shared adapter per type. fromJson stores each recognised value in a nullable
 * local so that an absent field can be told apart from one that is present. An explicit null
 * throws at once, and any field still null when the object ends throws missingProperty. toJson
 * writes the four names in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SourceTransactionJsonAdapter(moshi: Moshi) :
    JsonAdapter<SourceTransaction>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "transactionId", "accountIdentifier", "futureInd", "historicInd"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "transactionId"
    )

    /**
     * Adapter for the primitive boolean, shared by futureInd and historicInd.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!, emptySet(), "futureInd"
    )

    override fun fromJson(reader: JsonReader): SourceTransaction {
        var transactionId: String? = null
        var accountIdentifier: String? = null
        // Both flags are nullable so that a missing flag is detected after the loop instead of
        // silently becoming false.
        var futureInd: Boolean? = null
        var historicInd: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, so branches 0 to 3 follow that list's
            // order. Unknown names give -1, and a repeated name keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    transactionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("transactionId", "transactionId", reader)
                }

                1 -> {
                    accountIdentifier = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "accountIdentifier", "accountIdentifier", reader
                        )
                }

                2 -> {
                    futureInd = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("futureInd", "futureInd", reader)
                }

                3 -> {
                    historicInd = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("historicInd", "historicInd", reader)
                }
            }
        }
        reader.endObject()
        // Every property is required. For example, JSON with only transactionId and
        // accountIdentifier fails here on futureInd, the first missing property in argument order.
        return SourceTransaction(
            transactionId = transactionId ?: throw Util.missingProperty(
                "transactionId", "transactionId", reader
            ),
            accountIdentifier = accountIdentifier ?: throw Util.missingProperty(
                "accountIdentifier", "accountIdentifier", reader
            ),
            futureInd = futureInd ?: throw Util.missingProperty(
                "futureInd", "futureInd", reader
            ),
            historicInd = historicInd ?: throw Util.missingProperty(
                "historicInd", "historicInd", reader
            )
        )
    }

    /**
     * A null value_ is refused instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SourceTransaction?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("transactionId")
        stringAdapter.toJson(writer, value_.transactionId)
        writer.name("accountIdentifier")
        stringAdapter.toJson(writer, value_.accountIdentifier)
        writer.name("futureInd")
        booleanAdapter.toJson(writer, value_.futureInd)
        writer.name("historicInd")
        booleanAdapter.toJson(writer, value_.historicInd)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SourceTransaction)"
}
