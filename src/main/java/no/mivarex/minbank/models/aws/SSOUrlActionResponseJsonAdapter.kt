/*
 * Converts an SSOUrlActionResponse to and from a JSON object with three required string keys:
 * host, startPage and buttonText. fromJson collects them in any order through one shared String
 * adapter and skips keys it does not know. It builds the object only after endObject, so a missing
 * key is reported with the reader already past the object. toJson writes the three keys in fixed
 * order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SSOUrlActionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SSOUrlActionResponse>() {
    /**
     * Indexes 0, 1 and 2 in fromJson map to host, startPage and buttonText in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("host", "startPage", "buttonText")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "host")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SSOUrlActionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SSOUrlActionResponse {
        var host: String? = null
        var startPage: String? = null
        var buttonText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> host = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("host", "host", reader)
                1 -> startPage = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("startPage", "startPage", reader)
                2 -> buttonText = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("buttonText", "buttonText", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SSOUrlActionResponse(
            host = host ?: throw Util.missingProperty("host", "host", reader),
            startPage = startPage ?: throw Util.missingProperty("startPage", "startPage", reader),
            buttonText = buttonText ?: throw Util.missingProperty("buttonText", "buttonText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SSOUrlActionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("host")
        stringAdapter.toJson(writer, value_.host)
        writer.name("startPage")
        stringAdapter.toJson(writer, value_.startPage)
        writer.name("buttonText")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.endObject()
    }
}
