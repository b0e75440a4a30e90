/*
 * Converts TalteZoAppConfirmationRequest to and from JSON with Moshi through a primitive int
 * adapter. fromJson accepts only monthlyDueDay, skips any other key, and throws if the key is
 * absent or null. toJson writes a one-property object.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TalteZoAppConfirmationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TalteZoAppConfirmationRequest>() {
    private val options = JsonReader.Options.of("monthlyDueDay")

    /**
     * Primitive int type, so the value is never null once parsed.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "monthlyDueDay")

    override fun toString(): String = "GeneratedJsonAdapter(TalteZoAppConfirmationRequest)"

    override fun fromJson(reader: JsonReader): TalteZoAppConfirmationRequest =
        reader.run {
            beginObject()
            var monthlyDueDay: Int? = null
            // Keys may appear in any order; a repeated monthlyDueDay keeps the last value.
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        monthlyDueDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "monthlyDueDay",
                            "monthlyDueDay",
                            reader,
                        )
                    }

                    -1 -> { // Unknown name, skip it.
                        // Skipping both the key and its value lets extra JSON keys pass without
                        // error.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // For example, an empty object {} reaches here with monthlyDueDay still null and
            // throws missingProperty.
            TalteZoAppConfirmationRequest(
                monthlyDueDay = monthlyDueDay ?: throw Util.missingProperty(
                    "monthlyDueDay",
                    "monthlyDueDay",
                    reader,
                ),
            )
        }

    override fun toJson(writer: JsonWriter, request: TalteZoAppConfirmationRequest?) {
        if (request == null) {
            // Null requests are refused; wrapping the adapter with nullSafe() is the way to write
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            name("monthlyDueDay")
            intAdapter.toJson(writer, request.monthlyDueDay)
            endObject()
        }
    }
}
