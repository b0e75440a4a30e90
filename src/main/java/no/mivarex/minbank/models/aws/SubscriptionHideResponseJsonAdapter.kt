/*
 * Reads and writes SubscriptionHideResponse as a JSON object with three string keys, using Moshi.
 * fromJson scans the object's keys once and maps each one to a slot by its index in options. It
 * builds the result only after checking that all three keys were seen. toJson writes the same
 * three keys in a fixed order. One string adapter, taken from the Moshi instance when the adapter
 * is built, handles every field.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class SubscriptionHideResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionHideResponse>() {
    /**
     * fromJson's when branches 0, 1 and 2 depend on the order of these names, so reordering the
     * names means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accountIdentifier",
        "hideReason",
        "subscriptionId"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "accountIdentifier"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SubscriptionHideResponse {
        reader.beginObject()
        var accountIdentifier: String? = null
        var hideReason: String? = null
        var subscriptionId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, so a null value and an absent key
                // raise different errors.
                0 -> accountIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accountIdentifier", "accountIdentifier", reader
                )
                1 -> hideReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hideReason", "hideReason", reader
                )
                2 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subscriptionId", "subscriptionId", reader
                )
                -1 -> {
                    // selectName returns -1 without consuming an unknown key, so both the name and
                    // its value are skipped, for example "extra": {...}.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites the earlier value, so only keys that never appeared fail these
        // checks.
        if (accountIdentifier == null) {
            throw Util.missingProperty("accountIdentifier", "accountIdentifier", reader)
        }
        if (hideReason == null) {
            throw Util.missingProperty("hideReason", "hideReason", reader)
        }
        if (subscriptionId == null) {
            throw Util.missingProperty("subscriptionId", "subscriptionId", reader)
        }
        return SubscriptionHideResponse(accountIdentifier, hideReason, subscriptionId)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, response: SubscriptionHideResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountIdentifier")
        stringAdapter.toJson(writer, response.accountIdentifier)
        writer.name("hideReason")
        stringAdapter.toJson(writer, response.hideReason)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, response.subscriptionId)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 46 is the exact length of the result: 21 characters of prefix, 24 of class name
        // and 1 closing parenthesis.
        val sb = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(").append("SubscriptionHideResponse").append(')')
        return sb.toString()
    }
}
