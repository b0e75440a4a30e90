/*
 * Converts a SpendingCategorisationHierarchySubCategory to and from a JSON object with three
 * required keys: "code", "name" and the boolean "skipRecategorisingSimilarTransactions". Reading
 * loops over the object's keys and routes each matched one to its field adapter, dropping the
 * rest. Only after endObject does it check that all three were seen. Writing always emits the
 * three keys, so an object that is read and written again keeps its fields but loses any unknown
 * keys.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpendingCategorisationHierarchySubCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpendingCategorisationHierarchySubCategory>() {

    private val options = JsonReader.Options.of("code", "name", "skipRecategorisingSimilarTransactions")

    private val codeAdapter = moshi.adapter<SpendingSubCategoryCode>(SpendingSubCategoryCode::class.java, emptySet(), "code")
    private val nameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    /**
     * Named after its type rather than its key, it serves only
     * skipRecategorisingSimilarTransactions.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "skipRecategorisingSimilarTransactions")

    /**
     * Example: an object with name "A" and skipRecategorisingSimilarTransactions false but no
     * code. Both keys parse, then missingProperty is thrown for code once the object closes. The
     * value false counts as present, because only null is checked.
     */
    override fun fromJson(reader: JsonReader): SpendingCategorisationHierarchySubCategory {
        var code: SpendingSubCategoryCode? = null
        var name: String? = null
        var skipRecategorisingSimilarTransactions: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // "skipRecategorisingSimilarTransactions" sits at position 2 in options, so it lands
            // in branch 2 and is read through booleanAdapter.
            when (reader.selectName(options)) {
                0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> skipRecategorisingSimilarTransactions = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("skipRecategorisingSimilarTransactions",
                        "skipRecategorisingSimilarTransactions", reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SpendingCategorisationHierarchySubCategory(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            skipRecategorisingSimilarTransactions = skipRecategorisingSimilarTransactions
                ?: throw Util.missingProperty("skipRecategorisingSimilarTransactions",
                    "skipRecategorisingSimilarTransactions", reader),
        )
    }

    /**
     * The keys are written in the same order as options, independent of the order they arrived in
     * when read.
     */
    override fun toJson(writer: JsonWriter, value_: SpendingCategorisationHierarchySubCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("skipRecategorisingSimilarTransactions")
        booleanAdapter.toJson(writer, value_.skipRecategorisingSimilarTransactions)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SpendingCategorisationHierarchySubCategory)"
}
