/*
 * Reads and writes MoneyRequest as a JSON object with two required string keys, value and
 * currency. Both keys go through one String adapter obtained from Moshi.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MoneyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MoneyRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("value", "currency")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "value"
    )

    override fun fromJson(reader: JsonReader): MoneyRequest {
        var value: String? = null
        var currency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is value and 1 is currency, matching options; any other key is skipped.
            when (reader.selectName(options)) {
                // A JSON null here throws at once. The error names the property value__ and the
                // JSON key value.
                0 -> value = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "value__",
                        "value",
                        reader
                    )
                1 -> currency = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "currency",
                        "currency",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws only after the object is closed. value is checked before currency,
        // so an empty object reports value first.
        return MoneyRequest(
            value = value ?: throw missingProperty(
                "value__",
                "value",
                reader
            ),
            currency = currency ?: throw missingProperty(
                "currency",
                "currency",
                reader
            )
        )
    }

    /**
     * Writes value and then currency. A null MoneyRequest throws, so wrap this adapter with
     * nullSafe for nullable output.
     */
    override fun toJson(writer: JsonWriter, value_: MoneyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    /**
     * 34 is the exact result length: 21 for the prefix, 12 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MoneyRequest")
            .append(')')
    }
}
