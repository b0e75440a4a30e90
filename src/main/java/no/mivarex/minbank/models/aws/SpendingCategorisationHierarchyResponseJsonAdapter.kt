/*
 * Reads and writes a SpendingCategorisationHierarchyResponse as a JSON object with the keys
 * "code", "name", "inOutIndicator" and "mainCategories". fromJson collects each known key into a
 * nullable local and skips unknown keys. It constructs the response only once the object is
 * closed, so all four keys must be present and non-null. The mainCategories list is decoded
 * element by element by the adapter Moshi provides for
 * SpendingCategorisationHierarchyMainCategory. Those elements carry their own sub-category lists,
 * so one call here reads the whole tree.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpendingCategorisationHierarchyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpendingCategorisationHierarchyResponse>() {

    /**
     * The indices 0 to 3 in fromJson follow this order, so adding or reordering keys means
     * renumbering the branches.
     */
    private val options = JsonReader.Options.of("code", "name", "inOutIndicator", "mainCategories")

    private val codeAdapter = moshi.adapter<MetaCategoryCode>(MetaCategoryCode::class.java, emptySet(), "code")
    /**
     * This is the only String adapter here, so it also reads and writes inOutIndicator.
     */
    private val nameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val mainCategoriesAdapter = moshi.adapter<List<SpendingCategorisationHierarchyMainCategory>>(
        Types.newParameterizedType(List::class.java, SpendingCategorisationHierarchyMainCategory::class.java),
        emptySet(),
        "mainCategories",
    )

    /**
     * Example: an object with code, name "A", inOutIndicator "B", mainCategories [] and an extra
     * key x. The key x yields -1 and is skipped, and the empty list is accepted because only null
     * is rejected. The result is a response with no main categories.
     */
    override fun fromJson(reader: JsonReader): SpendingCategorisationHierarchyResponse {
        var code: MetaCategoryCode? = null
        var name: String? = null
        var inOutIndicator: String? = null
        var mainCategories: List<SpendingCategorisationHierarchyMainCategory>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matched key in options, or -1 without consuming an
            // unmatched name, which is why the -1 branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> inOutIndicator = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("inOutIndicator", "inOutIndicator", reader)
                3 -> mainCategories = mainCategoriesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mainCategories", "mainCategories", reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SpendingCategorisationHierarchyResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            inOutIndicator = inOutIndicator ?: throw Util.missingProperty("inOutIndicator", "inOutIndicator", reader),
            mainCategories = mainCategories ?: throw Util.missingProperty("mainCategories", "mainCategories", reader),
        )
    }

    /**
     * A null response throws instead of being written as JSON null; otherwise all four keys are
     * always emitted.
     */
    override fun toJson(writer: JsonWriter, value_: SpendingCategorisationHierarchyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("inOutIndicator")
        nameAdapter.toJson(writer, value_.inOutIndicator)
        writer.name("mainCategories")
        mainCategoriesAdapter.toJson(writer, value_.mainCategories)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SpendingCategorisationHierarchyResponse)"
}
