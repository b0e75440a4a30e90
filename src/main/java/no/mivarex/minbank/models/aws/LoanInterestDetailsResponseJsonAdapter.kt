/*
 * Converts LoanInterestDetailsResponse to and from a JSON object with two required string keys.
 * fromJson collects values in any key order, rejects an explicit null at its key, skips unknown
 * keys, and checks for absent keys only after the object closes. toJson writes both keys every
 * time, nominalInterestRate first. A single String adapter from Moshi serves both properties.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoanInterestDetailsResponseJsonAdapter(moshi: Moshi)
    : JsonAdapter<LoanInterestDetailsResponse>() {
    /**
     * selectName returns 0 or 1 by position in this list, which the when branches rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nominalInterestRate",
            "interestThreshold")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "nominalInterestRate")

    /**
     * The capacity is exact: 21 characters, plus 27 for "LoanInterestDetailsResponse", plus 1
     * gives 49.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("LoanInterestDetailsResponse").append(')') }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LoanInterestDetailsResponse {
        reader.beginObject()
        var nominalInterestRate: String? = null
        var interestThreshold: String? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nominalInterestRate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nominalInterestRate",
                                "nominalInterestRate", reader)
                1 -> interestThreshold = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("interestThreshold",
                                "interestThreshold", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name has to be skipped first, because selectName leaves it
                    // unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only absent keys reach these checks. For example, {"nominalInterestRate":"x"} fails here
        // naming interestThreshold.
        return LoanInterestDetailsResponse(
                nominalInterestRate = nominalInterestRate ?:
                throw Util.missingProperty("nominalInterestRate", "nominalInterestRate", reader),
                interestThreshold = interestThreshold ?:
                throw Util.missingProperty("interestThreshold", "interestThreshold", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoanInterestDetailsResponse?) {
        // This adapter does not accept null, so callers writing a nullable value must wrap it as
        // the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nominalInterestRate")
        stringAdapter.toJson(writer, value_.nominalInterestRate)
        writer.name("interestThreshold")
        stringAdapter.toJson(writer, value_.interestThreshold)
        writer.endObject()
    }
}
