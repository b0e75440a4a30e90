/*
 * Reads and writes MoneyResponse as a JSON object with currency and value keys. Both keys are
 * mandatory: an explicit null fails as soon as that key is read, and a missing key fails after the
 * object closes. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package no.mivarex.common.data.entity.response

import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MoneyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MoneyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "value")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "currency")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(${MoneyResponse::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): MoneyResponse {
        // Both fields start as null so that a key that never appeared can be detected after the
        // loop, because the constructor needs non-null values.
        var currency: String? = null
        var value: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                1 -> {
                    // The BigDecimal adapter comes from the Moshi instance passed in, so how
                    // numbers are parsed depends on what that instance has registered.
                    value = bigDecimalAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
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
        // Reaching these checks with a null field means its key never appeared, because an
        // explicit null already threw inside the loop.
        if (currency == null) {
            throw Util.missingProperty("currency", "currency", reader)
        }
        if (value == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        return MoneyResponse(currency, value)
    }

    override fun toJson(writer: JsonWriter, value_: MoneyResponse?) {
        // A null value is rejected outright, so callers that want null output must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("value")
        bigDecimalAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
