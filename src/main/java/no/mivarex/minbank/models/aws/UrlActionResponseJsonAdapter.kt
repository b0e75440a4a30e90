/*
 * Parses and writes UrlActionResponse as a JSON object with two required string fields, both
 * handled by one String adapter taken from Moshi. fromJson matches names by index, skips unknown
 * ones and throws when either value is null or absent; toJson writes url, then buttonText.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UrlActionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UrlActionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "buttonText")

    /**
     * Reused for buttonText too, even though it is requested under the name url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    override fun toString(): String {
        val sb = StringBuilder(39).append("GeneratedJsonAdapter(").append("UrlActionResponse").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): UrlActionResponse {
        reader.beginObject()
        var url: String? = null
        var buttonText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws here at once, while a missing name is only caught after the
                // loop, so the two cases raise different errors.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText", "buttonText", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"url":"x"} leaves buttonText null after the loop, so missingProperty is thrown
        // for buttonText.
        return UrlActionResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            buttonText = buttonText ?: throw Util.missingProperty("buttonText", "buttonText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UrlActionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("buttonText")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.endObject()
    }
}
