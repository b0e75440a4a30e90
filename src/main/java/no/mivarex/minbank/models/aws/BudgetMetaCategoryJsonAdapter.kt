/*
 * Converts BudgetMetaCategory to and from a JSON object with five keys using Moshi. The
 * constructor looks up one delegate adapter per property from the given Moshi instance. toJson
 * writes each property in a fixed order through its delegate. fromJson matches keys against the
 * OPTIONS table, collects the values into nullable locals and builds the object only after the
 * closing brace. A JSON null or an absent key for any of the five properties fails the read, while
 * unknown keys are skipped.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BudgetMetaCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BudgetMetaCategory>() {
    companion object {
        /**
         * The position of each name here is the number selectName returns in fromJson, so
         * reordering the entries means renumbering the when branches.
         */
        private val OPTIONS: JsonReader.Options =
            JsonReader.Options.of(
                "name",
                "budgetType",
                "code",
                "isValidBudgetType",
                "mainCategories",
            )
    }

    /**
     * Each delegate is looked up once at construction and reused for every read and write.
     */
    private val nameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val budgetTypeAdapter =
        moshi.adapter<BudgetType>(BudgetType::class.java, emptySet(), "budgetType")
    private val codeAdapter =
        moshi.adapter<MetaCategoryCode>(MetaCategoryCode::class.java, emptySet(), "code")
    private val isValidBudgetTypeAdapter =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isValidBudgetType")
    /**
     * Types.newParameterizedType keeps the element type, so the list delegate reads each item as a
     * Category.
     */
    private val mainCategoriesAdapter =
        moshi.adapter<List<Category>>(
            Types.newParameterizedType(List::class.java, Category::class.java),
            emptySet(),
            "mainCategories",
        )

    override fun toJson(
        writer: JsonWriter,
        value: BudgetMetaCategory?,
    ) {
        // A null value throws instead of writing JSON null, so callers need nullSafe() to write a
        // nullable value.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as OPTIONS, though fromJson accepts them in any
        // order.
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("budgetType")
        budgetTypeAdapter.toJson(writer, value.budgetType)
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("isValidBudgetType")
        isValidBudgetTypeAdapter.toJson(writer, value.isValidBudgetType)
        writer.name("mainCategories")
        mainCategoriesAdapter.toJson(writer, value.mainCategories)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BudgetMetaCategory {
        reader.beginObject()
        var name: String? = null
        var budgetType: BudgetType? = null
        var code: MetaCategoryCode? = null
        var isValidBudgetType: Boolean? = null
        var mainCategories: List<Category>? = null
        // Each local stays null until its key is seen, and a repeated key overwrites the earlier
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                // unexpectedNull covers a key that is present with a JSON null, while
                // missingProperty below covers a key that never appeared.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 ->
                    budgetType =
                        budgetTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetType", "budgetType", reader)
                2 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                3 ->
                    isValidBudgetType =
                        isValidBudgetTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isValidBudgetType", "isValidBudgetType", reader)
                4 ->
                    mainCategories =
                        mainCategoriesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mainCategories", "mainCategories", reader)
                -1 -> {
                    // An unknown name gives -1, and both the name and its whole value must be
                    // consumed so that the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing keys are reported only after the whole object is read, checked in constructor
        // order; for example, {"name":"x"} is read fully and then fails on budgetType.
        reader.endObject()
        return BudgetMetaCategory(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            budgetType = budgetType ?: throw Util.missingProperty("budgetType", "budgetType", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            isValidBudgetType =
                isValidBudgetType
                    ?: throw Util.missingProperty("isValidBudgetType", "isValidBudgetType", reader),
            mainCategories =
                mainCategories ?: throw Util.missingProperty("mainCategories", "mainCategories", reader),
        )
    }

    /**
     * The capacity of 40 matches the label exactly: 21 characters for the prefix, 18 for the type
     * name and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("BudgetMetaCategory").append(')')
        }
}
