/*
 * Reads and writes BudgetMetaDataResponse as a JSON object whose three keys each hold a list. Each
 * list goes through a list adapter that Moshi builds for its element type, so every element is
 * handled by whatever adapter Moshi has for that type. Reading goes key by key through OPTIONS and
 * skips unknown keys. The object is built after endObject, and a null or absent list fails the
 * read.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BudgetMetaDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BudgetMetaDataResponse>() {
    companion object {
        /**
         * The position of each name is the selectName result that the when branches in fromJson
         * rely on.
         */
        private val OPTIONS: JsonReader.Options =
            JsonReader.Options.of(
                "categories",
                "frequencies",
                "types",
            )
    }

    /**
     * The parameterized type tells Moshi the element class, so each category element is decoded as
     * a BudgetMetaCategory.
     */
    private val categoriesAdapter =
        moshi.adapter<List<BudgetMetaCategory>>(
            Types.newParameterizedType(List::class.java, BudgetMetaCategory::class.java),
            emptySet(),
            "categories",
        )
    private val frequenciesAdapter =
        moshi.adapter<List<BudgetFrequency>>(
            Types.newParameterizedType(List::class.java, BudgetFrequency::class.java),
            emptySet(),
            "frequencies",
        )
    private val typesAdapter =
        moshi.adapter<List<BudgetType>>(
            Types.newParameterizedType(List::class.java, BudgetType::class.java),
            emptySet(),
            "types",
        )

    override fun toJson(
        writer: JsonWriter,
        value: BudgetMetaDataResponse?,
    ) {
        // Writing null throws, so callers must wrap the adapter in nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)
        writer.name("frequencies")
        frequenciesAdapter.toJson(writer, value.frequencies)
        writer.name("types")
        typesAdapter.toJson(writer, value.types)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BudgetMetaDataResponse {
        reader.beginObject()
        var categories: List<BudgetMetaCategory>? = null
        var frequencies: List<BudgetFrequency>? = null
        var types: List<BudgetType>? = null
        // Keys may arrive in any order, and a repeated key replaces the earlier list.
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 ->
                    categories =
                        categoriesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("categories", "categories", reader)
                1 ->
                    frequencies =
                        frequenciesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("frequencies", "frequencies", reader)
                2 -> types = typesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_", "types", reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // An empty list counts as present; only a key that never appeared reaches missingProperty.
        reader.endObject()
        return BudgetMetaDataResponse(
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
            frequencies = frequencies ?: throw Util.missingProperty("frequencies", "frequencies", reader),
            types = types ?: throw Util.missingProperty("types_", "types", reader),
        )
    }

    /**
     * The capacity of 44 equals the label length: 21 for the prefix, 22 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("BudgetMetaDataResponse").append(')')
        }
}
