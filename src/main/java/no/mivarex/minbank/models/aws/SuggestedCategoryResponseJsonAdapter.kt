/*
 * Converts SuggestedCategoryResponse to and from a two-key JSON object, handing each value to a
 * delegate adapter for MainCategoryResponse or SuggestedSubCategoryResponse. fromJson accepts the
 * keys in any order, ignores unknown keys, keeps the last value of a repeated key and requires
 * both. writeValue rejects null and always writes mainCategory before subCategory.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestedCategoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SuggestedCategoryResponse>() {

    /**
     * Indexes 0 and 1 in this table are the branch values in fromJson, so renaming or reordering
     * these names must be mirrored there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "mainCategory",
            "subCategory",
        )

    /**
     * Both delegates are resolved from Moshi during construction, so a type it cannot adapt fails
     * here rather than on first use.
     */
    private val mainCategoryAdapter: JsonAdapter<MainCategoryResponse> =
        moshi.adapter(
            MainCategoryResponse::class.java,
            emptySet(),
            "mainCategory",
        )

    private val subCategoryAdapter: JsonAdapter<SuggestedSubCategoryResponse> =
        moshi.adapter(
            SuggestedSubCategoryResponse::class.java,
            emptySet(),
            "subCategory",
        )

    override fun toJson(
        writer: JsonWriter,
        value: SuggestedCategoryResponse?,
    ) {
        writeValue(writer, value)
    }

    override fun fromJson(reader: JsonReader): SuggestedCategoryResponse {
        var mainCategory: MainCategoryResponse? = null
        var subCategory: SuggestedSubCategoryResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once, naming the key, instead of falling
                // through to the missing-property check after the loop.
                0 ->
                    mainCategory =
                        mainCategoryAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "mainCategory",
                                "mainCategory",
                                reader,
                            )

                1 ->
                    subCategory =
                        subCategoryAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "subCategory",
                                "subCategory",
                                reader,
                            )

                -1 -> {
                    // Both calls are needed: selectName left the unknown name unread, so skipping
                    // only the value would leave the reader out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"mainCategory": {...}} with no subCategory ends the loop normally and then
        // throws missingProperty for subCategory.
        return SuggestedCategoryResponse(
            mainCategory =
                mainCategory
                    ?: throw Util.missingProperty(
                        "mainCategory",
                        "mainCategory",
                        reader,
                    ),
            subCategory =
                subCategory
                    ?: throw Util.missingProperty(
                        "subCategory",
                        "subCategory",
                        reader,
                    ),
        )
    }

    fun writeValue(
        writer: JsonWriter,
        value: SuggestedCategoryResponse?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("mainCategory")
        mainCategoryAdapter.toJson(writer, value.mainCategory)
        writer.name("subCategory")
        subCategoryAdapter.toJson(writer, value.subCategory)
        writer.endObject()
    }

    /**
     * Capacity 47 is 21 for the prefix, 25 for "SuggestedCategoryResponse" and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        StringBuilder(47)
            .append(
                "GeneratedJsonAdapter(",
            ).append("SuggestedCategoryResponse")
            .append(')')
            .toString()
}
