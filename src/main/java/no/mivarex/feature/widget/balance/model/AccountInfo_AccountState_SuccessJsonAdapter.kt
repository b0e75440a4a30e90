/*
 * Converts the Success state to and from a JSON object whose only field, accounts, holds a list of
 * AccountData. Turning the list itself into JSON and back is handed to an adapter that Moshi
 * resolves for List<AccountData>. This class handles only the surrounding object, unknown keys and
 * the null and missing-field checks.
 */
package no.mivarex.feature.widget.balance.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AccountInfo_AccountState_SuccessJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountInfo.AccountState.Success>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accounts")
    /**
     * Resolved once at construction and reused for every read and write.
     */
    private val accountsAdapter: JsonAdapter<List<AccountInfo.AccountData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AccountInfo.AccountData::class.java), emptySet(), "accounts")


    override fun toJson(writer: JsonWriter, value: AccountInfo.AccountState.Success?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        accountsAdapter.toJson(writer, value.accounts)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AccountInfo.AccountState.Success {
        var accounts: List<AccountInfo.AccountData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds null fails here, while the object is still being
                // read, rather than being treated as absent.
                0 -> accounts = accountsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("accounts", "accounts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails only after the whole object has been read. If the key appears twice,
        // the last value wins.
        return AccountInfo.AccountState.Success(
            accounts = accounts ?: throw Util.missingProperty("accounts", "accounts", reader),
         )
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("AccountInfo.AccountState.Success").append(')')
    }
}
