/*
 * Reads and writes FilterResultResponse JSON objects with Moshi, storing view, totalCount and
 * results in locals as their keys appear and building the response after the object ends. All
 * three fields are required, so a null value or a missing key fails with Moshi's
 * JsonDataException. Writing emits the keys in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FilterResultResponse>() {
    /**
     * Branch numbers in fromJson follow this name order.
     */
    private val options = JsonReader.Options.of("view", "totalCount", "results")

    private val viewAdapter = moshi.adapter<ResultType>(ResultType::class.java, emptySet(), "view")
    private val totalCountAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "totalCount")
    /**
     * Built from a parameterized List type so each element goes through the FilterSearchResult
     * adapter.
     */
    private val resultsAdapter = moshi.adapter<List<FilterSearchResult>>(
        Types.newParameterizedType(List::class.java, FilterSearchResult::class.java), emptySet(), "results")

    override fun toString(): String = "GeneratedJsonAdapter(FilterResultResponse)"

    override fun fromJson(reader: JsonReader): FilterResultResponse {
        var view: ResultType? = null
        var totalCount: Int? = null
        var results: List<FilterSearchResult>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> view = viewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("view", "view", reader)
                // totalCount is taken as sent and is never compared with the size of results.
                1 -> totalCount = totalCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
                // An empty results array is accepted; only null is rejected.
                2 -> results = resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Keys other than the three known ones are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return FilterResultResponse(
            view ?: throw Util.missingProperty("view", "view", reader),
            totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader),
            results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FilterResultResponse?) {
        // Callers writing a possibly null response need nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("view"); viewAdapter.toJson(writer, value_.view)
        writer.name("totalCount"); totalCountAdapter.toJson(writer, value_.totalCount)
        writer.name("results"); resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
