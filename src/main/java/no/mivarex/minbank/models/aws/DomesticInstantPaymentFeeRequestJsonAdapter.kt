/*
 * Reads and writes DomesticInstantPaymentFeeRequest as a JSON object with three required fields,
 * using Moshi's streaming API. fromJson collects each field into a local by its index in options.
 * After endObject it throws a JsonDataException if any of the three is still null, and otherwise
 * it builds the request. toJson writes the fields in the same order as they appear in options.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import no.mivarex.common.data.entity.response.MoneyResponse
import com.squareup.moshi.internal.Util

internal class DomesticInstantPaymentFeeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DomesticInstantPaymentFeeRequest>() {

    /**
     * Positions 0 to 2 here are the branch numbers in fromJson, so keep both in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "creditAccountNumber", "debitAccountNumber")
    /**
     * fromJson still checks the result of this adapter for null, so a JSON null amount is
     * rejected.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java, emptySet(), "amount")
    /**
     * One non-null string adapter serves both account numbers, with the null checks in fromJson enforcing
     * that.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "creditAccountNumber")

    override fun fromJson(reader: JsonReader): DomesticInstantPaymentFeeRequest {
        var amount: MoneyResponse? = null
        var creditAccountNumber: String? = null
        var debitAccountNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index -1 means a key outside options, whose name and value are skipped; a repeated
            // key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null read for any of the three fields throws during the loop, without reading
                // any further keys.
                0 -> {
                    amount = this.moneyResponseAdapter.fromJson(reader)
                    if (amount == null) {
                        val n: JsonDataException = Util.missingProperty("amount", "amount", reader)
                        throw n
                    }
                }
                1 -> {
                    creditAccountNumber = this.stringAdapter.fromJson(reader)
                    if (creditAccountNumber == null) {
                        val n: JsonDataException = Util.missingProperty("creditAccountNumber", "creditAccountNumber", reader)
                        throw n
                    }
                }
                2 -> {
                    debitAccountNumber = this.stringAdapter.fromJson(reader)
                    if (debitAccountNumber == null) {
                        val n: JsonDataException = Util.missingProperty("debitAccountNumber", "debitAccountNumber", reader)
                        throw n
                    }
                }
            }
        }
        // Absence can only be known once the object ends. For example, an object with only amount
        // and creditAccountNumber gets through the loop and throws at the debitAccountNumber
        // check.
        reader.endObject()
        if (amount == null) {
            val nullableTransform: JsonDataException = Util.unexpectedNull("amount", "amount", reader)
            throw nullableTransform
        }
        if (creditAccountNumber == null) {
            val nullableTransform2: JsonDataException = Util.unexpectedNull("creditAccountNumber", "creditAccountNumber", reader)
            throw nullableTransform2
        }
        if (debitAccountNumber != null) {
            return DomesticInstantPaymentFeeRequest(amount, creditAccountNumber, debitAccountNumber)
        }
        val nullableTransform3: JsonDataException = Util.unexpectedNull("debitAccountNumber", "debitAccountNumber", reader)
        throw nullableTransform3
    }

    /**
     * A null request throws NullPointerException instead of writing a JSON null; callers that need
     * a null written wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, dip_fr: DomesticInstantPaymentFeeRequest?) {
        if (dip_fr == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        this.moneyResponseAdapter.toJson(writer, dip_fr.amount)
        writer.name("creditAccountNumber")
        this.stringAdapter.toJson(writer, dip_fr.creditAccountNumber)
        writer.name("debitAccountNumber")
        this.stringAdapter.toJson(writer, dip_fr.debitAccountNumber)
        writer.endObject()
    }

    override fun toString(): String {
        // 54 is the exact length of "GeneratedJsonAdapter(DomesticInstantPaymentFeeRequest)": 21
        // plus 32 plus 1.
        val sb: StringBuilder = StringBuilder(54)
        sb.append("GeneratedJsonAdapter(")
        sb.append("DomesticInstantPaymentFeeRequest")
        sb.append(')')
        return sb.toString()
    }
}
