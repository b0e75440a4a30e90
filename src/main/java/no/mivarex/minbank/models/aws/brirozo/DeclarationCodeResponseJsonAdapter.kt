/*
 * Reads and writes DeclarationCodeResponse as a JSON object through Moshi. fromJson matches each
 * key against a prebuilt options table, reads values with the String and Int adapters Moshi
 * supplies, and skips unknown keys. The data class is built only after the object closes, and
 * toJson writes both fields in a fixed order.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "VARIABLE_WITH_REDUNDANT_INITIALIZER", "LocalVariableName",
        "PropertyName", "EnumEntryName", "ClassName")
public class DeclarationCodeResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<DeclarationCodeResponse>() {
    /**
     * The position in this list is the index selectName returns: codeDescription is 0 and codeId
     * is 1, so reordering the list breaks the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("codeDescription", "codeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "codeDescription")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "codeId")

    /**
     * The 45 sizes the buffer exactly: 21 characters of prefix, 23 for the class name and 1 for
     * the closing parenthesis.
     */
    override public fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DeclarationCodeResponse").append(')')
    }

    override public fun fromJson(reader: JsonReader): DeclarationCodeResponse {
        var codeDescription: String? = null
        var codeId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, so a null value and a missing key raise different
                // errors.
                0 -> codeDescription = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("codeDescription", "codeDescription", reader)
                1 -> codeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeId",
                        "codeId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader on the next key, so
                    // extra fields in the input do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys may arrive in any order, and a repeated key keeps its last value. A key never seen
        // throws missingProperty here.
        return DeclarationCodeResponse(
            codeDescription = codeDescription ?: throw Util.missingProperty("codeDescription",
                "codeDescription", reader),
            codeId = codeId ?: throw Util.missingProperty("codeId", "codeId", reader)
        )
    }

    override public fun toJson(writer: JsonWriter, value_: DeclarationCodeResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("codeDescription")
        stringAdapter.toJson(writer, value_.codeDescription)
        writer.name("codeId")
        intAdapter.toJson(writer, value_.codeId)
        writer.endObject()
    }
}
