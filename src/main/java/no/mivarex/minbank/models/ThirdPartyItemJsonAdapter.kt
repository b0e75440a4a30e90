/*
 * Converts ThirdPartyItem to and from a JSON object with the keys project, description, url and
 * licenses. fromJson reads the keys in any order into nullable locals and skips unknown keys. It
 * builds the item only after the object closes and throws if project or licenses is null or
 * missing, while description and url may be absent or null. toJson writes all four keys, nulls
 * included, and both directions use value adapters taken from Moshi once at construction.
 */
package no.mivarex.minbank.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ThirdPartyItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThirdPartyItem>() {
    /**
     * The key order here fixes what selectName returns: 0 project, 1 description, 2 url, 3
     * licenses, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("project",
        "description", "url", "licenses")

    private val projectAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "project")

    /**
     * Shared by description and url, both of which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "description")

    /**
     * Built from a parameterized List type, so each element object is read and written through the
     * ThirdPartyLicenses adapter.
     */
    private val licensesAdapter: JsonAdapter<List<ThirdPartyLicenses>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ThirdPartyLicenses::class.java), emptySet(), "licenses")

    override fun toString(): String =
        StringBuilder(36)
            .append("GeneratedJsonAdapter(").append("ThirdPartyItem").append(')').toString()

    override fun fromJson(reader: JsonReader): ThirdPartyItem {
        var projectField: String? = null
        var descriptionField: String? = null
        var urlField: String? = null
        var licensesField: List<ThirdPartyLicenses>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for project throws here at once, not at the
                // missing-property check below.
                0 -> projectField = projectAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("project", "project", reader)
                1 -> descriptionField = nullableStringAdapter.fromJson(reader)
                2 -> urlField = nullableStringAdapter.fromJson(reader)
                3 -> licensesField = licensesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("licenses", "licenses", reader)
                -1 -> {
                    // For an unknown key, skipping both the name and its value keeps the reader on
                    // the next key; an extra "version" field, for example, is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value wins; a key never seen leaves its local null,
        // which throws for project and licenses only.
        return ThirdPartyItem(
            project = projectField ?: throw Util.missingProperty("project", "project", reader),
            description = descriptionField,
            url = urlField,
            licenses = licensesField ?: throw Util.missingProperty("licenses",
                "licenses", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThirdPartyItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("project")
        projectAdapter.toJson(writer, value_.project)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("licenses")
        licensesAdapter.toJson(writer, value_.licenses)
        writer.endObject()
    }
}
