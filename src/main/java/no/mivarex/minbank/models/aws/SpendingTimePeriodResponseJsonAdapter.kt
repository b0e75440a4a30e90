/*
 * Converts between JSON and SpendingTimePeriodResponse one field at a time with Moshi. The
 * constructor asks the Moshi instance for one adapter per value type. fromJson fills four nullable
 * locals while walking the object's keys, then requires every one before building the response.
 * writeResponse emits the four keys in a fixed order through the same adapters.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpendingTimePeriodResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SpendingTimePeriodResponse>() {


    /**
     * Order matters: selectName returns 0 for fromDate through 3 for type, matching the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fromDate", "systemSortingOrder", "toDate", "type")

    /**
     * Shared by fromDate and toDate, since both are strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "fromDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(), "systemSortingOrder")

    private val spendingTimePeriodTypeAdapter: JsonAdapter<SpendingTimePeriodType> = moshi.adapter(SpendingTimePeriodType::class.java, emptySet<Annotation>(), "type")


    override fun fromJson(reader: JsonReader): SpendingTimePeriodResponse? {
        var fromDate: String? = null
        var systemSortingOrder: Int? = null
        var toDate: String? = null
        var type: SpendingTimePeriodType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; each matched key overwrites its local, so a repeated
            // key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    fromDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromDate", "fromDate", reader)
                }
                1 -> {
                    systemSortingOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemSortingOrder", "systemSortingOrder", reader)
                }
                2 -> {
                    toDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toDate", "toDate", reader)
                }
                3 -> {
                    type = spendingTimePeriodTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards a nested object or array whole, so unknown keys of any
                    // shape are passed over.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key leaves its local null, which throws a missing-property error naming it;
        // for example, an object holding only fromDate and toDate fails on systemSortingOrder, the
        // first missing one checked.
        return SpendingTimePeriodResponse(
                fromDate = fromDate ?: throw Util.missingProperty("fromDate", "fromDate", reader),
                systemSortingOrder = systemSortingOrder ?: throw Util.missingProperty("systemSortingOrder", "systemSortingOrder", reader),
                toDate = toDate ?: throw Util.missingProperty("toDate", "toDate", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SpendingTimePeriodResponse?) {
        writeResponse(writer, value)
    }

    public fun writeResponse(writer: JsonWriter, response: SpendingTimePeriodResponse?) {
        // Null is rejected; a caller wanting JSON null must wrap this adapter with nullSafe(), as
        // the message says.
        if (response === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fromDate")
        stringAdapter.toJson(writer, response.fromDate)
        writer.name("systemSortingOrder")
        intAdapter.toJson(writer, response.systemSortingOrder)
        writer.name("toDate")
        stringAdapter.toJson(writer, response.toDate)
        writer.name("type")
        spendingTimePeriodTypeAdapter.toJson(writer, response.type)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(48) {
                // 48 is the string's exact length: 21 for the prefix, 26 for the type name and 1
                // for the parenthesis.
                append("GeneratedJsonAdapter(").append("SpendingTimePeriodResponse").append(')')
            }
}
