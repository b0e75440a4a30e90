/*
 * Converts LoanInfo to and from a JSON object using Moshi. fromJson reads keys in any order into
 * nullable locals and builds LoanInfo only after the closing brace. A key present with JSON null
 * fails at that key with an unexpected-null error, and a key that never appears fails afterwards
 * with a missing-property error. toJson always writes all seven keys in one fixed order. One
 * String adapter and one MoneyResponse adapter are fetched from Moshi once, at construction, and
 * reused for every property of their type.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class LoanInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LoanInfo>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson match
     * on those positions. This order must therefore stay in step with them, because inserting a
     * name in the middle shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountNumber",
            "loanMaturityDate", "loanStartDate", "originalVehiclePrice", "paymentInstallmentAmount",
            "remainingDebt", "vehicleRegistrationNumber")

    /**
     * This adapter is shared by all four String properties, even though the name passed is only
     * the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accountNumber")

    /**
     * This adapter is shared by originalVehiclePrice, paymentInstallmentAmount and remainingDebt.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java,
            emptySet(), "originalVehiclePrice")

    /**
     * The capacity is exact: 21 characters for "GeneratedJsonAdapter(", 8 for "LoanInfo" and 1 for
     * ")" make 30.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("LoanInfo").append(')') }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LoanInfo {
        reader.beginObject()
        var accountNumber: String? = null
        var loanMaturityDate: String? = null
        var loanStartDate: String? = null
        var originalVehiclePrice: MoneyResponse? = null
        var paymentInstallmentAmount: MoneyResponse? = null
        var remainingDebt: MoneyResponse? = null
        var vehicleRegistrationNumber: String? = null
        // A repeated key overwrites the earlier value, so {"remainingDebt":A,"remainingDebt":B}
        // keeps B.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, at its key, instead of being left for
                // the missing-property check below.
                0 -> accountNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accountNumber", "accountNumber",
                                reader)
                1 -> loanMaturityDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("loanMaturityDate", "loanMaturityDate",
                                reader)
                2 -> loanStartDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("loanStartDate", "loanStartDate",
                                reader)
                3 -> originalVehiclePrice = moneyResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("originalVehiclePrice",
                                "originalVehiclePrice", reader)
                4 -> paymentInstallmentAmount = moneyResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentInstallmentAmount",
                                "paymentInstallmentAmount", reader)
                5 -> remainingDebt = moneyResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remainingDebt", "remainingDebt",
                                reader)
                6 -> vehicleRegistrationNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vehicleRegistrationNumber",
                                "vehicleRegistrationNumber", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it fails to match, so the name must be
                    // skipped before its value. Skipping only the value would misread the name as
                    // the value and throw the reader out of step.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before returning, so the caller's reader sits just past
        // this object.
        reader.endObject()
        // Kotlin evaluates arguments left to right, so when several keys are absent the error
        // names the first of them in this list, for example accountNumber before remainingDebt.
        return LoanInfo(
                accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber",
                        "accountNumber", reader),
                loanMaturityDate = loanMaturityDate ?: throw Util.missingProperty("loanMaturityDate"
                        , "loanMaturityDate", reader),
                loanStartDate = loanStartDate ?: throw Util.missingProperty("loanStartDate",
                        "loanStartDate", reader),
                originalVehiclePrice = originalVehiclePrice
                        ?: throw Util.missingProperty("originalVehiclePrice",
                                "originalVehiclePrice", reader),
                paymentInstallmentAmount = paymentInstallmentAmount
                        ?: throw Util.missingProperty("paymentInstallmentAmount",
                                "paymentInstallmentAmount", reader),
                remainingDebt = remainingDebt ?: throw Util.missingProperty("remainingDebt",
                        "remainingDebt", reader),
                vehicleRegistrationNumber = vehicleRegistrationNumber
                        ?: throw Util.missingProperty("vehicleRegistrationNumber",
                                "vehicleRegistrationNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoanInfo?) {
        // The check comes before beginObject, so a null value throws without emitting a partial
        // object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this order no matter what order they were read in.
        writer.beginObject()
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("loanMaturityDate")
        stringAdapter.toJson(writer, value_.loanMaturityDate)
        writer.name("loanStartDate")
        stringAdapter.toJson(writer, value_.loanStartDate)
        writer.name("originalVehiclePrice")
        moneyResponseAdapter.toJson(writer, value_.originalVehiclePrice)
        writer.name("paymentInstallmentAmount")
        moneyResponseAdapter.toJson(writer, value_.paymentInstallmentAmount)
        writer.name("remainingDebt")
        moneyResponseAdapter.toJson(writer, value_.remainingDebt)
        writer.name("vehicleRegistrationNumber")
        stringAdapter.toJson(writer, value_.vehicleRegistrationNumber)
        writer.endObject()
    }
}
