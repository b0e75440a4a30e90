/*
 * Reads and writes RemittanceInformationStructured as a JSON object that holds one required
 * string, kid. Names other than kid are skipped together with their values. A null kid fails
 * immediately, and an object without kid fails once its closing brace has been read.
 */
package no.mivarex.minbank.models.ciam

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class RemittanceInformationStructuredJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemittanceInformationStructured>() {
    private val options: JsonReader.Options = JsonReader.Options.of("kid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "kid")

    /**
     * The capacity of 53 matches the result's length: 21 prefix characters, 31 for the class name
     * and one closing parenthesis.
     */
    public override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("RemittanceInformationStructured").append(')') }

    public override fun fromJson(reader: JsonReader): RemittanceInformationStructured {
        var kid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for kid and -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> kid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kid", "kid", reader)
                else -> {
                }
            }
        }
        reader.endObject()
        return RemittanceInformationStructured(
            kid = kid ?: throw Util.missingProperty("kid", "kid", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: RemittanceInformationStructured?): Unit {
        // A null value throws instead of being written as JSON null.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kid")
        stringAdapter.toJson(writer, `value`.kid)
        writer.endObject()
    }
}
