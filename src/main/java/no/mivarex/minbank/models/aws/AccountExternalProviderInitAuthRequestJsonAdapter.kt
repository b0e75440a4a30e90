/*
 * Converts AccountExternalProviderInitAuthRequest to and from a JSON object with providerId and
 * clientRedirectUrl, both required non-null strings. fromJson collects the values in any key order
 * and ignores unknown keys, then checks for missing ones after endObject. toJson writes the two
 * keys in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountExternalProviderInitAuthRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AccountExternalProviderInitAuthRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("providerId", "clientRedirectUrl")

    /**
     * One String adapter serves both fields, as they share a type and carry no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "providerId")

    public override fun fromJson(reader: JsonReader): AccountExternalProviderInitAuthRequest {
        var providerId: String? = null
        var clientRedirectUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is providerId and 1 is clientRedirectUrl, following the order given to
            // Options.of.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    providerId = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("providerId", "providerId", reader)
                }
                1 -> {
                    clientRedirectUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clientRedirectUrl", "clientRedirectUrl", reader)
                }
            }
        }
        reader.endObject()
	    // A key absent from the object reaches here as null and throws missingProperty; for
	    // example {"providerId":"x"} fails on clientRedirectUrl.
	    return AccountExternalProviderInitAuthRequest(providerId = providerId ?: throw Util.missingProperty("providerId", "providerId", reader),
	                                                  clientRedirectUrl = clientRedirectUrl
                                                              ?: throw Util.missingProperty("clientRedirectUrl", "clientRedirectUrl", reader))
    }

    public override fun toJson(writer: JsonWriter, value: AccountExternalProviderInitAuthRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("providerId")
        stringAdapter.toJson(writer, value.providerId)
        writer.name("clientRedirectUrl")
        stringAdapter.toJson(writer, value.clientRedirectUrl)
        writer.endObject()
    }

    /**
     * Capacity 60 equals 21 prefix characters, 38 for the class name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(")
        append("AccountExternalProviderInitAuthRequest")
        append(')')
    }
}
