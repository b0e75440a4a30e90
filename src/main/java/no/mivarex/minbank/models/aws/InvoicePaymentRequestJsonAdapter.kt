/*
 * Converts InvoicePaymentRequest to and from JSON with Moshi. The constructor fetches three
 * delegate adapters from the given Moshi once, and fromJson and toJson reuse them on every call:
 * one for the money amount, one for the two optional strings and one for the five required
 * strings. Reading collects each property into a local and builds the object only after the
 * closing brace. Writing emits all seven names in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class InvoicePaymentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvoicePaymentRequest>() {


    /**
     * The index order here is what selectName returns, so it must stay aligned with the branch
     * numbers in fromJson: 0 is amount and 6 is requestedExecutionDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "cid",
        "creditAccountNumber",
        "debitAccountNumber",
        "invoiceReference",
        "paymentType",
        "requestedExecutionDate"
    )

    private val amountAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "amount")

    /**
     * Shared by cid and creditAccountNumber. Both are nullable, so a JSON null is stored rather
     * than rejected.
     */
    private val cidAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cid")

    /**
     * Reused for all five required string properties, not only the debit account. Each use adds
     * its own null check.
     */
    private val debitAccountNumberAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "debitAccountNumber")

    /**
     * Capacity 43 is the exact result length: 21 characters for the prefix, 21 for the type name
     * and 1 for the bracket.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("InvoicePaymentRequest").append(')')
    }

    /**
     * Throws as soon as a required property holds an explicit null, but reports a required
     * property that never appears only after the whole object has been read. A name seen twice
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): InvoicePaymentRequest {
        var amountValue: MoneyResponse? = null
        var cidValue: String? = null
        var crediAccount: String? = null
        var debitAccountNumberValue: String? = null
        var invoiceRefValue: String? = null
        var paymentTypeValue: String? = null
        var reqExecDateValue: String? = null


        reader.run {
            beginObject()
            while (hasNext()) {
                // selectName yields the position in options, or -1 for a name that is not listed.
                when (selectName(options)) {
                    0 -> amountValue = amountAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "amount",
                            "amount",
                            this
                        )

                    1 -> cidValue = cidAdapter.fromJson(this)
                    // creditAccountNumber has no null check, so an absent value and an explicit
                    // null both leave it null.
                    2 -> crediAccount = cidAdapter.fromJson(this)
                    3 -> debitAccountNumberValue = debitAccountNumberAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "debitAccountNumber",
                            "debitAccountNumber",
                            this
                        )

                    4 -> invoiceRefValue = debitAccountNumberAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "invoiceReference",
                            "invoiceReference",
                            this
                        )

                    5 -> paymentTypeValue = debitAccountNumberAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "paymentType",
                            "paymentType",
                            this
                        )

                    6 -> reqExecDateValue = debitAccountNumberAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "requestedExecutionDate",
                            "requestedExecutionDate",
                            this
                        )

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }

        // Each required value is unwrapped here. missingProperty covers a name that never
        // appeared, because an explicit null has already thrown inside the loop.
        return InvoicePaymentRequest(
            amount = amountValue ?: throw Util.missingProperty(
                "amount",
                "amount",
                reader
            ),
            cid = cidValue,
            creditAccountNumber = crediAccount,
            debitAccountNumber = debitAccountNumberValue ?: throw Util.missingProperty(
                "debitAccountNumber",
                "debitAccountNumber",
                reader
            ),
            invoiceReference = invoiceRefValue ?: throw Util.missingProperty(
                "invoiceReference",
                "invoiceReference",
                reader
            ),
            paymentType = paymentTypeValue ?: throw Util.missingProperty(
                "paymentType",
                "paymentType",
                reader
            ),
            requestedExecutionDate = reqExecDateValue ?: throw Util.missingProperty(
                "requestedExecutionDate",
                "requestedExecutionDate",
                reader
            )
        )
    }

    /**
     * Writes every property, including the two nullable ones, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: InvoicePaymentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("amount")
            amountAdapter.toJson(this, value.amount)
            name("cid")
            cidAdapter.toJson(this, value.cid)
            name("creditAccountNumber")
            cidAdapter.toJson(this, value.creditAccountNumber)
            name("debitAccountNumber")
            debitAccountNumberAdapter.toJson(this, value.debitAccountNumber)
            name("invoiceReference")
            debitAccountNumberAdapter.toJson(this, value.invoiceReference)
            name("paymentType")
            debitAccountNumberAdapter.toJson(this, value.paymentType)
            name("requestedExecutionDate")
            debitAccountNumberAdapter.toJson(this, value.requestedExecutionDate)
            endObject()
        }
    }

}
