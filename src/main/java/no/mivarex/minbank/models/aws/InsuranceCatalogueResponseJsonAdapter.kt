/*
 * Converts InsuranceCatalogueResponse to and from a JSON object with eight required keys. fromJson
 * matches each key by its index in options and decodes it with one of three adapters fetched from
 * Moshi at construction. It holds each value in a local and checks for absent keys only after the
 * object closes. toJson writes all eight keys back in a fixed order through the same adapters.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class InsuranceCatalogueResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InsuranceCatalogueResponse>() {
    /**
     * Positions here are the indices selectName returns, so the list order must match the numbered
     * branches in fromJson or values land in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "icon",
            "subtitle",
            "eventName",
            "ssoPath",
            "fallbackUrl",
            "authenticationType",
        )

    /**
     * One String adapter decodes and encodes all six string fields; the id label is only passed to
     * the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val iconAdapter: JsonAdapter<Icon> =
        moshi.adapter(
            Icon::class.java,
            emptySet(),
            "icon",
        )

    private val authenticationTypeAdapter: JsonAdapter<InsuranceAuthType> =
        moshi.adapter(
            InsuranceAuthType::class.java,
            emptySet(),
            "authenticationType",
        )

    override fun fromJson(reader: JsonReader): InsuranceCatalogueResponse {
        var id: String? = null
        var title: String? = null
        var icon: Icon? = null
        var subtitle: String? = null
        var eventName: String? = null
        var ssoPath: String? = null
        var fallbackUrl: String? = null
        var authenticationType: InsuranceAuthType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated key overwrites its earlier value. Any
            // adapter result that is null throws here, before the absence checks run.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> icon = iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                3 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                4 -> eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName", "eventName", reader)
                5 -> ssoPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssoPath", "ssoPath", reader)
                6 -> fallbackUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fallbackUrl", "fallbackUrl", reader)
                7 -> authenticationType = authenticationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authenticationType", "authenticationType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it cannot match, so the name is skipped
                    // before its value, however deeply nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fields are checked in constructor order, so the error names the first absent one: an
        // object holding only id and icon fails on title.
        return InsuranceCatalogueResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            eventName = eventName ?: throw Util.missingProperty("eventName", "eventName", reader),
            ssoPath = ssoPath ?: throw Util.missingProperty("ssoPath", "ssoPath", reader),
            fallbackUrl = fallbackUrl ?: throw Util.missingProperty("fallbackUrl", "fallbackUrl", reader),
            authenticationType = authenticationType ?: throw Util.missingProperty("authenticationType", "authenticationType", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: InsuranceCatalogueResponse?,
    ) {
        // Every field of value is read below, so null is rejected; callers with nullable values
        // need the wrapping the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("eventName")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("ssoPath")
        stringAdapter.toJson(writer, value.ssoPath)
        writer.name("fallbackUrl")
        stringAdapter.toJson(writer, value.fallbackUrl)
        writer.name("authenticationType")
        authenticationTypeAdapter.toJson(writer, value.authenticationType)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(")
            append("InsuranceCatalogueResponse")
            append(')')
        }
}
