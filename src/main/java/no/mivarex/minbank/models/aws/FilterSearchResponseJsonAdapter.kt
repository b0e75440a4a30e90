/*
 * Converts between FilterSearchResponse and a JSON object keyed filterComponents and results. Each
 * list goes through a list adapter taken from the Moshi instance once, at construction. Reading
 * collects both values into local holders and builds the response only after the closing brace, so
 * key order in the JSON does not matter. Writing emits both keys in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("DEPRECATION")
class FilterSearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FilterSearchResponse?>() {
    /**
     * selectName returns the position in this list, so 0 maps to filterComponents and 1 to
     * results; reordering these names means changing the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filterComponents", "results")
    /**
     * MutableList::class.java is java.util.List, so this asks Moshi for a
     * List<FilterComponentResponse> adapter.
     */
    private val filterComponentsAdapter: JsonAdapter<List<FilterComponentResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                FilterComponentResponse::class.java
            ),
            emptySet(), "filterComponents"
        )
    private val resultsAdapter: JsonAdapter<List<FilterResultResponse>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, FilterResultResponse::class.java),
        emptySet(), "results"
    )

    override fun fromJson(reader: JsonReader): FilterSearchResponse {
        var filterComponents: List<FilterComponentResponse>? = null
        var results: List<FilterResultResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    filterComponents =
                        filterComponentsAdapter.fromJson(reader)
                    // A JSON null for a required list fails here at once, while an absent key is
                    // only caught when the object is built after endObject.
                    if (filterComponents == null) {
                        throw unexpectedNull(
                            "filterComponents", "filterComponents",
                            reader
                        )
                    }
                }

                1 -> {
                    results = resultsAdapter.fromJson(reader)
                    if (results == null) {
                        throw unexpectedNull("results", "results", reader)
                    }
                }

                -1 -> {
                    // An unknown key has not been consumed by selectName, so both its name and its
                    // value are skipped and the key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FilterSearchResponse(
            filterComponents = filterComponents
                ?: throw missingProperty(
                    "filterComponents",
                    "filterComponents",
                    reader
                ),
            results = results
                ?: throw missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FilterSearchResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filterComponents")
        filterComponentsAdapter.toJson(writer, value.filterComponents)
        writer.name("results")
        resultsAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FilterSearchResponse)"
    }
}
