/*
 * Reads and writes ApiDebugData as a JSON object keyed apiCategory, apiEndpoints, httpCode and
 * apiDelay. Parsing matches keys through an options table and decodes each value with a delegate
 * adapter fetched from Moshi at construction. Results are kept in nullable locals until the object
 * ends, so absent keys can be reported before the data class is built. Writing emits all four keys
 * in one fixed order through the same delegates.
 */
package no.mivarex.common.data.entity.response.debugger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiDebugDataJsonAdapter(moshi: Moshi) : JsonAdapter<ApiDebugData>() {
    /**
     * The position of each name here is the index selectName returns, so the 0 to 3 branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiCategory", "apiEndpoints",
            "httpCode", "apiDelay")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "apiCategory")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "apiEndpoints")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "httpCode")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "apiDelay")

    override fun fromJson(reader: JsonReader): ApiDebugData {
        var apiCategory: String? = null
        var apiEndpoints: List<String>? = null
        var httpCode: Int? = null
        var apiDelay: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input is simply read again, so its last value wins; a JSON
            // null for any known key throws instead of being stored.
            when (reader.selectName(options)) {
                0 -> apiCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiCategory",
                        "apiCategory", reader)
                1 -> apiEndpoints = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiEndpoints",
                        "apiEndpoints", reader)
                2 -> httpCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("httpCode",
                        "httpCode", reader)
                3 -> apiDelay = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiDelay",
                        "apiDelay", reader)
                -1 -> {
                    // Unknown keys are dropped, name and value together, so extra fields in the
                    // input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, and the first absent key in constructor order is
        // the one that throws.
        return ApiDebugData(
                apiCategory = apiCategory ?: throw Util.missingProperty("apiCategory", "apiCategory",
                        reader),
                apiEndpoints = apiEndpoints ?: throw Util.missingProperty("apiEndpoints",
                        "apiEndpoints", reader),
                httpCode = httpCode ?: throw Util.missingProperty("httpCode", "httpCode", reader),
                apiDelay = apiDelay ?: throw Util.missingProperty("apiDelay", "apiDelay", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiDebugData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiCategory")
        stringAdapter.toJson(writer, value_.apiCategory)
        writer.name("apiEndpoints")
        listOfStringAdapter.toJson(writer, value_.apiEndpoints)
        writer.name("httpCode")
        intAdapter.toJson(writer, value_.httpCode)
        writer.name("apiDelay")
        longAdapter.toJson(writer, value_.apiDelay)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length of the result: 21 prefix characters, 12 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ApiDebugData").append(')')
    }
}
