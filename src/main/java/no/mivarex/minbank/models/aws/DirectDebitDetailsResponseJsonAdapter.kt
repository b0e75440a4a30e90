/*
 * Reads and writes DirectDebitDetailsResponse as a JSON object with Moshi, holding one child
 * adapter per property type, each looked up from the given Moshi at construction. fromJson fills
 * local nullable variables in any key order, skips unknown keys and then builds the response. It
 * throws on a JSON null or an absent key for the seven non-null properties, while the four
 * optional ones pass straight through. toJson writes all eleven properties in the order of
 * options.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class DirectDebitDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DirectDebitDetailsResponse>() {
    /**
     * Each name's position here is the index that selectName returns, so this list must stay
     * aligned with the when branches: 0 to 3 are the optional properties and 4 to 10 the required
     * ones.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("note", "amountMonthlyLimit",
            "suspendedToDate", "suspendedFromDate", "debitAccountNumber", "beneficiaryName",
            "notifyArrival", "creditAccountNumber", "objectId", "status", "cid")

    /**
     * Shared by note, suspendedToDate and suspendedFromDate, whose results are stored with no null
     * check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "note")

    private val nullableMoneyResponseAdapter: JsonAdapter<MoneyResponse?> =
            moshi.adapter(MoneyResponse::class.java, emptySet(), "amountMonthlyLimit")

    /**
     * Shared by debitAccountNumber, beneficiaryName, creditAccountNumber, objectId and cid; in
     * fromJson each call is followed by a null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "debitAccountNumber")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "notifyArrival")

    /**
     * Reads status as DirectDebitStatus; a null result is rejected by the check in fromJson.
     */
    private val directDebitStatusAdapter: JsonAdapter<DirectDebitStatus> =
            moshi.adapter(DirectDebitStatus::class.java, emptySet(), "status")

    /**
     * The capacity of 48 matches the result: 21 characters of prefix, 26 of class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("DirectDebitDetailsResponse").append(')') }

    override fun fromJson(reader: JsonReader): DirectDebitDetailsResponse {
        // Every variable starts as null, so after the loop a null means the key never appeared or,
        // for the four optional properties, that its value was null.
        var note: String? = null
        var amountMonthlyLimit: MoneyResponse? = null
        var suspendedToDate: String? = null
        var suspendedFromDate: String? = null
        var debitAccountNumber: String? = null
        var beneficiaryName: String? = null
        var notifyArrival: Boolean? = null
        var creditAccountNumber: String? = null
        var objectId: String? = null
        var status: DirectDebitStatus? = null
        var cid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, and -1 marks a key that is not in
            // options.
            when (reader.selectName(options)) {
                0 -> note = nullableStringAdapter.fromJson(reader)
                // Like the three optional strings, amountMonthlyLimit may be absent, null or
                // present, and each of these cases is kept without error.
                1 -> amountMonthlyLimit = nullableMoneyResponseAdapter.fromJson(reader)
                2 -> suspendedToDate = nullableStringAdapter.fromJson(reader)
                3 -> suspendedFromDate = nullableStringAdapter.fromJson(reader)
                4 -> debitAccountNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("debitAccountNumber", "debitAccountNumber", reader)
                5 -> beneficiaryName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("beneficiaryName", "beneficiaryName", reader)
                6 -> notifyArrival = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("notifyArrival", "notifyArrival", reader)
                7 -> creditAccountNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("creditAccountNumber", "creditAccountNumber", reader)
                8 -> objectId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("objectId", "objectId", reader)
                // A JSON null for status fails here, before the rest of the object is read.
                9 -> status = directDebitStatusAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                10 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value leaves the reader at the next name, whatever shape
                    // the unknown value has.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required property that is still null here was never present, so missingProperty throws
        // with its name; for example, an object that lacks objectId fails here even if every other
        // key is valid.
        return DirectDebitDetailsResponse(
                note = note,
                amountMonthlyLimit = amountMonthlyLimit,
                suspendedToDate = suspendedToDate,
                suspendedFromDate = suspendedFromDate,
                debitAccountNumber = debitAccountNumber ?: throw
                        Util.missingProperty("debitAccountNumber", "debitAccountNumber", reader),
                beneficiaryName = beneficiaryName ?: throw
                        Util.missingProperty("beneficiaryName", "beneficiaryName", reader),
                notifyArrival = notifyArrival ?: throw
                        Util.missingProperty("notifyArrival", "notifyArrival", reader),
                creditAccountNumber = creditAccountNumber ?: throw
                        Util.missingProperty("creditAccountNumber", "creditAccountNumber",
                        reader),
                objectId = objectId ?: throw Util.missingProperty("objectId", "objectId", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader)
            )
    }

    /**
     * Refuses a null response; otherwise writes each name followed by its value through the
     * matching child adapter.
     */
    override fun toJson(writer: JsonWriter, value_: DirectDebitDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.name("amountMonthlyLimit")
        nullableMoneyResponseAdapter.toJson(writer, value_.amountMonthlyLimit)
        writer.name("suspendedToDate")
        nullableStringAdapter.toJson(writer, value_.suspendedToDate)
        writer.name("suspendedFromDate")
        nullableStringAdapter.toJson(writer, value_.suspendedFromDate)
        writer.name("debitAccountNumber")
        stringAdapter.toJson(writer, value_.debitAccountNumber)
        writer.name("beneficiaryName")
        stringAdapter.toJson(writer, value_.beneficiaryName)
        writer.name("notifyArrival")
        booleanAdapter.toJson(writer, value_.notifyArrival)
        writer.name("creditAccountNumber")
        stringAdapter.toJson(writer, value_.creditAccountNumber)
        writer.name("objectId")
        stringAdapter.toJson(writer, value_.objectId)
        writer.name("status")
        directDebitStatusAdapter.toJson(writer, value_.status)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.endObject()
    }
}
