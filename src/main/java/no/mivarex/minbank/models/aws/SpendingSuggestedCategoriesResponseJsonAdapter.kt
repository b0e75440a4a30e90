/*
 * Converts between JSON and SpendingSuggestedCategoriesResponse with Moshi's streaming reader and
 * writer. Reading walks one object and hands the suggestions array to a list adapter taken from
 * the Moshi instance at construction. It builds the response only after the object closes. Writing
 * emits that single key through the same adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpendingSuggestedCategoriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SpendingSuggestedCategoriesResponse>() {


    /**
     * Position 0 is the only key selectName can match here; every other key comes back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("suggestions")

    private val listOfSuggestedCategoryResponseAdapter: JsonAdapter<List<SuggestedCategoryResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, SuggestedCategoryResponse::class.java), emptySet<Annotation>(), "suggestions")


    override fun fromJson(reader: JsonReader): SpendingSuggestedCategoriesResponse? {
        var suggestions: List<SuggestedCategoryResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here instead of being stored; if the key repeats, the
                    // later value replaces the earlier one.
                    suggestions = listOfSuggestedCategoryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suggestions", "suggestions", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, suggestions is still null here, so building fails with a
        // missing-property error instead of returning a partial object.
        return SpendingSuggestedCategoriesResponse(
                suggestions = suggestions ?: throw Util.missingProperty("suggestions", "suggestions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SpendingSuggestedCategoriesResponse?) {
        writeResponse(writer, value)
    }

    /**
     * Throws on null instead of writing JSON null; toJson only forwards here.
     */
    public fun writeResponse(writer: JsonWriter, response: SpendingSuggestedCategoriesResponse?) {
        if (response === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suggestions")
        listOfSuggestedCategoryResponseAdapter.toJson(writer, response.suggestions)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(57) {
                // The capacity of 57 is the exact length: 21 for the prefix, 35 for the type name
                // and 1 for the parenthesis.
                append("GeneratedJsonAdapter(").append("SpendingSuggestedCategoriesResponse").append(')')
            }
}
