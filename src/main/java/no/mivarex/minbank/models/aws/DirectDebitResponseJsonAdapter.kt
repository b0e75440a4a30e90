/*
 * Converts between JSON objects and DirectDebitResponse using Moshi's streaming reader and writer.
 * fromJson walks the object's keys once and matches each key to its index in options. It passes
 * the value to the adapter for that field's type and keeps the result in a local. Only after
 * endObject does it check that all seven required fields were seen, and then it builds the result.
 * toJson writes the ten fields back in one fixed order through the same four adapters, which are
 * looked up once from the Moshi instance at construction.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import no.mivarex.common.data.entity.response.MoneyResponse
import com.squareup.moshi.internal.Util

internal class DirectDebitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DirectDebitResponse>() {

    /**
     * A name's position in this list is its branch number in fromJson, so reorder the list and the
     * branches together or values land in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("note", "suspendedToDate", "suspendedFromDate", "debitAccountNumber", "beneficiaryName", "creditAccountNumber", "amountMonthlyLimit", "objectId", "status", "cid")
    /**
     * Shared by note and both suspension dates, so a JSON null for any of them is kept as null and
     * not rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "note")
    /**
     * Serves all five required string fields, so the non-null rule for them is enforced by the
     * checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "debitAccountNumber")
    /**
     * Nullable, so a missing or null monthly limit leaves amountMonthlyLimit as null.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse?> = moshi.adapter(MoneyResponse::class.java, emptySet(), "amountMonthlyLimit")
    /**
     * Moshi's enum adapter matches constant names, so any status other than NONE or SUSPENDED
     * fails to parse.
     */
    private val directDebitStatusAdapter: JsonAdapter<DirectDebitStatus> = moshi.adapter(DirectDebitStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): DirectDebitResponse {
        // Each local starts as null, so after the loop a null means the key never appeared;
        // nullable fields are passed on as null in that case.
        var note: String? = null
        var suspendedToDate: String? = null
        var suspendedFromDate: String? = null
        var debitAccountNumber: String? = null
        var beneficiaryName: String? = null
        var creditAccountNumber: String? = null
        var amountMonthlyLimit: MoneyResponse? = null
        var objectId: String? = null
        var status: DirectDebitStatus? = null
        var cid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key that is not listed.
            // If a key repeats, the later value overwrites the earlier one: "cid":"a" followed by
            // "cid":"b" gives cid = "b".
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so extra keys in
                    // the JSON do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> note = this.nullableStringAdapter.fromJson(reader)
                1 -> suspendedToDate = this.nullableStringAdapter.fromJson(reader)
                2 -> suspendedFromDate = this.nullableStringAdapter.fromJson(reader)
                // A JSON null for a required field fails here at once, before the rest of the
                // object is read.
                3 -> {
                    debitAccountNumber = this.stringAdapter.fromJson(reader)
                    if (debitAccountNumber == null) {
                        val n: JsonDataException = Util.missingProperty("debitAccountNumber", "debitAccountNumber", reader)
                        throw n
                    }
                }
                4 -> {
                    beneficiaryName = this.stringAdapter.fromJson(reader)
                    if (beneficiaryName == null) {
                        val n: JsonDataException = Util.missingProperty("beneficiaryName", "beneficiaryName", reader)
                        throw n
                    }
                }
                5 -> {
                    creditAccountNumber = this.stringAdapter.fromJson(reader)
                    if (creditAccountNumber == null) {
                        val n: JsonDataException = Util.missingProperty("creditAccountNumber", "creditAccountNumber", reader)
                        throw n
                    }
                }
                6 -> amountMonthlyLimit = this.moneyResponseAdapter.fromJson(reader)
                7 -> {
                    objectId = this.stringAdapter.fromJson(reader)
                    if (objectId == null) {
                        val n: JsonDataException = Util.missingProperty("objectId", "objectId", reader)
                        throw n
                    }
                }
                8 -> {
                    status = this.directDebitStatusAdapter.fromJson(reader)
                    if (status == null) {
                        val n: JsonDataException = Util.missingProperty("status", "status", reader)
                        throw n
                    }
                }
                9 -> {
                    cid = this.stringAdapter.fromJson(reader)
                    if (cid == null) {
                        val n: JsonDataException = Util.missingProperty("cid", "cid", reader)
                        throw n
                    }
                }
            }
        }
        // The required checks run only here, after the whole object has been consumed, so a key
        // that is simply absent is caught now. For example, an object without "objectId" gets
        // through the loop and throws at the objectId check.
        reader.endObject()
        if (debitAccountNumber == null) {
            val nullableTransform: JsonDataException = Util.unexpectedNull("debitAccountNumber", "debitAccountNumber", reader)
            throw nullableTransform
        }
        if (beneficiaryName == null) {
            val nullableTransform2: JsonDataException = Util.unexpectedNull("beneficiaryName", "beneficiaryName", reader)
            throw nullableTransform2
        }
        if (creditAccountNumber == null) {
            val nullableTransform3: JsonDataException = Util.unexpectedNull("creditAccountNumber", "creditAccountNumber", reader)
            throw nullableTransform3
        }
        if (objectId == null) {
            val nullableTransform4: JsonDataException = Util.unexpectedNull("objectId", "objectId", reader)
            throw nullableTransform4
        }
        if (status == null) {
            val nullableTransform5: JsonDataException = Util.unexpectedNull("status", "status", reader)
            throw nullableTransform5
        }
        // cid is checked last by returning when it is present, so reaching the throw below means
        // it never appeared.
        if (cid != null) {
            return DirectDebitResponse(note, suspendedToDate, suspendedFromDate, debitAccountNumber, beneficiaryName, creditAccountNumber, amountMonthlyLimit, objectId, status, cid)
        }
        val nullableTransform6: JsonDataException = Util.unexpectedNull("cid", "cid", reader)
        throw nullableTransform6
    }

    /**
     * A null value is rejected outright; wrapping the adapter with nullSafe is the way to write a
     * null.
     */
    override fun toJson(writer: JsonWriter, direct_dt: DirectDebitResponse?) {
        if (direct_dt == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as in options. Whether the null-valued optional
        // fields appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("note")
        this.nullableStringAdapter.toJson(writer, direct_dt.note)
        writer.name("suspendedToDate")
        this.nullableStringAdapter.toJson(writer, direct_dt.suspendedToDate)
        writer.name("suspendedFromDate")
        this.nullableStringAdapter.toJson(writer, direct_dt.suspendedFromDate)
        writer.name("debitAccountNumber")
        this.stringAdapter.toJson(writer, direct_dt.debitAccountNumber)
        writer.name("beneficiaryName")
        this.stringAdapter.toJson(writer, direct_dt.beneficiaryName)
        writer.name("creditAccountNumber")
        this.stringAdapter.toJson(writer, direct_dt.creditAccountNumber)
        writer.name("amountMonthlyLimit")
        this.moneyResponseAdapter.toJson(writer, direct_dt.amountMonthlyLimit)
        writer.name("objectId")
        this.stringAdapter.toJson(writer, direct_dt.objectId)
        writer.name("status")
        this.directDebitStatusAdapter.toJson(writer, direct_dt.status)
        writer.name("cid")
        this.stringAdapter.toJson(writer, direct_dt.cid)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 19 for the class name and 1 for the closing parenthesis.
        val sb: StringBuilder = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(")
        sb.append("DirectDebitResponse")
        sb.append(')')
        return sb.toString()
    }
}
