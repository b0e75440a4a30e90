/*
 * Converts ConsentMoney to and from a JSON object with Moshi. fromJson reads currency through the
 * String adapter and amount through a BigDecimal adapter, and skips unknown keys. Both properties
 * are required: an explicit null fails inside the loop, and an absent key fails after the object
 * closes. writeConsentMoney, reached through toJson, writes currency and then amount.
 */
package no.mivarex.minbank.models.ciam

import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentMoneyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentMoney>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * Moshi has no built-in BigDecimal adapter, so the Moshi passed in must have one registered or
     * this lookup throws during construction. That adapter also decides how amount appears in
     * JSON, as a number or as a string.
     */
    private val amountAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * Capacity 34 equals the length of "GeneratedJsonAdapter(ConsentMoney)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ConsentMoney")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ConsentMoney {
        var currency: String? = null
        var amount: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // currency
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                1 -> {
                    // amount
                    amount = amountAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If only currency was present, the amount check throws. If neither key was present, the
        // currency check throws first.
        return ConsentMoney(
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    fun writeConsentMoney(writer: JsonWriter, money: ConsentMoney?) {
        if (money == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, money.currency)
        writer.name("amount")
        amountAdapter.toJson(writer, money.amount)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: ConsentMoney?) {
        writeConsentMoney(writer, value)
    }
}
