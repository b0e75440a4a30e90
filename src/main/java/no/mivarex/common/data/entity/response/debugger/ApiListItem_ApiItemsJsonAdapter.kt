/*
 * Reads and writes ApiListItem.ApiItems as a JSON object with apiName, httpCode and apiDelay. It
 * follows the same scheme as the other adapters here: options-table key matching, nullable locals,
 * then a required-field check after the object closes.
 */
package no.mivarex.common.data.entity.response.debugger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiListItem_ApiItemsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiListItem.ApiItems>() {
    /**
     * The indexes 0 to 2 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiName", "httpCode",
            "apiDelay")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "apiName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "httpCode")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "apiDelay")


    override fun fromJson(reader: JsonReader): ApiListItem.ApiItems {
        var apiName: String? = null
        var httpCode: Int? = null
        var apiDelay: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws; a repeated key overwrites the earlier value.
                0 -> apiName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiName",
                        "apiName", reader)
                1 -> httpCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("httpCode",
                        "httpCode", reader)
                2 -> apiDelay = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiDelay",
                        "apiDelay", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the three keys absent from the object throws here rather than getting a default,
        // since the constructor has no defaults.
        return ApiListItem.ApiItems(
                apiName = apiName ?: throw Util.missingProperty("apiName", "apiName", reader),
                httpCode = httpCode ?: throw Util.missingProperty("httpCode", "httpCode", reader),
                apiDelay = apiDelay ?: throw Util.missingProperty("apiDelay", "apiDelay", reader)
        )
    }

    /**
     * Null is rejected, so callers that allow nulls must use nullSafe(); keys are always written
     * in the order apiName, httpCode, apiDelay.
     */
    override fun toJson(writer: JsonWriter, value_: ApiListItem.ApiItems?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiName")
        stringAdapter.toJson(writer, value_.apiName)
        writer.name("httpCode")
        intAdapter.toJson(writer, value_.httpCode)
        writer.name("apiDelay")
        longAdapter.toJson(writer, value_.apiDelay)
        writer.endObject()
    }

    /**
     * 42 = 21 prefix characters + 20 for ApiListItem.ApiItems + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ApiListItem.ApiItems").append(')')
    }
}
