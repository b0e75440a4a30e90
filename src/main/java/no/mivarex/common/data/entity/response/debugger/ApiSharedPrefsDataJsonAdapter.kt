/*
 * Reads and writes ApiSharedPrefsData as a JSON object keyed apiCategory, apiEndpoint, httpCode
 * and apiDelay. Keys are matched by index against an options table, and each value is decoded by a
 * delegate adapter from Moshi. Results wait in nullable locals until the object ends, when missing
 * keys throw. Unlike ApiDebugData, apiEndpoint is a single string, so one string adapter serves
 * both text fields.
 */
package no.mivarex.common.data.entity.response.debugger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSharedPrefsDataJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSharedPrefsData>() {
    /**
     * This order fixes the indexes 0 to 3 used in fromJson; apiEndpoint sits at 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiCategory", "apiEndpoint",
            "httpCode", "apiDelay")

    /**
     * Shared by apiCategory and apiEndpoint; with no qualifier annotations, a single String
     * adapter fits both.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "apiCategory")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "httpCode")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "apiDelay")

    override fun fromJson(reader: JsonReader): ApiSharedPrefsData {
        var apiCategory: String? = null
        var apiEndpoint: String? = null
        var httpCode: Int? = null
        var apiDelay: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws; a repeated key overwrites the earlier
                // value.
                0 -> apiCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiCategory",
                        "apiCategory", reader)
                1 -> apiEndpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiEndpoint",
                        "apiEndpoint", reader)
                2 -> httpCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("httpCode",
                        "httpCode", reader)
                3 -> apiDelay = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiDelay",
                        "apiDelay", reader)
                -1 -> {
                    // Unrecognised keys are consumed whole, so the loop stays aligned on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiSharedPrefsData(
                apiCategory = apiCategory ?: throw Util.missingProperty("apiCategory", "apiCategory",
                        reader),
                apiEndpoint = apiEndpoint ?: throw Util.missingProperty("apiEndpoint",
                        "apiEndpoint", reader),
                httpCode = httpCode ?: throw Util.missingProperty("httpCode", "httpCode", reader),
                apiDelay = apiDelay ?: throw Util.missingProperty("apiDelay", "apiDelay", reader)
        )
    }

    /**
     * Null input throws; the four keys are written in declaration order each time.
     */
    override fun toJson(writer: JsonWriter, value_: ApiSharedPrefsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiCategory")
        stringAdapter.toJson(writer, value_.apiCategory)
        writer.name("apiEndpoint")
        stringAdapter.toJson(writer, value_.apiEndpoint)
        writer.name("httpCode")
        intAdapter.toJson(writer, value_.httpCode)
        writer.name("apiDelay")
        longAdapter.toJson(writer, value_.apiDelay)
        writer.endObject()
    }

    /**
     * 40 = 21 prefix characters + 18 for ApiSharedPrefsData + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ApiSharedPrefsData").append(')')
    }
}
