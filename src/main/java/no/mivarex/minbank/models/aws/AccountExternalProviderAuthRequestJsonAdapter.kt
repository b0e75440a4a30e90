/*
 * Reads and writes AccountExternalProviderAuthRequest as JSON through Moshi, using one String
 * adapter for both fields. fromJson matches names against a two-entry option list and skips any
 * others. It requires both fields to be present and non-null. writeValue emits providerId, then
 * authCode.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AccountExternalProviderAuthRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountExternalProviderAuthRequest>() {

    /**
     * selectName returns 0 for providerId and 1 for authCode, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("providerId", "authCode")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "providerId")

    override fun toJson(writer: JsonWriter, value: AccountExternalProviderAuthRequest?) =
        writeValue(writer, value)

    override fun fromJson(reader: JsonReader): AccountExternalProviderAuthRequest {
        reader.beginObject()
        var providerId: String? = null
        var authCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their whole values are skipped, so extra fields from the
                    // sender do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The value is checked before it is stored, so providerId never holds a null
                    // read from JSON.
                    val value: String? = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull(
                            "providerId",
                            "providerId",
                            reader
                        )
                    }
                    providerId = value
                }

                1 -> {
                    val value: String? = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull(
                            "authCode",
                            "authCode",
                            reader
                        )
                    }
                    authCode = value
                }
            }
        }
        reader.endObject()

        // Absence is reported here. For example, an object with only providerId gets through the
        // loop with authCode null, and missingProperty is thrown naming authCode.
        return AccountExternalProviderAuthRequest(
            providerId = providerId ?: throw Util.missingProperty(
                "providerId",
                "providerId",
                reader
            ),
            authCode = authCode ?: throw Util.missingProperty("authCode", "authCode", reader)
        )
    }

    /**
     * Writes [value_] as an object with the fields "providerId" and "authCode".
     */
    fun writeValue(writer: JsonWriter, value_: AccountExternalProviderAuthRequest?) {
        // Callers that need null written as JSON null must wrap the adapter with nullSafe, as the
        // message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("providerId")
        stringAdapter.toJson(writer, value_.providerId)
        writer.name("authCode")
        stringAdapter.toJson(writer, value_.authCode)

        writer.endObject()
    }

    /**
     * 56 is 21 characters of "GeneratedJsonAdapter(", 34 of the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        StringBuilder(56)
            .append("GeneratedJsonAdapter(")
            .append("AccountExternalProviderAuthRequest")
            .append(')')
            .toString()
}
