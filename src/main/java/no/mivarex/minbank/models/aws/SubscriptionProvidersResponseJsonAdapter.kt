/*
 * Reads and writes SubscriptionProvidersResponse as a JSON object with two required string keys,
 * using Moshi. fromJson matches each key against options by index and skips unknown keys. It
 * throws if either key is null or absent. toJson writes both keys in one fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class SubscriptionProvidersResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionProvidersResponse>() {
    /**
     * Each name's position in this list is the selectName result matched in fromJson, so this
     * order must stay in step with the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "logoAccessKey",
        "subscriptionText"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "logoAccessKey"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SubscriptionProvidersResponse {
        reader.beginObject()
        var logoAccessKey: String? = null
        var subscriptionText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null value throws unexpectedNull here, which is a different error from
                // missingProperty for an absent key.
                0 -> logoAccessKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "logoAccessKey", "logoAccessKey", reader
                )
                1 -> subscriptionText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subscriptionText", "subscriptionText", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (logoAccessKey == null) {
            throw Util.missingProperty("logoAccessKey", "logoAccessKey", reader)
        }
        if (subscriptionText == null) {
            throw Util.missingProperty("subscriptionText", "subscriptionText", reader)
        }
        return SubscriptionProvidersResponse(logoAccessKey, subscriptionText)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, response: SubscriptionProvidersResponse?) {
        // A null input throws instead of writing JSON null, so callers must wrap the adapter with
        // nullSafe() to handle nullable values.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logoAccessKey")
        stringAdapter.toJson(writer, response.logoAccessKey)
        writer.name("subscriptionText")
        stringAdapter.toJson(writer, response.subscriptionText)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 51 equals the length of the built text: 21 for the prefix, 29 for the class
        // name and 1 for the closing parenthesis.
        val sb = StringBuilder(51)
        sb.append("GeneratedJsonAdapter(").append("SubscriptionProvidersResponse").append(')')
        return sb.toString()
    }
}
