/*
 * Converts between SsoSamlTokenResponse and a JSON object with one string field, saml. Reading
 * fails unless saml is present and non-null, and other names are skipped. Writing goes from toJson
 * through writeResponse, which rejects a null response.
 */
package no.mivarex.common.data.entity.response.sso

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SsoSamlTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SsoSamlTokenResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("saml")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "saml")

    override fun toJson(writer: JsonWriter, value: SsoSamlTokenResponse?) {
        writeResponse(writer, value)
    }

    override fun fromJson(reader: JsonReader): SsoSamlTokenResponse {
        var saml: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "saml", the only entry in options, and -1 for any other
            // name. A repeated saml key keeps its last value.
            when (reader.selectName(options)) {
                0 -> saml = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("saml", "saml", reader)

                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent saml key leaves the local null, so the missingProperty exception is thrown
        // here, after the object has been closed.
        return SsoSamlTokenResponse(
            saml = saml ?: throw Util.missingProperty("saml", "saml", reader)
        )
    }

    fun writeResponse(writer: JsonWriter, response: SsoSamlTokenResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("saml")
        stringAdapter.toJson(writer, response.saml)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 42 is the exact output length: 21 characters of prefix, 20 of class name
        // and one closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("SsoSamlTokenResponse").append(')')
        }
    }
}
