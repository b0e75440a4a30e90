/*
 * Converts between JSON objects and MortgageCalculatorCalculateResponse for Moshi. read scans keys
 * in any order, skips unknown ones and collects all nine properties into local nullables. It
 * builds the response only after endObject and fails if any property never appeared. Three shared
 * delegate adapters, obtained once from Moshi, handle the six money fields, the flag and the two
 * fractions. The small read helpers wrap these adapters so that a JSON null fails with the name of
 * the offending property. Writing emits all nine keys in declaration order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class MortgageCalculatorCalculateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MortgageCalculatorCalculateResponse>() {

    /**
     * Each name's position in this list is the index selectName returns and the when in read
     * matches: yearlyIncome is 0 and ownCapitalPurchaseFraction is 8. Reordering or inserting a
     * name here requires renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "yearlyIncome",
            "debt",
            "maxLoanAmount",
            "maxPurchasePrice",
            "ownCapitalRequired",
            "monthlyPayment",
            "displayableAmounts",
            "loanPurchaseFraction",
            "ownCapitalPurchaseFraction",
        )

    /**
     * Shared by all six MoneyResponse fields, although it is requested under the yearlyIncome
     * name.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "yearlyIncome")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "displayableAmounts")

    /**
     * Shared by both fraction fields.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "loanPurchaseFraction")

    /**
     * Capacity 57 matches the result: 21 prefix characters, 35 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("MortgageCalculatorCalculateResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MortgageCalculatorCalculateResponse {
        return read(reader)
    }

    override fun toJson(writer: JsonWriter, value: MortgageCalculatorCalculateResponse?) {
        writeMortgageCalculatorCalculateResponse(writer, value)
    }

    private fun read(reader: JsonReader): MortgageCalculatorCalculateResponse {
        reader.beginObject()
        var yearlyIncome: MoneyResponse? = null
        var debt: MoneyResponse? = null
        var maxLoanAmount: MoneyResponse? = null
        var maxPurchasePrice: MoneyResponse? = null
        var ownCapitalRequired: MoneyResponse? = null
        var monthlyPayment: MoneyResponse? = null
        var displayableAmounts: Boolean? = null
        var loanPurchaseFraction: Double? = null
        var ownCapitalPurchaseFraction: Double? = null

        while (reader.hasNext()) {
            // Unknown keys return -1. A key seen twice is read twice, and the later value replaces
            // the earlier one.
            when (reader.selectName(options)) {
                // The property name is passed along so that a JSON null reports the right field,
                // since one helper serves six fields.
                0 -> yearlyIncome = readMoneyResponse(reader, "yearlyIncome")
                1 -> debt = readMoneyResponse(reader, "debt")
                2 -> maxLoanAmount = readMoneyResponse(reader, "maxLoanAmount")
                3 -> maxPurchasePrice = readMoneyResponse(reader, "maxPurchasePrice")
                4 -> ownCapitalRequired = readMoneyResponse(reader, "ownCapitalRequired")
                5 -> monthlyPayment = readMoneyResponse(reader, "monthlyPayment")
                // readBoolean names displayableAmounts in its own error because this is its only
                // caller.
                6 -> displayableAmounts = readBoolean(reader)
                7 -> loanPurchaseFraction = readDouble(reader, "loanPurchaseFraction")
                8 -> ownCapitalPurchaseFraction = readDouble(reader, "ownCapitalPurchaseFraction")
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing properties are checked only after the whole object is consumed. The first null
        // in declaration order below decides which name the error reports: a body lacking both
        // debt and monthlyPayment reports debt.
        reader.endObject()

        return MortgageCalculatorCalculateResponse(
            yearlyIncome = yearlyIncome ?: run { throw Util.missingProperty("yearlyIncome", "yearlyIncome", reader) },
            debt = debt ?: run { throw Util.missingProperty("debt", "debt", reader) },
            maxLoanAmount =
                maxLoanAmount ?: run { throw Util.missingProperty("maxLoanAmount", "maxLoanAmount", reader) },
            maxPurchasePrice = maxPurchasePrice
                ?: run { throw Util.missingProperty("maxPurchasePrice", "maxPurchasePrice", reader) },
            ownCapitalRequired = ownCapitalRequired
                ?: run { throw Util.missingProperty("ownCapitalRequired", "ownCapitalRequired", reader) },
            monthlyPayment = monthlyPayment
                ?: run { throw Util.missingProperty("monthlyPayment", "monthlyPayment", reader) },
            displayableAmounts = displayableAmounts
                ?: run { throw Util.missingProperty("displayableAmounts", "displayableAmounts", reader) },
            loanPurchaseFraction = loanPurchaseFraction
                ?: run { throw Util.missingProperty("loanPurchaseFraction", "loanPurchaseFraction", reader) },
            ownCapitalPurchaseFraction =
                ownCapitalPurchaseFraction ?: run {
                    throw Util.missingProperty(
                        "ownCapitalPurchaseFraction",
                        "ownCapitalPurchaseFraction",
                        reader,
                    )
                },
        )
    }

    /**
     * Returns a non-null MoneyResponse or throws. name is used as both the property name and the
     * JSON name in the error; the two are the same for every field here.
     */
    private fun readMoneyResponse(reader: JsonReader, name: String): MoneyResponse {
        return moneyResponseAdapter.fromJson(reader) ?: run {
            throw Util.unexpectedNull(name, name, reader)
        }
    }

    private fun readBoolean(reader: JsonReader): Boolean {
        return booleanAdapter.fromJson(reader) ?: run {
            throw Util.unexpectedNull("displayableAmounts", "displayableAmounts", reader)
        }
    }

    private fun readDouble(reader: JsonReader, name: String): Double {
        return doubleAdapter.fromJson(reader) ?: run {
            throw Util.unexpectedNull(name, name, reader)
        }
    }

    private fun writeMortgageCalculatorCalculateResponse(
        writer: JsonWriter,
        mortgageCalculatorCalculateResponse: MortgageCalculatorCalculateResponse?
    ) {
        // Null is refused rather than written as JSON null. A caller that needs JSON null must
        // wrap this adapter with nullSafe().
        if (mortgageCalculatorCalculateResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, whatever order they arrived in when read. Each of
        // the nine calls must stay paired as name then value.
        writer.let {
            it.beginObject()
            it.name("yearlyIncome")
            moneyResponseAdapter.toJson(it, mortgageCalculatorCalculateResponse.yearlyIncome)
            it.name("debt")
            moneyResponseAdapter.toJson(it, mortgageCalculatorCalculateResponse.debt)
            it.name("maxLoanAmount")
            moneyResponseAdapter.toJson(it, mortgageCalculatorCalculateResponse.maxLoanAmount)
            it.name("maxPurchasePrice")
            moneyResponseAdapter.toJson(it, mortgageCalculatorCalculateResponse.maxPurchasePrice)
            it.name("ownCapitalRequired")
            moneyResponseAdapter.toJson(it, mortgageCalculatorCalculateResponse.ownCapitalRequired)
            it.name("monthlyPayment")
            moneyResponseAdapter.toJson(it, mortgageCalculatorCalculateResponse.monthlyPayment)
            it.name("displayableAmounts")
            booleanAdapter.toJson(it, mortgageCalculatorCalculateResponse.displayableAmounts)
            it.name("loanPurchaseFraction")
            doubleAdapter.toJson(it, mortgageCalculatorCalculateResponse.loanPurchaseFraction)
            it.name("ownCapitalPurchaseFraction")
            doubleAdapter.toJson(it, mortgageCalculatorCalculateResponse.ownCapitalPurchaseFraction)
            it.endObject()
        }
    }
}
