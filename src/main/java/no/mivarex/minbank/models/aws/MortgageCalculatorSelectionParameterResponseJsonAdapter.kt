/*
 * Converts MortgageCalculatorSelectionParameterResponse to and from JSON with the keys
 * defaultValue and values. Each MoneyResponse goes to a Moshi adapter, and the list goes to an
 * adapter for List<MoneyResponse>. fromJson accepts keys in any order, ignores unknown keys and
 * requires both keys with non-null values. toJson writes both keys in a fixed order.
 */
package no.mivarex.minbank.models.aws

import no.mivarex.common.data.entity.response.MoneyResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class MortgageCalculatorSelectionParameterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MortgageCalculatorSelectionParameterResponse>() {

    /**
     * Option order matches the when branches in fromJson: index 0 is defaultValue and 1 is values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("defaultValue", "values")

    private val nullableMoneyResponseAdapter: JsonAdapter<MoneyResponse> =
            moshi.adapter(MoneyResponse::class.java, emptySet(), "defaultValue")
    /**
     * Types.newParameterizedType keeps the element type, so Moshi looks up an adapter for
     * List<MoneyResponse> instead of a raw List.
     */
    private val listMoneyResponseAdapter: JsonAdapter<List<MoneyResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MoneyResponse::class.java),
                    emptySet(), "values")

    override fun fromJson(reader: JsonReader): MortgageCalculatorSelectionParameterResponse {
        var defaultValue: MoneyResponse? = null
        var values: List<MoneyResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null for either key throws unexpectedNull at once; an empty array for
                // values is accepted as an empty list.
                0 -> defaultValue = nullableMoneyResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("defaultValue", "defaultValue", reader)
                1 -> values = listMoneyResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("values", "values", reader)
                -1 -> {
                    // Skips both the name and the value of any key outside the options.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and throws missingProperty here.
        return MortgageCalculatorSelectionParameterResponse(
                defaultValue = defaultValue
                        ?: throw Util.missingProperty("defaultValue", "defaultValue", reader),
                values = values
                        ?: throw Util.missingProperty("values", "values", reader)
                                                           )
    }

    override fun toJson(writer: JsonWriter, value_: MortgageCalculatorSelectionParameterResponse?): Unit =
            writer.run {
                // Throws for a null value; wrap with nullSafe() to write JSON null.
                if (value_ == null) {
                    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                beginObject()
                name("defaultValue")
                nullableMoneyResponseAdapter.toJson(this, value_.defaultValue)
                name("values")
                listMoneyResponseAdapter.toJson(this, value_.values)
                endObject()
            }


    override fun toString(): String =
            StringBuilder(66).append("GeneratedJsonAdapter(")
                    .append("MortgageCalculatorSelectionParameterResponse").append(')').toString()
}
