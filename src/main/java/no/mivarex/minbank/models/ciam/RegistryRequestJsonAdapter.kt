/*
 * Converts RegistryRequest objects to and from JSON objects that hold four required string fields,
 * using Moshi's streaming reader and writer. fromJson collects each field into a local variable as
 * its name arrives and builds the object only after the closing brace, so the order of fields in
 * the input does not matter. toJson always writes the four fields in one fixed order.
 */
package no.mivarex.minbank.models.ciam

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class RegistryRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistryRequest>() {
    /**
     * Each name's position in this list is the index selectName returns, so the numbered branches
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("platform", "application",
            "appDeviceId", "customerUuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "platform")

    /**
     * The capacity of 37 is the exact length of the result: 21 characters of prefix, 15 for the
     * class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("RegistryRequest").append(')') }

    public override fun fromJson(reader: JsonReader): RegistryRequest {
        var platform: String? = null
        var application: String? = null
        var appDeviceId: String? = null
        var customerUuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any field fails at once instead of leaving the field unset, and
                // a repeated name overwrites the earlier value.
                0 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                1 -> application = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("application", "application", reader)
                2 -> appDeviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appDeviceId", "appDeviceId", reader)
                3 -> customerUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerUuid", "customerUuid", reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // If a field never appeared in the object, construction fails and the error names that
        // missing property.
        return RegistryRequest(
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            application = application ?: throw Util.missingProperty("application", "application", reader),
            appDeviceId = appDeviceId ?: throw Util.missingProperty("appDeviceId", "appDeviceId", reader),
            customerUuid = customerUuid ?: throw Util.missingProperty("customerUuid", "customerUuid", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: RegistryRequest?): Unit {
        // A null value throws here instead of being written as JSON null, so callers that need
        // null output must use the nullSafe wrapper.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platform")
        stringAdapter.toJson(writer, `value`.platform)
        writer.name("application")
        stringAdapter.toJson(writer, `value`.application)
        writer.name("appDeviceId")
        stringAdapter.toJson(writer, `value`.appDeviceId)
        writer.name("customerUuid")
        stringAdapter.toJson(writer, `value`.customerUuid)
        writer.endObject()
    }
}
