/*
 * Converts CidDetails to and from JSON with one delegate adapter per field, both fetched from
 * Moshi when the adapter is built. fromJson gathers the two fields in any order and builds the
 * object only once the closing brace is read. writeCidDetails writes the fields back in a fixed
 * order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CidDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<CidDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cidValidation", "cidLength")

    private val cidValidationAdapter: JsonAdapter<CidValidation> = moshi.adapter(
        CidValidation::class.java,
        emptySet(), "cidValidation")
    /**
     * Int::class.java is the primitive int class, which matches the non-null cidLength property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "cidLength")

    /**
     * Both fields are required. An explicit null throws unexpectedNull inside the loop, an absent
     * field throws missingProperty after it, and a key seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CidDetails {
        reader.beginObject()
        var cidValidation: CidValidation? = null
        var cidLength: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cidValidation = cidValidationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cidValidation", "cidValidation", reader
                )
                1 -> cidLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cidLength", "cidLength", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CidDetails(
            cidValidation = cidValidation ?: throw Util.missingProperty(
                "cidValidation", "cidValidation", reader
            ),
            cidLength = cidLength ?: throw Util.missingProperty("cidLength", "cidLength", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CidDetails?) {
        writeCidDetails(writer, value)
    }

    /**
     * A null value throws NullPointerException instead of being written as JSON null.
     */
    fun writeCidDetails(writer: JsonWriter, value: CidDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cidValidation")
        cidValidationAdapter.toJson(writer, value.cidValidation)
        writer.name("cidLength")
        intAdapter.toJson(writer, value.cidLength)
        writer.endObject()
    }

    /**
     * Fixed label naming the adapter's target type for logs and errors.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CidDetails)"
    }
}
