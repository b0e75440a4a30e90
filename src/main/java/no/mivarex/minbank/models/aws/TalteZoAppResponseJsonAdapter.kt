/*
 * Maps TalteZoAppResponse to and from a JSON object with eleven keys, handing each value to a
 * sub-adapter taken once from the Moshi instance at construction. fromJson works in two phases. A
 * loop over the object's keys fills nullable locals and rejects explicit nulls at once; after
 * endObject, a run of checks rejects any key that never appeared, and only then is the data class
 * built. toJson writes all eleven keys in declaration order, so output order is fixed while input
 * order is free.
 */
package no.mivarex.minbank.models.aws

import no.mivarex.minbank.models.TalteZoProductCode
import no.mivarex.common.data.entity.response.MoneyResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Converts TalteZoAppResponse to and from JSON. Keys may arrive in any order and unknown
 * keys are ignored. All eleven declared keys must be present and not null.
 */
class TalteZoAppResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TalteZoAppResponse>() {
    /**
     * Position in this list is the case number in fromJson, from 0 for productName through 10 for
     * applicationStatus. Adding a property means appending its name here, then adding a matching
     * case, a missing-key check and a name/value pair in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productName", "productCode", "applicationId", "allowedDueDays",
        "requestedLoanAmount", "grantedLoanAmount", "disbursementAccountNumber",
        "establishmentFee", "defaultDebitInterestRate", "effectiveInterestRate", "applicationStatus"
    )

    /**
     * Shared by productName, applicationId and disbursementAccountNumber.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "productName"
    )

    private val productCodeAdapter: JsonAdapter<TalteZoProductCode> =
        moshi.adapter(TalteZoProductCode::class.java, emptySet(), "productCode")

    /**
     * The element type is the boxed Integer, because a List cannot hold primitive ints; for
     * example, [1, 15] decodes to listOf(1, 15).
     */
    private val allowedDueDaysAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
            "allowedDueDays")

    /**
     * Shared by requestedLoanAmount, grantedLoanAmount and establishmentFee.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "requestedLoanAmount")

    /**
     * Shared by defaultDebitInterestRate and effectiveInterestRate.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
        emptySet(), "defaultDebitInterestRate")

    private val applicationStatusAdapter: JsonAdapter<TalteZoAppStatus> =
        moshi.adapter(TalteZoAppStatus::class.java, emptySet(), "applicationStatus")

    /**
     * Returns a fixed label naming the target type; 48 is only the builder's starting capacity.
     */
    public override fun toString(): String {
        val sb = StringBuilder(48)
        sb.append("GeneratedJsonAdapter(").append("TalteZoAppResponse").append(')')
        return sb.toString()
    }

    /**
     * Every local starts as null, and null means "not yet seen". That holds only because each case
     * rejects a decoded null, so a key that was seen never leaves its local null.
     */
    public override fun fromJson(reader: JsonReader): TalteZoAppResponse {
        var productName: String? = null
        var productCode: TalteZoProductCode? = null
        var applicationId: String? = null
        var allowedDueDays: List<Int>? = null
        var requestedLoanAmount: MoneyResponse? = null
        var grantedLoanAmount: MoneyResponse? = null
        var disbursementAccountNumber: String? = null
        var establishmentFee: MoneyResponse? = null
        var defaultDebitInterestRate: Double? = null
        var effectiveInterestRate: Double? = null
        var applicationStatus: TalteZoAppStatus? = null

        // Must pair with endObject below; the reader has to be positioned at the start of an
        // object.
        reader.beginObject()
        while (reader.hasNext()) {
            // For an input like {"productName":"X","extra":1}, the first key selects 0 and fills
            // productName, and the second selects -1 and is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed; otherwise the next hasNext or
                    // selectName would read the stray value as a key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    productName = stringAdapter.fromJson(reader)
                    // Checked immediately so the error points at this key's position in the input;
                    // a repeated key simply overwrites the earlier value.
                    if (productName == null) {
                        throw Util.unexpectedNull("productName", "productName", reader)
                    }
                }
                1 -> {
                    productCode = productCodeAdapter.fromJson(reader)
                    if (productCode == null) {
                        throw Util.unexpectedNull("productCode", "productCode", reader)
                    }
                }
                2 -> {
                    applicationId = stringAdapter.fromJson(reader)
                    if (applicationId == null) {
                        throw Util.unexpectedNull("applicationId", "applicationId", reader)
                    }
                }
                3 -> {
                    allowedDueDays = allowedDueDaysAdapter.fromJson(reader)
                    if (allowedDueDays == null) {
                        throw Util.unexpectedNull("allowedDueDays", "allowedDueDays", reader)
                    }
                }
                4 -> {
                    requestedLoanAmount = moneyResponseAdapter.fromJson(reader)
                    if (requestedLoanAmount == null) {
                        throw Util.unexpectedNull("requestedLoanAmount", "requestedLoanAmount", reader)
                    }
                }

                5 -> {
                    grantedLoanAmount = moneyResponseAdapter.fromJson(reader)
                    if (grantedLoanAmount == null) {
                        throw Util.unexpectedNull("grantedLoanAmount", "grantedLoanAmount", reader)
                    }
                }
                6 -> {
                    disbursementAccountNumber = stringAdapter.fromJson(reader)
                    if (disbursementAccountNumber == null) {
                        throw Util.unexpectedNull("disbursementAccountNumber", "disbursementAccountNumber", reader)
                    }
                }

                7 -> {
                    establishmentFee = moneyResponseAdapter.fromJson(reader)
                    if (establishmentFee == null) {
                        throw Util.unexpectedNull("establishmentFee", "establishmentFee", reader)
                    }
                }
                8 -> {
                    defaultDebitInterestRate = doubleAdapter.fromJson(reader)
                    if (defaultDebitInterestRate == null) {
                        throw Util.unexpectedNull("defaultDebitInterestRate", "defaultDebitInterestRate", reader)
                    }
                }

                9 -> {
                    effectiveInterestRate = doubleAdapter.fromJson(reader)
                    if (effectiveInterestRate == null) {
                        throw Util.unexpectedNull("effectiveInterestRate", "effectiveInterestRate", reader)
                    }
                }
                10 -> {
                    // A status string that matches no @Json name is rejected by the enum adapter
                    // before this check is reached.
                    applicationStatus = applicationStatusAdapter.fromJson(reader)
                    if (applicationStatus == null) {
                        throw Util.unexpectedNull("applicationStatus", "applicationStatus", reader)
                    }
                }
            }
        }
        // Consumes the closing brace. The presence checks run only after the whole object is read,
        // so a missing key is reported at the object's end.
        reader.endObject()
        // Checks run in declaration order, so when several keys are absent only the first is
        // reported; for example, productName is reported before applicationId.
        if (productName == null) {
            throw Util.missingProperty("productName", "productName", reader)
        }

        if (productCode == null) {
            throw Util.missingProperty("productCode", "productCode", reader)
        }

        if (applicationId == null) {
            throw Util.missingProperty("applicationId", "applicationId", reader)
        }

        if (allowedDueDays == null) {
            throw Util.missingProperty("allowedDueDays", "allowedDueDays", reader)
        }

        if (requestedLoanAmount == null) {
            throw Util.missingProperty("requestedLoanAmount", "requestedLoanAmount", reader)
        }

        if (grantedLoanAmount == null) {
            throw Util.missingProperty("grantedLoanAmount", "grantedLoanAmount", reader)
        }

        if (disbursementAccountNumber == null) {
            throw Util.missingProperty("disbursementAccountNumber", "disbursementAccountNumber", reader)
        }

        if (establishmentFee == null) {
            throw Util.missingProperty("establishmentFee", "establishmentFee", reader)
        }

        if (defaultDebitInterestRate == null) {
            throw Util.missingProperty("defaultDebitInterestRate", "defaultDebitInterestRate", reader)
        }

        if (effectiveInterestRate == null) {
            throw Util.missingProperty("effectiveInterestRate", "effectiveInterestRate", reader)
        }

        if (applicationStatus == null) {
            throw Util.missingProperty("applicationStatus", "applicationStatus", reader)
        }

        // The checks above smart-cast every local to non-null, which lets the locals feed the
        // non-null constructor parameters.
        return TalteZoAppResponse(
            productName = productName,
            productCode = productCode,
            applicationId = applicationId,
            allowedDueDays = allowedDueDays,
            requestedLoanAmount = requestedLoanAmount,
            grantedLoanAmount = grantedLoanAmount,
            disbursementAccountNumber = disbursementAccountNumber,
            establishmentFee = establishmentFee,
            defaultDebitInterestRate = defaultDebitInterestRate,
            effectiveInterestRate = effectiveInterestRate,
            applicationStatus = applicationStatus
        )
    }

    public override fun toJson(writer: JsonWriter, value: TalteZoAppResponse?) {
        // Every property is written unconditionally, so a null value cannot be encoded here;
        // callers that may pass null need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, but readers using fromJson do not rely on
        // that order, since it accepts keys in any order.
        writer.beginObject()
        writer.name("productName")
        stringAdapter.toJson(writer, value.productName)
        writer.name("productCode")
        productCodeAdapter.toJson(writer, value.productCode)
        writer.name("applicationId")
        stringAdapter.toJson(writer, value.applicationId)
        writer.name("allowedDueDays")
        allowedDueDaysAdapter.toJson(writer, value.allowedDueDays)
        writer.name("requestedLoanAmount")
        moneyResponseAdapter.toJson(writer, value.requestedLoanAmount)
        writer.name("grantedLoanAmount")
        moneyResponseAdapter.toJson(writer, value.grantedLoanAmount)
        writer.name("disbursementAccountNumber")
        stringAdapter.toJson(writer, value.disbursementAccountNumber)
        writer.name("establishmentFee")
        moneyResponseAdapter.toJson(writer, value.establishmentFee)
        writer.name("defaultDebitInterestRate")
        doubleAdapter.toJson(writer, value.defaultDebitInterestRate)
        writer.name("effectiveInterestRate")
        doubleAdapter.toJson(writer, value.effectiveInterestRate)
        writer.name("applicationStatus")
        applicationStatusAdapter.toJson(writer, value.applicationStatus)
        writer.endObject()
    }
}
