/*
 * Converts between JSON and SpendingTimeSegmentResponse with Moshi. The segment's periods are a
 * JSON array, read and written by a list adapter that uses whatever adapter Moshi resolves for
 * SpendingTimePeriodResponse. As a result, each element must meet that type's own required keys.
 * fromJson collects three locals and checks them only after the object closes, and writeResponse
 * writes the keys in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpendingTimeSegmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SpendingTimeSegmentResponse>() {


    /**
     * selectName returns 0, 1 or 2 for systemSortingOrder, timeFrame and timePeriods, matching
     * fromJson's branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("systemSortingOrder", "timeFrame", "timePeriods")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(), "systemSortingOrder")

    private val spendingTimeFrameAdapter: JsonAdapter<SpendingTimeFrame> = moshi.adapter(SpendingTimeFrame::class.java, emptySet<Annotation>(), "timeFrame")

    /**
     * Built from a parameterized List type so that the element type survives erasure when Moshi is
     * asked for an adapter.
     */
    private val listOfSpendingTimePeriodResponseAdapter: JsonAdapter<List<SpendingTimePeriodResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, SpendingTimePeriodResponse::class.java), emptySet<Annotation>(), "timePeriods")


    override fun fromJson(reader: JsonReader): SpendingTimeSegmentResponse? {
        var systemSortingOrder: Int? = null
        var timeFrame: SpendingTimeFrame? = null
        var timePeriods: List<SpendingTimePeriodResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    systemSortingOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemSortingOrder", "systemSortingOrder", reader)
                }
                1 -> {
                    timeFrame = spendingTimeFrameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeFrame", "timeFrame", reader)
                }
                2 -> {
                    // An empty array yields an empty list and is accepted; only JSON null throws.
                    timePeriods = listOfSpendingTimePeriodResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timePeriods", "timePeriods", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped, so they do not reappear when the object is written
                    // back.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"systemSortingOrder":1,"timeFrame":"MONTH"} gets through the loop but
        // fails here on timePeriods.
        return SpendingTimeSegmentResponse(
                systemSortingOrder = systemSortingOrder ?: throw Util.missingProperty("systemSortingOrder", "systemSortingOrder", reader),
                timeFrame = timeFrame ?: throw Util.missingProperty("timeFrame", "timeFrame", reader),
                timePeriods = timePeriods ?: throw Util.missingProperty("timePeriods", "timePeriods", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SpendingTimeSegmentResponse?) {
        writeResponse(writer, value)
    }

    public fun writeResponse(writer: JsonWriter, response: SpendingTimeSegmentResponse?) {
        // Null is rejected instead of being written as JSON null.
        if (response === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("systemSortingOrder")
        intAdapter.toJson(writer, response.systemSortingOrder)
        writer.name("timeFrame")
        spendingTimeFrameAdapter.toJson(writer, response.timeFrame)
        writer.name("timePeriods")
        listOfSpendingTimePeriodResponseAdapter.toJson(writer, response.timePeriods)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(49) {
                // 49 is the exact length: 21 for the prefix, 27 for the type name and 1 for the
                // parenthesis.
                append("GeneratedJsonAdapter(").append("SpendingTimeSegmentResponse").append(')')
            }
}
