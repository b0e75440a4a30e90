/*
 * Reads and writes SpendingHideUnHideTransactionRequest as a JSON object with two required
 * properties, actionType and sourceTransactions. fromJson collects each value into a nullable
 * local through a child adapter and skips unknown keys. After the closing brace it rejects any
 * property that never appeared. toJson writes both properties in a fixed order. The child adapters
 * are looked up once in the constructor and reused on every call.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpendingHideUnHideTransactionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SpendingHideUnHideTransactionRequest>() {
    /**
     * Index 0 maps to actionType and index 1 to sourceTransactions in fromJson's branches, so this
     * order must match them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("actionType", "sourceTransactions")

    private val actionTypeAdapter: JsonAdapter<SpendingTransactionHideActionType> =
        moshi.adapter(
            SpendingTransactionHideActionType::class.java, emptySet(), "actionType"
        )

    /**
     * Built from a parameterized List type, so Moshi resolves an adapter that reads each element
     * as SpendingTransactionsHideUnHideSourceTransaction. A bare List class would lose the element
     * type.
     */
    private val sourceTransactionsAdapter: JsonAdapter<List<SpendingTransactionsHideUnHideSourceTransaction>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SpendingTransactionsHideUnHideSourceTransaction::class.java
            ),
            emptySet(),
            "sourceTransactions"
        )


    override fun fromJson(reader: JsonReader): SpendingHideUnHideTransactionRequest {
        var actionType: SpendingTransactionHideActionType? = null
        var sourceTransactions: List<SpendingTransactionsHideUnHideSourceTransaction>? = null

        reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        actionType = actionTypeAdapter.fromJson(this)
                        if (actionType == null) throw Util.unexpectedNull(
                            "actionType",
                            "actionType",
                            this
                        )
                    }

                    1 -> {
                        sourceTransactions = sourceTransactionsAdapter.fromJson(this)
                        // An empty array is accepted here; only JSON null fails.
                        if (sourceTransactions == null) throw Util.unexpectedNull(
                            "sourceTransactions",
                            "sourceTransactions",
                            this
                        )
                    }

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }

        // This runs only once the object has closed, so a missing key is reported even when the
        // other key was valid. actionType is checked first.
        if (actionType == null) {
            throw Util.missingProperty("actionType", "actionType", reader)
        }

        if (sourceTransactions == null) {
            throw Util.missingProperty("sourceTransactions", "sourceTransactions", reader)
        }

        return SpendingHideUnHideTransactionRequest(actionType!!, sourceTransactions!!)
    }

    override fun toJson(writer: JsonWriter, value: SpendingHideUnHideTransactionRequest?) {
        // Writing a null request throws; wrapping with nullSafe() makes it emit JSON null instead.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("actionType")
        actionTypeAdapter.toJson(writer, value.actionType)
        writer.name("sourceTransactions")
        sourceTransactionsAdapter.toJson(
            writer,
            value.sourceTransactions
        )
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SpendingHideUnHideTransactionRequest)"
    }
}
