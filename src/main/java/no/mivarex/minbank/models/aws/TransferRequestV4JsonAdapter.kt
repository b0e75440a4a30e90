/*
 * Translates TransferRequestV4 to and from a JSON object with five fields. amount,
 * debitAccountNumber and creditAccountNumber are required; requestedExecutionDate and note are
 * optional. fromJson accepts names in any order, rejects a JSON null for a required field as soon
 * as it is seen, and skips unknown names. It checks that the required fields appeared only after
 * endObject. toJson writes the five names in declaration order; the amount and date formats come
 * from the adapters the Moshi instance supplies for MoneyResponse and LocalDate.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse

class TransferRequestV4JsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferRequestV4>() {

    /**
     * The index order drives fromJson: amount 0, debitAccountNumber 1, creditAccountNumber 2,
     * requestedExecutionDate 3, note 4.
     */
    private val options: Options =
        Options.of(
            "amount", "debitAccountNumber", "creditAccountNumber",
            "requestedExecutionDate", "note"
        )

    private val nullableMoneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "amount")

    /**
     * This adapter is shared by both account numbers, and each use is guarded by its own null
     * check in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "debitAccountNumber")

    /**
     * Moshi has no built-in adapter for java.time.LocalDate, so the Moshi passed in must provide
     * one or this lookup fails when the adapter is created.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "requestedExecutionDate")

    /**
     * This adapter is kept apart from the account-number adapter because note is read without a
     * null check.
     */
    private val nullableNoteAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "note")

    override fun fromJson(reader: JsonReader): TransferRequestV4 {
        reader.beginObject()
        var amount: MoneyResponse? = null
        var debitAccountNumber: String? = null
        var creditAccountNumber: String? = null
        var requestedExecutionDate: LocalDate? = null
        var note: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null amount fails here immediately rather than at construction.
                    amount = nullableMoneyResponseAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "amount", "amount", reader
                    )
                }
                1 -> {
                    debitAccountNumber = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "debitAccountNumber", "debitAccountNumber", reader
                    )
                }
                2 -> {
                    creditAccountNumber = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "creditAccountNumber", "creditAccountNumber", reader
                    )
                }
                3 -> {
                    // There is no null check, so a JSON null or an absent date leaves
                    // requestedExecutionDate null.
                    requestedExecutionDate = nullableLocalDateAdapter.fromJson(reader)
                }
                4 -> {
                    note = nullableNoteAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    // Unknown names are consumed with their values so the next name is read
                    // correctly.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are verified here; e.g. an object with only amount and
        // debitAccountNumber fails on creditAccountNumber, while a missing note or date is
        // accepted.
        return TransferRequestV4(
            amount = amount ?: throw missingProperty("amount", "amount", reader),
            debitAccountNumber = debitAccountNumber ?: throw missingProperty("debitAccountNumber", "debitAccountNumber", reader),
            creditAccountNumber = creditAccountNumber ?: throw missingProperty("creditAccountNumber", "creditAccountNumber", reader),
            requestedExecutionDate = requestedExecutionDate,
            note = note,
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferRequestV4?) {
        // Null input throws; wrap with nullSafe() to allow it.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("amount")
        nullableMoneyResponseAdapter.toJson(writer, value.amount)
        writer.name("debitAccountNumber")
        nullableStringAdapter.toJson(writer, value.debitAccountNumber)
        writer.name("creditAccountNumber")
        nullableStringAdapter.toJson(writer, value.creditAccountNumber)
        writer.name("requestedExecutionDate")
        // A null date is handed to the LocalDate adapter as is, and that adapter decides how it is
        // written.
        nullableLocalDateAdapter.toJson(writer, value.requestedExecutionDate)
        writer.name("note")
        nullableNoteAdapter.toJson(writer, value.note)
        writer.endObject()
    }

    override fun toString(): String {
        return  "GeneratedJsonAdapter(TransferRequestV4)"
    }
}
