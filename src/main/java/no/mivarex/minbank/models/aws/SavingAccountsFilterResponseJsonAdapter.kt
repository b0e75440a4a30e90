/*
 * Reads and writes SavingAccountsFilterResponse as a JSON object whose single accounts member is
 * an array. The array goes through a List adapter that Moshi builds for
 * SavingAccountFilterResponse elements, so each element is converted by whatever adapter Moshi
 * supplies for that type.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SavingAccountsFilterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavingAccountsFilterResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accounts")
    /**
     * Types.newParameterizedType builds List<SavingAccountFilterResponse> at runtime, since a
     * Class literal alone cannot carry the element type.
     */
    private val accountsAdapter: JsonAdapter<List<SavingAccountFilterResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SavingAccountFilterResponse::class.java
        ), emptySet(), "accounts"
    )

    override fun toJson(writer: JsonWriter, value: SavingAccountsFilterResponse?) {
        // Null is rejected; nullSafe() is needed to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        accountsAdapter.toJson(writer, value.accounts)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SavingAccountsFilterResponse {
        reader.beginObject()
        var accounts: List<SavingAccountFilterResponse>? = null
        while (reader.hasNext()) {
            // Only accounts is recognised: other keys are skipped, a JSON null throws, and an
            // empty array gives an empty list rather than an error.
            when (reader.selectName(options)) {
                0 -> accounts = accountsAdapter.fromJson(reader)
                    ?: throw (Util.unexpectedNull(
                        "accounts",
                        "accounts",
                        reader
                    ))
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input {} ends with accounts still null and throws missingProperty.
        return SavingAccountsFilterResponse(
            accounts = accounts ?: throw (Util.missingProperty(
                "accounts",
                "accounts",
                reader
            ))
        )
    }

    public override fun toString(): String {
        // 50 is 21 for the prefix, 28 for the class name and 1 for the parenthesis, the exact
        // label length.
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("SavingAccountsFilterResponse").append(')')
        }
    }

}
