/*
 * Converts between JSON objects and MortgageCalculatorCalculateRequest for Moshi. fromJson hands
 * off to read. read walks the object's keys once and matches them against options by index. It
 * keeps each decoded value in a local nullable until the object ends, and only then builds the
 * request, so keys may arrive in any order. toJson hands off to a writer that emits the three keys
 * in a fixed order. Both directions delegate value encoding to adapters obtained from the Moshi
 * instance at construction.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class MortgageCalculatorCalculateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<MortgageCalculatorCalculateRequest>() {

    /**
     * The order of names here fixes the indices selectName returns: purchaseType is 0,
     * yearlyIncome 1, debt 2. The when in read depends on these indices.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("purchaseType", "yearlyIncome", "debt")

    private val purchaseTypeAdapter: JsonAdapter<PurchaseType> =
        moshi.adapter(PurchaseType::class.java, emptySet(), "purchaseType")

    /**
     * One adapter instance decodes and encodes both yearlyIncome and debt.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "yearlyIncome")

    /**
     * Capacity 56 equals the result length: 21 characters for the prefix, 34 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("MortgageCalculatorCalculateRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): MortgageCalculatorCalculateRequest {
        return read(reader)
    }

    override fun toJson(writer: JsonWriter, value: MortgageCalculatorCalculateRequest?) {
        writeMortgageCalculatorCalculateRequest(writer, value)
    }

    private fun read(reader: JsonReader): MortgageCalculatorCalculateRequest {
        reader.beginObject()
        var purchaseType: PurchaseType? = null
        var yearlyIncome: BigDecimal? = null
        var debt: BigDecimal? = null
        while(reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when(reader.selectName(options)) {
                // A present key with a JSON null value fails here with unexpectedNull. An absent
                // key fails later, after the loop, with missingProperty.
                0 -> purchaseType = readPurchaseType(reader) ?: run {
                    throw Util.unexpectedNull("purchaseType", "purchaseType", reader)
                }
                1 -> yearlyIncome = readYearlyIncome(reader) ?: run {
                    throw Util.unexpectedNull("yearlyIncome", "yearlyIncome", reader)
                }
                2 -> debt = readDebt(reader) ?: run {
                    throw Util.unexpectedNull("debt", "debt", reader)
                }
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any field still null here means its key never appeared in the object.
        return MortgageCalculatorCalculateRequest(
            purchaseType = purchaseType ?: run { throw Util.missingProperty("purchaseType", "purchaseType", reader) },
            yearlyIncome = yearlyIncome ?: run { throw Util.missingProperty("yearlyIncome", "yearlyIncome", reader) },
            debt = debt ?: run { throw Util.missingProperty("debt", "debt", reader) },
        )
    }

    private fun readPurchaseType(reader: JsonReader): PurchaseType? {
        return purchaseTypeAdapter.fromJson(reader)
    }

    private fun readYearlyIncome(reader: JsonReader): BigDecimal? {
        return bigDecimalAdapter.fromJson(reader)
    }

    private fun readDebt(reader: JsonReader): BigDecimal? {
        return bigDecimalAdapter.fromJson(reader)
    }

    private fun writeMortgageCalculatorCalculateRequest(
        writer: JsonWriter,
        mortgageCalculatorCalculateRequest: MortgageCalculatorCalculateRequest?
    ) {
        if (mortgageCalculatorCalculateRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.let {
            it.beginObject()
            it.name("purchaseType")
            purchaseTypeAdapter.toJson(it, mortgageCalculatorCalculateRequest.purchaseType)
            it.name("yearlyIncome")
            bigDecimalAdapter.toJson(it, mortgageCalculatorCalculateRequest.yearlyIncome)
            it.name("debt")
            bigDecimalAdapter.toJson(it, mortgageCalculatorCalculateRequest.debt)
            it.endObject()
        }
    }
}
