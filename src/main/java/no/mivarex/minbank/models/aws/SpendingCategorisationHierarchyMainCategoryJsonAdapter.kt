/*
 * Converts a main spending category between a JSON object with the keys "code", "name" and
 * "subCategories" and a SpendingCategorisationHierarchyMainCategory. fromJson matches each key
 * against options and hands its value to that field's adapter. It builds the object only after the
 * closing brace. toJson writes the three keys in a fixed order, whatever order they were read in.
 * Each sub-category in the list is read and written by the adapter Moshi supplies for
 * SpendingCategorisationHierarchySubCategory.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpendingCategorisationHierarchyMainCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpendingCategorisationHierarchyMainCategory>() {

    /**
     * The order of keys here fixes the indices selectName returns, so the branches 0, 1 and 2 in
     * fromJson must stay in step with it.
     */
    private val options = JsonReader.Options.of("code", "name", "subCategories")

    private val codeAdapter = moshi.adapter<MainCategoryCode>(MainCategoryCode::class.java, emptySet(), "code")
    private val nameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    /**
     * Built from a parameterized List type so Moshi resolves an adapter for the element type.
     */
    private val subCategoriesAdapter = moshi.adapter<List<SpendingCategorisationHierarchySubCategory>>(
        Types.newParameterizedType(List::class.java, SpendingCategorisationHierarchySubCategory::class.java),
        emptySet(),
        "subCategories",
    )

    /**
     * Each field starts as null so that an absent key can be told apart from a value, and a
     * repeated key simply overwrites the earlier value. A JSON null for any key fails at once
     * through unexpectedNull. A key never seen fails after endObject through missingProperty, so
     * an object with code and name "A" but no subCategories throws the missing-property error.
     */
    override fun fromJson(reader: JsonReader): SpendingCategorisationHierarchyMainCategory {
        var code: MainCategoryCode? = null
        var name: String? = null
        var subCategories: List<SpendingCategorisationHierarchySubCategory>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> subCategories = subCategoriesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subCategories", "subCategories", reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SpendingCategorisationHierarchyMainCategory(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            subCategories = subCategories ?: throw Util.missingProperty("subCategories", "subCategories", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpendingCategorisationHierarchyMainCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("subCategories")
        subCategoriesAdapter.toJson(writer, value_.subCategories)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SpendingCategorisationHierarchyMainCategory)"
}
