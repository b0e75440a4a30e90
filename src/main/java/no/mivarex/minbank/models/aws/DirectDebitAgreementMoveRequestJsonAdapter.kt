/*
 * Converts DirectDebitAgreementMoveRequest to and from a JSON object with Moshi. Each property's
 * value goes through a child adapter that is fetched once from the supplied Moshi instance.
 * fromJson gathers properties into local nullable variables, in whatever order the keys arrive,
 * and then builds the object. It rejects explicit nulls and absent keys for every property except
 * note. toJson writes all seven properties in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class DirectDebitAgreementMoveRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DirectDebitAgreementMoveRequest>() {
    /**
     * selectName returns a position in this list, so the when branches in fromJson depend on this
     * order; for example, index 5 is note and index 6 is notifyArrival.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amountTransactionLimit",
            "cid", "creditAccountNumber", "debitAccountNumber", "newDebitAccountNumber", "note",
            "notifyArrival")

    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
            moshi.adapter(MoneyResponse::class.java, emptySet(), "amountTransactionLimit")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cid")

    /**
     * Used only for note, whose result is stored with no null check, so a JSON null and an absent
     * key both leave note null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "note")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "notifyArrival")

    /**
     * The capacity of 53 is exactly the output length: 21 characters for the prefix, 31 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("DirectDebitAgreementMoveRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): DirectDebitAgreementMoveRequest {
        var amountTransactionLimit: MoneyResponse? = null
        var cid: String? = null
        var creditAccountNumber: String? = null
        var debitAccountNumber: String? = null
        var newDebitAccountNumber: String? = null
        var note: String? = null
        var notifyArrival: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value, and selectName
            // returns -1 for any key that is not in options.
            when (reader.selectName(options)) {
                // A JSON null here throws through unexpectedNull at once, while a missing key is
                // only caught after the loop ends.
                0 -> amountTransactionLimit = moneyResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("amountTransactionLimit", "amountTransactionLimit",
                        reader)
                1 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
                        reader)
                2 -> creditAccountNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("creditAccountNumber", "creditAccountNumber", reader)
                3 -> debitAccountNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("debitAccountNumber", "debitAccountNumber", reader)
                4 -> newDebitAccountNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("newDebitAccountNumber", "newDebitAccountNumber",
                        reader)
                5 -> note = nullableStringAdapter.fromJson(reader)
                6 -> notifyArrival = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("notifyArrival", "notifyArrival", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so an unknown property of
                    // any shape is ignored without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required variable that is still null means its key never appeared, so
        // missingProperty throws; note is passed through as it is.
        return DirectDebitAgreementMoveRequest(
                amountTransactionLimit = amountTransactionLimit ?: throw
                        Util.missingProperty("amountTransactionLimit",
                        "amountTransactionLimit", reader),
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                creditAccountNumber = creditAccountNumber ?: throw
                        Util.missingProperty("creditAccountNumber", "creditAccountNumber",
                        reader),
                debitAccountNumber = debitAccountNumber ?: throw
                        Util.missingProperty("debitAccountNumber", "debitAccountNumber",
                        reader),
                newDebitAccountNumber = newDebitAccountNumber ?: throw
                        Util.missingProperty("newDebitAccountNumber", "newDebitAccountNumber",
                        reader),
                note = note,
                notifyArrival = notifyArrival ?: throw
                        Util.missingProperty("notifyArrival", "notifyArrival", reader)
            )
    }

    /**
     * Writes the names in the same order as options, each followed by its value from the matching
     * child adapter, between beginObject and endObject.
     */
    override fun toJson(writer: JsonWriter, value_: DirectDebitAgreementMoveRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amountTransactionLimit")
        moneyResponseAdapter.toJson(writer, value_.amountTransactionLimit)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("creditAccountNumber")
        stringAdapter.toJson(writer, value_.creditAccountNumber)
        writer.name("debitAccountNumber")
        stringAdapter.toJson(writer, value_.debitAccountNumber)
        writer.name("newDebitAccountNumber")
        stringAdapter.toJson(writer, value_.newDebitAccountNumber)
        writer.name("note")
        // note is the only property that can be null when written.
        nullableStringAdapter.toJson(writer, value_.note)
        writer.name("notifyArrival")
        booleanAdapter.toJson(writer, value_.notifyArrival)
        writer.endObject()
    }
}
