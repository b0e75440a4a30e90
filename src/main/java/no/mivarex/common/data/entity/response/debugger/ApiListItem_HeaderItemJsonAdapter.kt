/*
 * Reads and writes ApiListItem.HeaderItem as a single-key JSON object {"header": ...}; other keys
 * are skipped, and a null or absent header throws.
 */
package no.mivarex.common.data.entity.response.debugger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiListItem_HeaderItemJsonAdapter(moshi: Moshi) : JsonAdapter<ApiListItem.HeaderItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("header")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "header")

    override fun fromJson(reader: JsonReader): ApiListItem.HeaderItem {
        var header_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages cite the local name header_ together with the JSON key header.
                0 -> header_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_",
                        "header", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If several header keys appear, the last one read is the value kept.
        return ApiListItem.HeaderItem(
                header = header_ ?: throw Util.missingProperty("header_", "header", reader)
        )
    }

    /**
     * Writes exactly one key; null input throws, so nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ApiListItem.HeaderItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        stringAdapter.toJson(writer, value_.header)
        writer.endObject()
    }

    /**
     * 44 = 21 prefix characters + 22 for ApiListItem.HeaderItem + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ApiListItem.HeaderItem").append(')')
    }
}
