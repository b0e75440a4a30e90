/*
 * Converts FilterSearchRequest JSON objects with Moshi, where the only recognised key is
 * filterConditions, a list decoded element by element by the SearchInput adapter. Any other key is
 * skipped, and the list must be present and non-null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterSearchRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FilterSearchRequest>() {
    private val options = JsonReader.Options.of("filterConditions")

    /**
     * A parameterized List type lets Moshi resolve the element adapter for SearchInput.
     */
    private val filterConditionsAdapter = moshi.adapter<List<SearchInput>>(
        Types.newParameterizedType(List::class.java, SearchInput::class.java), emptySet(), "filterConditions")

    override fun toString(): String = "GeneratedJsonAdapter(FilterSearchRequest)"

    override fun fromJson(reader: JsonReader): FilterSearchRequest {
        var filterConditions: List<SearchInput>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> filterConditions = filterConditionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterConditions", "filterConditions", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"filterConditions":[]} gives a request with an empty list, while {} fails here
        // with missingProperty.
        return FilterSearchRequest(
            filterConditions ?: throw Util.missingProperty("filterConditions", "filterConditions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FilterSearchRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // The list is always written, even when empty.
        writer.name("filterConditions"); filterConditionsAdapter.toJson(writer, value_.filterConditions)
        writer.endObject()
    }
}
