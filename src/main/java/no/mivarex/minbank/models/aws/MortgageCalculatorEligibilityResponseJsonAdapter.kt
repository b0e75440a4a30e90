/*
 * Converts between JSON objects and MortgageCalculatorEligibilityResponse for Moshi, using one
 * required boolean key. read scans the object, skips unknown keys, keeps the last isEligible value
 * seen and builds the response after endObject. Writing emits that single key.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MortgageCalculatorEligibilityResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MortgageCalculatorEligibilityResponse>() {

    /**
     * With a single option, selectName yields 0 for isEligible and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("isEligible")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isEligible")

    /**
     * Capacity 59: 21 prefix characters, 37 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("MortgageCalculatorEligibilityResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MortgageCalculatorEligibilityResponse {
        return read(reader)
    }

    override fun toJson(writer: JsonWriter, value: MortgageCalculatorEligibilityResponse?) {
        writeMortgageCalculatorEligibilityResponse(writer, value)
    }

    private fun read(reader: JsonReader): MortgageCalculatorEligibilityResponse {
        reader.beginObject()
        var isEligible: Boolean? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> isEligible = readIsEligible(reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty object, or one holding only unknown keys, reaches here with isEligible still
        // null and fails with missingProperty.
        return MortgageCalculatorEligibilityResponse(
            isEligible = isEligible ?: run { throw Util.missingProperty("isEligible", "isEligible", reader) },
        )
    }

    private fun readIsEligible(reader: JsonReader): Boolean {
        // A present key with a null value fails here instead, with unexpectedNull.
        return booleanAdapter.fromJson(reader) ?: run { throw Util.unexpectedNull("isEligible", "isEligible", reader) }
    }

    private fun writeMortgageCalculatorEligibilityResponse(
        writer: JsonWriter,
        mortgageCalculatorEligibilityResponse: MortgageCalculatorEligibilityResponse?
    ) {
        // Null is refused; wrap this adapter with nullSafe() to write JSON null.
        if (mortgageCalculatorEligibilityResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.let {
            it.beginObject()
            it.name("isEligible")
            booleanAdapter.toJson(it, mortgageCalculatorEligibilityResponse.isEligible)
            it.endObject()
        }
    }
}
