/*
 * Reads and writes SpendingConfigResponse as a JSON object with accounts, defaultTimeFrame and
 * status. accounts and status are required and must not be null, while defaultTimeFrame may be
 * absent or null and then stays null. fromJson collects values key by key and skips unknown keys.
 * It checks for missing required keys only after the object is closed. toJson always writes all
 * three keys in the same order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpendingConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SpendingConfigResponse>() {
    /**
     * Positions 0, 1 and 2 correspond to the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("accounts", "defaultTimeFrame", "status")
    private val accountsAdapter: JsonAdapter<List<SpendingConfigAccount>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SpendingConfigAccount::class.java
        ), emptySet(), "accounts"
    )

    override fun fromJson(reader: JsonReader): SpendingConfigResponse? {
        reader.beginObject()
        var accounts: List<SpendingConfigAccount>? = null
        var defaultTimeFrame: SpendingTimeFrame? = null
        var status: SpendingStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accounts = accountsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accounts", "accounts", reader
                )
                // There is no null check here, so a JSON null and a missing key both leave
                // defaultTimeFrame null, which the constructor accepts.
                1 -> defaultTimeFrame = defaultTimeFrameAdapter.fromJson(reader)
                2 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status", "status", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys such as "extra":{"a":[1,2]} are consumed whole, so reading
                    // continues at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both accounts and status are missing, only accounts is reported, because it is
        // checked first.
        return if (accounts == null) {
            throw Util.missingProperty("accounts", "accounts", reader)
        } else if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        } else {
            SpendingConfigResponse(accounts, defaultTimeFrame, status)
        }
    }

    override fun toJson(writer: JsonWriter, value: SpendingConfigResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        accountsAdapter.toJson(writer, value.accounts)
        // The key is written even when defaultTimeFrame is null; what appears for it depends on
        // the timeframe adapter and the writer's settings.
        writer.name("defaultTimeFrame")
        defaultTimeFrameAdapter.toJson(writer, value.defaultTimeFrame)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SpendingConfigResponse" + ")"
    }

    private val defaultTimeFrameAdapter: JsonAdapter<SpendingTimeFrame?> = moshi.adapter(
        SpendingTimeFrame::class.java, emptySet(), "defaultTimeFrame"
    )

    /**
     * Like defaultTimeFrameAdapter, this is initialised at construction despite its position after
     * the methods.
     */
    private val statusAdapter: JsonAdapter<SpendingStatus> = moshi.adapter(
        SpendingStatus::class.java, emptySet(), "status"
    )
}
