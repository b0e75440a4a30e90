/*
 * Converts TalteZoInfoResponse to and from JSON. fromJson dispatches each key through a fixed name
 * table to one of five child adapters, collects the values in nullable locals, and constructs the
 * data class only once the object is closed. toJson hands off to writeResponse, which writes the
 * ten keys in table order. The child adapters are looked up once per adapter instance and reused
 * for every property of the same type, including three money amounts through one adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.minbank.models.TalteZoProductCode
import com.squareup.moshi.internal.Util

/**
 * Reads and writes TalteZoInfoResponse. Unknown keys are skipped, and every one of the ten
 * keys must be present and non-null.
 */
class TalteZoInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TalteZoInfoResponse>() {
    /**
     * The index of each name is the branch number in fromJson, for example "productName" is 8 and
     * "productDescription" is 9. Any change to this list must be matched by the branches, or
     * values land in the wrong property or adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("creditLimitInterval", "defaultInterestRate",
        "maxCreditLimit", "allowedDueDays", "productCode", "establishmentFee", "minCreditLimit", "maxDownPaymentTime",
        "productName", "productDescription")

    /**
     * Int::class.java is the primitive int class. This one adapter serves both creditLimitInterval
     * and maxDownPaymentTime.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "creditLimitInterval")

    /**
     * Shared by defaultInterestRate, productName and productDescription; the name argument is only
     * the first of these.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "defaultInterestRate")

    /**
     * One MoneyResponse adapter serves maxCreditLimit, establishmentFee and minCreditLimit.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java,
        emptySet(), "maxCreditLimit")

    /**
     * A type argument cannot be primitive, so javaObjectType supplies java.lang.Integer for the
     * element type, where Int::class.java would give int.
     */
    private val listAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "allowedDueDays")

    private val productCodeAdapter: JsonAdapter<TalteZoProductCode> =
        moshi.adapter(TalteZoProductCode::class.java, emptySet(), "productCode")

    /**
     * The null check and key order live in writeResponse.
     */
    override fun toJson(writer: JsonWriter, value: TalteZoInfoResponse?) {
        return writeResponse(writer, value);
    }

    /**
     * Each local means "key not yet seen" while null. A repeated key overwrites the earlier value,
     * since each branch assigns without checking.
     */
    override fun fromJson(reader: JsonReader): TalteZoInfoResponse {
        var creditLimitInterval: Int? = null
        var defaultInterestRate: String? = null
        var maxCreditLimit: MoneyResponse? = null
        var allowedDueDays: List<Int>? = null
        var productCode: TalteZoProductCode? = null
        var establishmentFee: MoneyResponse? = null
        var minCreditLimit: MoneyResponse? = null
        var maxDownPaymentTime: Int? = null
        var productName: String? = null
        var productDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A listed key maps to its options index and an unlisted one to -1. For example,
            // {"maxDownPaymentTime": 12} reaches branch 7 and the int adapter.
            when (reader.selectName(this.options)) {
                0 -> {
                    // JSON null for a present key fails here with unexpectedNull. An absent key
                    // gets past the loop and fails later with missingProperty, so the two cases
                    // give different errors.
                    creditLimitInterval = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "creditLimitInterval",
                        "creditLimitInterval",
                        reader
                    )
                }
                1 -> {
                    defaultInterestRate = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "defaultInterestRate", "defaultInterestRate", reader
                    )
                }
                2 -> {
                    maxCreditLimit = this.moneyResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxCreditLimit", "maxCreditLimit", reader)
                }
                // An empty JSON array is accepted and gives an empty list; only null or a missing
                // key fails.
                3 -> allowedDueDays =
                    this.listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "allowedDueDays",
                        "allowedDueDays",
                        reader
                    )
                // The product code is decoded by whatever adapter Moshi holds for
                // TalteZoProductCode, so a value that adapter rejects fails the whole read.
                4 -> {
                    productCode =
                        this.productCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "productCode",
                            "productCode",
                            reader
                        )
                }
                5 -> {
                    establishmentFee = this.moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "establishmentFee", "establishmentFee", reader
                    )
                }
                6 -> {
                    minCreditLimit = this.moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minCreditLimit", "minCreditLimit", reader
                    )
                }
                7 -> {
                    maxDownPaymentTime =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "maxDownPaymentTime", "maxDownPaymentTime", reader
                        )
                }
                8 -> {
                    productName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productName", "productName", reader
                    )
                }
                9 -> {
                    productDescription = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productDescription", "productDescription", reader
                    )
                }
                -1 -> {
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its value with any nesting, leaving the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object first, so the required-key checks below run with the reader past the
        // closing brace.
        reader.endObject()
        // The elvis checks run in argument order, so with several keys absent, creditLimitInterval
        // is reported before any later one.
        return TalteZoInfoResponse(
            creditLimitInterval = creditLimitInterval ?: throw Util.missingProperty(
                "creditLimitInterval",
                "creditLimitInterval",
                reader
            ),
            defaultInterestRate = defaultInterestRate ?: throw Util.missingProperty(
                "defaultInterestRate",
                "defaultInterestRate",
                reader
            ),
            maxCreditLimit = maxCreditLimit ?: throw Util.missingProperty("maxCreditLimit", "maxCreditLimit", reader),
            allowedDueDays = allowedDueDays ?: throw Util.missingProperty("allowedDueDays", "allowedDueDays", reader),
            productCode = productCode ?: throw Util.missingProperty("productCode", "productCode", reader),
            establishmentFee = establishmentFee ?: throw Util.missingProperty("establishmentFee", "establishmentFee", reader),
            minCreditLimit = minCreditLimit ?: throw Util.missingProperty("minCreditLimit", "minCreditLimit", reader),
            maxDownPaymentTime = maxDownPaymentTime ?: throw Util.missingProperty(
                "maxDownPaymentTime",
                "maxDownPaymentTime",
                reader
            ),
            productName = productName ?: throw Util.missingProperty("productName", "productName", reader),
            productDescription = productDescription ?: throw Util.missingProperty("productDescription", "productDescription", reader),
        )
    }

    /**
     * Can be called directly as well as through toJson. Null input throws NullPointerException
     * rather than writing JSON null; wrap the adapter with nullSafe() for nullable values.
     */
    fun writeResponse(writer: JsonWriter, response: TalteZoInfoResponse?): Unit {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Inside run, beginObject and name act on the writer, and the qualified this@ selects the
        // adapter's own fields.
        writer.run {
            beginObject()
            name("creditLimitInterval")
            this@TalteZoInfoResponseJsonAdapter.intAdapter.toJson(this, response.creditLimitInterval)
            name("defaultInterestRate")
            this@TalteZoInfoResponseJsonAdapter.stringAdapter.toJson(this, response.defaultInterestRate)
            name("maxCreditLimit")
            this@TalteZoInfoResponseJsonAdapter.moneyResponseAdapter.toJson(this, response.maxCreditLimit)
            name("allowedDueDays")
            // The whole list is written through listAdapter as one JSON array under a single key.
            this@TalteZoInfoResponseJsonAdapter.listAdapter.toJson(this, response.allowedDueDays)
            name("productCode")
            this@TalteZoInfoResponseJsonAdapter.productCodeAdapter.toJson(this, response.productCode)
            name("establishmentFee")
            this@TalteZoInfoResponseJsonAdapter.moneyResponseAdapter.toJson(this, response.establishmentFee)
            name("minCreditLimit")
            this@TalteZoInfoResponseJsonAdapter.moneyResponseAdapter.toJson(this, response.minCreditLimit)
            name("maxDownPaymentTime")
            this@TalteZoInfoResponseJsonAdapter.intAdapter.toJson(this, response.maxDownPaymentTime)
            name("productName")
            this@TalteZoInfoResponseJsonAdapter.stringAdapter.toJson(this, response.productName)
            name("productDescription")
            this@TalteZoInfoResponseJsonAdapter.stringAdapter.toJson(this, response.productDescription)
            // All ten keys are always written, matching what fromJson requires, so a written
            // object can be read back.
            endObject()
        }
    }

    /**
     * A capacity of 49 fits "GeneratedJsonAdapter(TalteZoInfoResponse)" exactly: 21 + 27 +
     * 1 characters.
     */
    override fun toString(): String = StringBuilder(49).append("GeneratedJsonAdapter(").append(
        "TalteZoInfoResponse"
    ).append(')').toString()
}
