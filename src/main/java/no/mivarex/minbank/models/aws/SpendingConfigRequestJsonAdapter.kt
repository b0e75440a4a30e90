/*
 * Converts SpendingConfigRequest to and from a JSON object with the keys accounts and
 * defaultTimeFrame, both required and non-null. fromJson matches each key against the options
 * table and hands its value to the list or string adapter. It builds the object only after the
 * closing brace. toJson writes the two keys in fixed order. Both delegate adapters are obtained
 * from the Moshi instance once, at construction.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpendingConfigRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SpendingConfigRequest>() {
    /**
     * Index order matters here: selectName returns 0 for accounts and 1 for defaultTimeFrame, and
     * the when branches in fromJson rely on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accounts", "defaultTimeFrame")
    private val accountsAdapter: JsonAdapter<List<SpendingConfigAccount>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SpendingConfigAccount::class.java
        ), emptySet(), "accounts"
    )

    override fun fromJson(reader: JsonReader): SpendingConfigRequest? {
        reader.beginObject()
        var accounts: List<SpendingConfigAccount>? = null
        var defaultTimeFrame: String? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accounts =
                    accountsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accounts", "accounts", reader
                    )
                // A JSON null here is rejected with unexpectedNull, even though the adapter's type
                // allows null.
                1 -> defaultTimeFrame =
                    defaultTimeFrameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "defaultTimeFrame", "defaultTimeFrame", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader on the next name; for
                    // example, {"accounts":[],"x":{"y":1},"defaultTimeFrame":"a"} ignores x
                    // entirely.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after the object closes, accounts first, so an empty
        // object {} is reported as missing accounts.
        return if (accounts == null) {
            throw Util.missingProperty("accounts", "accounts", reader)
        } else if (defaultTimeFrame == null) {
            throw Util.missingProperty("defaultTimeFrame", "defaultTimeFrame", reader)
        } else {
            SpendingConfigRequest(accounts, defaultTimeFrame)
        }
    }

    override fun toJson(writer: JsonWriter, value: SpendingConfigRequest?) {
        // Nullable values must go through nullSafe(), which handles null before this method is
        // reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        accountsAdapter.toJson(writer, value.accounts)
        writer.name("defaultTimeFrame")
        defaultTimeFrameAdapter.toJson(writer, value.defaultTimeFrame)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SpendingConfigRequest" + ")"
    }

    /**
     * Declared after the methods but still initialised in the constructor, so it is ready before
     * any fromJson or toJson call.
     */
    private val defaultTimeFrameAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "defaultTimeFrame"
    )
}
