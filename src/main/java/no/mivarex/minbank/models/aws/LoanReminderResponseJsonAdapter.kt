/*
 * Converts LoanReminderResponse to and from a JSON object whose three properties are all strings.
 * fromJson reads keys in any order, throws at any key holding JSON null, skips names not in
 * options, and only after endObject requires all three keys to have been seen. toJson writes
 * lastReminderDate, identifier and aggregatedReminderCount in that fixed order. One String adapter
 * from Moshi is reused for every property.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoanReminderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoanReminderResponse>() {
    /**
     * The when branches in fromJson depend on this order, since selectName returns the index of
     * the matched name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lastReminderDate",
            "identifier", "aggregatedReminderCount")

    /**
     * This adapter is shared by all three properties, even though the name passed is
     * lastReminderDate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "lastReminderDate")

    /**
     * The capacity is exact: 21 plus 20 for "LoanReminderResponse" plus 1 gives 42.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LoanReminderResponse").append(')') }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LoanReminderResponse {
        reader.beginObject()
        var lastReminderDate: String? = null
        var identifier: String? = null
        var aggregatedReminderCount: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lastReminderDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastReminderDate", "lastReminderDate", reader)
                1 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                // The count is held as a String. Moshi's nextString also accepts a JSON number and
                // returns its text, so 3 is stored as "3".
                2 -> aggregatedReminderCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aggregatedReminderCount", "aggregatedReminderCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped before its value, because selectName returns -1
                    // without consuming it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When several keys are absent, the first missing one in this argument order is reported.
        return LoanReminderResponse(
                lastReminderDate = lastReminderDate ?: throw Util.missingProperty("lastReminderDate", "lastReminderDate", reader),
                identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                aggregatedReminderCount = aggregatedReminderCount ?: throw Util.missingProperty("aggregatedReminderCount", "aggregatedReminderCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoanReminderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The writer emits all three keys in this order regardless of the input key order.
        writer.beginObject()
        writer.name("lastReminderDate")
        stringAdapter.toJson(writer, value_.lastReminderDate)
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("aggregatedReminderCount")
        stringAdapter.toJson(writer, value_.aggregatedReminderCount)
        writer.endObject()
    }
}
