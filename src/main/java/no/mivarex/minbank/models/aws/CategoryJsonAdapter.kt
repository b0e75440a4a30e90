/*
 * Converts Category to and from JSON through Moshi's streaming API, delegating each field to an
 * adapter obtained once from the Moshi instance in the constructor. fromJson accepts the five
 * fields in any order and builds the Category only after the object closes. writeCategory emits
 * the fields back in one fixed order, and every field is required in both directions.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
    /**
     * The position of each name here is the index that selectName returns, so budgetType is 0 and
     * subCategories is 4 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("budgetType", "code", "isValidBudgetType",
        "name", "subCategories")

    private val budgetTypeAdapter: JsonAdapter<BudgetType> = moshi.adapter(
        BudgetType::class.java,
        emptySet(), "budgetType")
    private val codeAdapter: JsonAdapter<MainCategoryCode> = moshi.adapter(
        MainCategoryCode::class.java,
        emptySet(), "code")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isValidBudgetType")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "name")
    /**
     * Types.newParameterizedType builds the List<SubCategory> type at runtime. A plain class
     * literal cannot carry the element type that Moshi needs to pick the SubCategory adapter.
     */
    private val subCategoriesAdapter: JsonAdapter<List<SubCategory>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SubCategory::class.java),
        emptySet(), "subCategories")

    /**
     * All five fields are mandatory. An explicit null fails inside the loop through
     * unexpectedNull, an absent field fails after it through missingProperty, and a repeated name
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Category {
        reader.beginObject()
        var budgetType: BudgetType? = null
        var code: MainCategoryCode? = null
        var isValidBudgetType: Boolean? = null
        var name: String? = null
        var subCategories: List<SubCategory>? = null
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped together with their value, so extra JSON
            // keys do not break parsing.
            when (reader.selectName(options)) {
                0 -> budgetType = budgetTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "budgetType", "budgetType", reader
                )
                1 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code", "code", reader
                )
                2 -> isValidBudgetType = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isValidBudgetType", "isValidBudgetType", reader
                )
                3 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                4 -> subCategories = subCategoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subCategories", "subCategories", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Category(
            budgetType = budgetType ?: throw Util.missingProperty(
                "budgetType", "budgetType", reader
            ),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            isValidBudgetType = isValidBudgetType ?: throw Util.missingProperty(
                "isValidBudgetType", "isValidBudgetType", reader
            ),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            subCategories = subCategories ?: throw Util.missingProperty(
                "subCategories", "subCategories", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: Category?) {
        writeCategory(writer, value)
    }

    /**
     * Writes every field in the same order as options. A null Category throws NullPointerException
     * rather than producing JSON null.
     */
    fun writeCategory(writer: JsonWriter, value: Category?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("budgetType")
        budgetTypeAdapter.toJson(writer, value.budgetType)
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("isValidBudgetType")
        booleanAdapter.toJson(writer, value.isValidBudgetType)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("subCategories")
        subCategoriesAdapter.toJson(writer, value.subCategories)
        writer.endObject()
    }

    /**
     * Fixed label that identifies the adapter in logs or errors.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Category)"
    }
}
