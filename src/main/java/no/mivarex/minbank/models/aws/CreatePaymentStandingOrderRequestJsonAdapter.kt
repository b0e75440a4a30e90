/*
 * Maps CreatePaymentStandingOrderRequest to and from a nine-key JSON object, using Moshi delegates
 * for money, strings, the frequency type and dates. fromJson gathers each key into a nullable
 * local and skips unknown keys. It builds the request only after endObject, so required fields are
 * checked twice: once against an explicit null and once against absence. toJson writes every key
 * in the same order as the options list.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse
import java.time.LocalDate

class CreatePaymentStandingOrderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreatePaymentStandingOrderRequest>() {

    /**
     * Branch numbers in fromJson are positions in this list, so this order and the when cases must
     * change together.
     */
    private val options = JsonReader.Options.of(
        "amount",
        "beneficiaryName",
        "cid",
        "creditAccountNumber",
        "debitAccountNumber",
        "frequency",
        "message",
        "requestedExecutionDate",
        "validToDate",
    )

    private val amountAdapter = moshi.adapter<MoneyResponse>(MoneyResponse::class.java, emptySet(), "amount")
    /**
     * One String delegate serves beneficiaryName, cid and message, which are all optional and read
     * without a null check.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "beneficiaryName")
    /**
     * Shared by creditAccountNumber and debitAccountNumber, both of which are required.
     */
    private val accountNumberAdapter = moshi.adapter<String>(String::class.java, emptySet(), "creditAccountNumber")
    private val frequencyAdapter = moshi.adapter<AgreementFrequency>(AgreementFrequency::class.java, emptySet(), "frequency")
    /**
     * Moshi has no built-in java.time support. These date delegates resolve only if the Moshi
     * instance was built with a LocalDate adapter; otherwise, constructing this adapter throws.
     */
    private val requestedExecutionDateAdapter = moshi.adapter<LocalDate>(LocalDate::class.java, emptySet(), "requestedExecutionDate")
    private val validToDateAdapter = moshi.adapter<LocalDate>(LocalDate::class.java, emptySet(), "validToDate")

    override fun fromJson(reader: JsonReader): CreatePaymentStandingOrderRequest {
        var amount: MoneyResponse? = null
        var beneficiaryName: String? = null
        var cid: String? = null
        var creditAccountNumber: String? = null
        var debitAccountNumber: String? = null
        var frequency: AgreementFrequency? = null
        var message: String? = null
        var requestedExecutionDate: LocalDate? = null
        var validToDate: LocalDate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // amount is required: a JSON null for it throws here with the reader's path.
                    amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                1 -> beneficiaryName = stringAdapter.fromJson(reader)
                2 -> cid = stringAdapter.fromJson(reader)
                3 -> creditAccountNumber = accountNumberAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("creditAccountNumber", "creditAccountNumber", reader)
                4 -> debitAccountNumber = accountNumberAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("debitAccountNumber", "debitAccountNumber", reader)
                // frequency is required; how its JSON text maps to AgreementFrequency is up to the
                // delegate that Moshi supplies.
                5 -> frequency = frequencyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("frequency", "frequency", reader)
                6 -> message = stringAdapter.fromJson(reader)
                7 -> requestedExecutionDate = requestedExecutionDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("requestedExecutionDate", "requestedExecutionDate", reader)
                // validToDate is optional, so a null or absent value leaves it null in the result.
                8 -> validToDate = validToDateAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume unknown names, so both the name and its value
                    // are skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Five keys must have appeared: amount, creditAccountNumber, debitAccountNumber, frequency
        // and requestedExecutionDate. For example, an object with only amount and both account
        // numbers fails on frequency, the first missing key in argument order.
        return CreatePaymentStandingOrderRequest(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            beneficiaryName = beneficiaryName,
            cid = cid,
            creditAccountNumber = creditAccountNumber ?: throw Util.missingProperty("creditAccountNumber", "creditAccountNumber", reader),
            debitAccountNumber = debitAccountNumber ?: throw Util.missingProperty("debitAccountNumber", "debitAccountNumber", reader),
            frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
            message = message,
            requestedExecutionDate = requestedExecutionDate ?: throw Util.missingProperty("requestedExecutionDate", "requestedExecutionDate", reader),
            validToDate = validToDate,
        )
    }

    override fun toJson(writer: JsonWriter, request: CreatePaymentStandingOrderRequest?) {
        // A null request throws instead of writing JSON null; nullSafe() is the way to allow it.
        val value = request ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in the same alphabetical order as the options list, each with the
        // delegate that reads it.
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("beneficiaryName")
        stringAdapter.toJson(writer, value.beneficiaryName)
        writer.name("cid")
        stringAdapter.toJson(writer, value.cid)
        writer.name("creditAccountNumber")
        accountNumberAdapter.toJson(writer, value.creditAccountNumber)
        writer.name("debitAccountNumber")
        accountNumberAdapter.toJson(writer, value.debitAccountNumber)
        writer.name("frequency")
        frequencyAdapter.toJson(writer, value.frequency)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("requestedExecutionDate")
        requestedExecutionDateAdapter.toJson(writer, value.requestedExecutionDate)
        writer.name("validToDate")
        validToDateAdapter.toJson(writer, value.validToDate)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(55) { append("GeneratedJsonAdapter(").append("CreatePaymentStandingOrderRequest").append(')') }
}
