/*
 * Converts a PaymentActions value's permission flags between JSON and the Kotlin object using
 * Moshi's streaming reader and writer. One Boolean adapter, fetched from the Moshi instance at
 * construction, handles all eleven flags in both directions. Reading matches each key against a
 * prebuilt option table and collects values into local nullable slots. It builds the object only
 * after the closing brace, once every flag is known. Writing emits the eleven keys in the table's
 * order, and every flag is required and non-null, so an absent or null flag makes reading fail
 * rather than take a default.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PaymentActionsJsonAdapter(moshi: Moshi):JsonAdapter<PaymentActions>() {
    /**
     * Key order here fixes the index selectName returns: canDelete is 0 and canEditReceiptInfo is
     * 10, so reordering the table must be mirrored in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("canDelete", "canStop", "canReactivate", "canEditAmount", "canEditRequestedExecutionDate", "canEditDebitAccountNumber", "canEditCreditAccountNumber", "canEditCID", "canEditMessage", "canEditOnBehalfOf", "canEditReceiptInfo")

    /**
     * Shared by all eleven flags; the "canDelete" argument is only the name handed to Moshi for
     * this lookup and does not limit which field uses the adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "canDelete")

    /**
     * Reads one JSON object with keys in any order, and a key given twice keeps its last value.
     * For example, an object with all eleven flags yields a PaymentActions, while dropping canStop
     * passes the loop but fails at the canStop check after endObject.
     */
    override fun fromJson(reader: JsonReader): PaymentActions {
        // Null here means the key has not been seen yet, which is what the checks after endObject
        // test.
        var canDelete: Boolean? = null
        var canStop: Boolean? = null
        var canReactivate: Boolean? = null
        var canEditAmount: Boolean? = null
        var canEditRequestedExecutionDate: Boolean? = null
        var canEditDebitAccountNumber: Boolean? = null
        var canEditCreditAccountNumber: Boolean? = null
        var canEditCID: Boolean? = null
        var canEditMessage: Boolean? = null
        var canEditOnBehalfOf: Boolean? = null
        var canEditReceiptInfo: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index from options, or -1 for a key that is not in
            // the table.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is refused at once even though the key was present,
                    // because the property is a non-null Boolean.
                    canDelete = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canDelete", "canDelete", reader)
                }

                1 -> {
                    canStop = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canStop", "canStop", reader)
                }

                2 -> {
                    canReactivate = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canReactivate", "canReactivate",
                        reader
                    )
                }

                3 -> {
                    canEditAmount = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canEditAmount", "canEditAmount",
                        reader
                    )
                }

                4 -> {
                    canEditRequestedExecutionDate = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "canEditRequestedExecutionDate", "canEditRequestedExecutionDate", reader)
                }

                5 -> {
                    canEditDebitAccountNumber = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "canEditDebitAccountNumber", "canEditDebitAccountNumber", reader)
                }

                6 -> {
                    canEditCreditAccountNumber = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "canEditCreditAccountNumber", "canEditCreditAccountNumber", reader)
                }

                7 -> {
                    canEditCID = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canEditCID", "canEditCID", reader)
                }

                8 -> {
                    canEditMessage = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canEditMessage", "canEditMessage",
                        reader
                    )
                }

                9 -> {
                    canEditOnBehalfOf = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "canEditOnBehalfOf", "canEditOnBehalfOf", reader)
                }

                10 -> {
                    canEditReceiptInfo = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "canEditReceiptInfo", "canEditReceiptInfo", reader)
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped to keep the reader on the next key; unknown keys are thus
                    // ignored rather than treated as errors.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its slot null; when several are missing, the first
        // one in this order is the one reported.
        if (canDelete == null) {
            throw missingProperty("canDelete", "canDelete", reader)
        }
        if (canStop == null) {
            throw missingProperty("canStop", "canStop", reader)
        }
        if (canReactivate == null) {
            throw missingProperty("canReactivate", "canReactivate", reader)
        }
        if (canEditAmount == null) {
            throw missingProperty("canEditAmount", "canEditAmount", reader)
        }
        if (canEditRequestedExecutionDate == null) {
            throw missingProperty("canEditRequestedExecutionDate", "canEditRequestedExecutionDate", reader)
        }
        if (canEditDebitAccountNumber == null) {
            throw missingProperty(
                "canEditDebitAccountNumber", "canEditDebitAccountNumber", reader
            )
        }
        if (canEditCreditAccountNumber == null) {
            throw missingProperty(
                "canEditCreditAccountNumber", "canEditCreditAccountNumber", reader
            )
        }
        if (canEditCID == null) {
            throw missingProperty("canEditCID", "canEditCID", reader)
        }
        if (canEditMessage == null) {
            throw missingProperty("canEditMessage", "canEditMessage", reader)
        }
        if (canEditOnBehalfOf == null) {
            throw missingProperty(
                "canEditOnBehalfOf", "canEditOnBehalfOf", reader
            )
        }
        if (canEditReceiptInfo == null) {
            throw missingProperty(
                "canEditReceiptInfo", "canEditReceiptInfo", reader
            )
        }
        // Every slot is known to be non-null here, so smart casts let the Boolean? locals pass as
        // Boolean arguments.
        return PaymentActions(canDelete, canStop, canReactivate, canEditAmount,
            canEditRequestedExecutionDate, canEditDebitAccountNumber,
            canEditCreditAccountNumber, canEditCID, canEditMessage,
            canEditOnBehalfOf, canEditReceiptInfo
        )
    }

    /**
     * Null is rejected rather than written; callers needing a nullable PaymentActions wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PaymentActions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are always written, in the same order as options, so this output reads
        // back through fromJson.
        writer.beginObject()
        writer.name("canDelete")
        booleanAdapter.toJson(writer, value.canDelete)
        writer.name("canStop")
        booleanAdapter.toJson(writer, value.canStop)
        writer.name("canReactivate")
        booleanAdapter.toJson(writer, value.canReactivate)
        writer.name("canEditAmount")
        booleanAdapter.toJson(writer, value.canEditAmount)
        writer.name("canEditRequestedExecutionDate")
        booleanAdapter.toJson(
            writer, value.canEditRequestedExecutionDate
        )
        writer.name("canEditDebitAccountNumber")
        booleanAdapter.toJson(
            writer, value.canEditDebitAccountNumber
        )
        writer.name("canEditCreditAccountNumber")
        booleanAdapter.toJson(
            writer, value.canEditCreditAccountNumber
        )
        writer.name("canEditCID")
        booleanAdapter.toJson(writer, value.canEditCID)
        writer.name("canEditMessage")
        booleanAdapter.toJson(writer, value.canEditMessage)
        writer.name("canEditOnBehalfOf")
        booleanAdapter.toJson(
            writer, value.canEditOnBehalfOf
        )
        writer.name("canEditReceiptInfo")
        booleanAdapter.toJson(
            writer, value.canEditReceiptInfo
        )
        writer.endObject()
    }

    /**
     * Fixed label naming the target type, shown when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentActions)"
    }
}
