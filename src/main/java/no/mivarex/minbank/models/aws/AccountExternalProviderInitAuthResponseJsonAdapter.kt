/*
 * Reads and writes AccountExternalProviderInitAuthResponse as a JSON object holding one required
 * string, authUrl. fromJson skips every other key and fails if authUrl is null or absent, and
 * toJson emits just that key.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountExternalProviderInitAuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountExternalProviderInitAuthResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("authUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "authUrl")

    public override fun fromJson(reader: JsonReader): AccountExternalProviderInitAuthResponse {
        var authUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only authUrl is matched, at index 0; any other key is skipped with its value, so
            // extra fields never cause an error.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authUrl", "authUrl", reader)
		}
            }
        }
        reader.endObject()
        return AccountExternalProviderInitAuthResponse(authUrl = authUrl
                                                               ?: throw Util.missingProperty("authUrl", "authUrl", reader))
    }

    public override fun toJson(writer: JsonWriter, value: AccountExternalProviderInitAuthResponse?) {
        // A null object is refused rather than written as JSON null; callers that need that must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authUrl")
        stringAdapter.toJson(writer, value.authUrl)
        writer.endObject()
    }

    /**
     * Capacity 61 is 21 prefix characters plus 39 for the class name plus the closing parenthesis.
     */
    public override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(")
        append("AccountExternalProviderInitAuthResponse")
        append(')')
    }
}
