/*
 * Reads and writes AccountInfo.AccountState.Failed as a JSON object with a single required code
 * string. fromJson ignores unknown names and throws when code is null or absent. toJson writes
 * only code.
 */
package no.mivarex.feature.widget.balance.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AccountInfo_AccountState_FailedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountInfo.AccountState.Failed>() {
    /**
     * The status string of Failed is not listed, so it is neither read nor written, and the
     * constructor supplies it instead.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): AccountInfo.AccountState.Failed {
        var code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any name other than code is discarded along with its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent code fails only here, after the whole object has been consumed.
        return AccountInfo.AccountState.Failed(
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

        override fun toJson(writer: JsonWriter, value: AccountInfo.AccountState.Failed?) {
            // Null is refused outright, so callers writing an optional Failed must wrap this
            // adapter with nullSafe.
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            writer.beginObject()
            writer.name("code")
            stringAdapter.toJson(writer, value.code)
            writer.endObject()
        }

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("AccountInfo.AccountState.Failed").append(')')
        }
}
