/*
 * Reads and writes BankIdentifierResponse as a JSON object with bic, ids and name, all required.
 * fromJson collects the three values while it scans the names and checks for missing ones only
 * after endObject. toJson writes them back in the same fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BankIdentifierResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankIdentifierResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bic", "ids", "name")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bic")
    
    /**
     * A List<String> needs a parameterized type built with Types, because a plain List class would
     * not carry the element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "ids")
    
    override fun fromJson(reader: JsonReader): BankIdentifierResponse {
        var bic: String? = null
        var ids: List<String>? = null
        var name: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bic", "bic", reader)
                // A JSON null for ids fails here; an empty array passes this check and becomes an
                // empty list.
                1 -> ids = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ids", "ids", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field that never appeared is reported by name here, so a partial object fails
        // instead of producing defaults.
        return BankIdentifierResponse(
            bic = bic ?: throw Util.missingProperty("bic", "bic", reader),
            ids = ids ?: throw Util.missingProperty("ids", "ids", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, response: BankIdentifierResponse?) {
        // Null input is rejected; a caller that has to write null must wrap this adapter with
        // nullSafe.
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bic")
        stringAdapter.toJson(writer, response.bic)
        writer.name("ids")
        listOfStringAdapter.toJson(writer, response.ids)
        writer.name("name")
        stringAdapter.toJson(writer, response.name)
        writer.endObject()
    }
    
    /**
     * Capacity 44 is the exact output length: 21 for the prefix, 22 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("BankIdentifierResponse")
        append(')')
    }
}
