/*
 * Converts ThirdPartyLicenses to and from a JSON object with the keys license and license_url,
 * both required non-null strings. fromJson collects the values in any key order and skips unknown
 * keys. Once the object ends, it throws if either value is null or absent. toJson always writes
 * both keys.
 */
package no.mivarex.minbank.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThirdPartyLicensesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThirdPartyLicenses>() {
    /**
     * Index 0 is license and index 1 is license_url; the JSON key differs from the licenseUrl
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("license",
        "license_url")

    /**
     * One non-null String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "license")

    override fun toString(): String =
        StringBuilder(40)
            .append("GeneratedJsonAdapter(").append("ThirdPartyLicenses").append(')').toString()

    override fun fromJson(reader: JsonReader): ThirdPartyLicenses {
        var licenseField: String? = null
        var licenseUrlField: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> licenseField = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("license", "license", reader)
                // Errors name both the Kotlin property and the JSON key, so messages show
                // licenseUrl alongside license_url.
                1 -> licenseUrlField = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("licenseUrl", "license_url", reader)
                -1 -> {
                    // Skipping the name and then the value leaves the reader positioned at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ThirdPartyLicenses(
            license = licenseField ?: throw Util.missingProperty("license", "license", reader),
            licenseUrl = licenseUrlField ?: throw Util.missingProperty("licenseUrl", "license_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThirdPartyLicenses?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license")
        stringAdapter.toJson(writer, value_.license)
        writer.name("license_url")
        stringAdapter.toJson(writer, value_.licenseUrl)
        writer.endObject()
    }
}
