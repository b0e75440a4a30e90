/*
 * Converts SubCategory to and from JSON using Moshi. fromJson reads the object's keys in any order
 * and sends each one, by its index in the options table, to the matching adapter. After the object
 * closes, all four properties are required, so any absent or null field throws. toJson writes the
 * four keys in a fixed order and reads the values through getType, getSubCategoryCode and
 * isValidBudgetType.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class SubCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<SubCategory>() {
    /**
     * This order fixes the indices used in fromJson: "budgetType" is 0, "code" is 1,
     * "isValidBudgetType" is 2 and "name" is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "budgetType", "code",
        "isValidBudgetType", "name"
    )

    private val budgetTypeAdapter: JsonAdapter<BudgetType> =
        moshi.adapter(
            BudgetType::class.java, emptySet(),
            "budgetType"
        )

    private val codeAdapter: JsonAdapter<SpendingSubCategoryCode> =
        moshi.adapter(
            SpendingSubCategoryCode::class.java, emptySet(), "code"
        )

    private val isValidBudgetTypeAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java, emptySet(),
            "isValidBudgetType"
        )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "name"
    )

    override fun fromJson(reader: JsonReader): SubCategory {
        reader.beginObject()
        var budgetType: BudgetType? = null
        var code: SpendingSubCategoryCode? = null
        var isValidBudgetType: Boolean? = null
        var name: String? = null
        while (reader.hasNext()) {
            // A result of -1 means the key is not one of the four; the key and its value are
            // skipped, so unrecognised JSON fields do not stop parsing. If a key appears twice,
            // the later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    budgetType = budgetTypeAdapter.fromJson(reader)
                    // A null here means the JSON held an explicit null for this key, which is
                    // rejected at once with the reader's path; an absent key is caught only after
                    // endObject.
                    if (budgetType == null) {
                        throw Util.unexpectedNull("budgetType", "budgetType", reader)
                    }
                }

                1 -> {
                    code = codeAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }

                2 -> {
                    isValidBudgetType = isValidBudgetTypeAdapter.fromJson(reader)
                    if (isValidBudgetType == null) {
                        throw Util.unexpectedNull(
                            "isValidBudgetType", "isValidBudgetType",
                            reader
                        )
                    }
                }

                3 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
            }
        }
        reader.endObject()
        // All four properties are required, so an object missing any of these keys fails here even
        // when every key it did contain was parsed.
        if (budgetType == null) {
            throw Util.missingProperty("budgetType", "budgetType", reader)
        }
        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        }
        if (isValidBudgetType == null) {
            throw Util.missingProperty(
                "isValidBudgetType",
                "isValidBudgetType", reader
            )
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return SubCategory(budgetType, code, isValidBudgetType, name)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SubCategory?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("budgetType")
        // getType returns budgetType, so the written "budgetType" key reads back into the same
        // constructor argument that fromJson supplies.
        budgetTypeAdapter.toJson(writer, value_.getType())
        writer.name("code")
        codeAdapter.toJson(writer, value_.getSubCategoryCode())
        writer.name("isValidBudgetType")
        isValidBudgetTypeAdapter.toJson(writer, value_.isValidBudgetType())
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length of the result: 21 for the prefix, 11 for "SubCategory" and 1 for
        // the closing parenthesis.
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("SubCategory").append(')')
        return sb.toString()
    }
}
