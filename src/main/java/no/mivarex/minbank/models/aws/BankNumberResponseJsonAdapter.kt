/*
 * Reads and writes BankNumberResponse as a JSON object with three required string fields:
 * description, pattern and title. One string adapter handles all three. fromJson accepts the
 * fields in any order. It throws at once for a null value, and after the object ends for an absent
 * one. toJson writes the fields in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankNumberResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankNumberResponse>() {
    /**
     * Option indices 0, 1 and 2 map to description, pattern and title in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "pattern", "title")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "description")
    
    override fun fromJson(reader: JsonReader): BankNumberResponse {
        var description: String? = null
        var pattern: String? = null
        var title: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For input {"title":"t","description":"d"}, the loop fills title and then
                // description, and the constructor call throws missingProperty for pattern.
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader)
                1 -> pattern = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pattern", "pattern", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader)
                -1 -> {
                    // Names that are not in options are skipped together with their values instead
                    // of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BankNumberResponse(
            description = description
                ?: throw Util.missingProperty("description", "description", reader),
            pattern = pattern ?: throw Util.missingProperty("pattern", "pattern", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, response: BankNumberResponse?) {
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, response.description)
        writer.name("pattern")
        stringAdapter.toJson(writer, response.pattern)
        writer.name("title")
        stringAdapter.toJson(writer, response.title)
        writer.endObject()
    }
    
    /**
     * Capacity 40 is the exact output length: 21 characters of prefix, 18 of type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("BankNumberResponse")
        append(')')
    }
}
