/*
 * Serialises SavingAccountsResponse as a JSON object with totalAmount and accounts, and parses it
 * back. totalAmount is delegated to a MoneyResponse adapter and accounts to a List adapter over
 * SavingAccountResponse, both fetched from Moshi once at construction. Parsing accepts either key
 * order, ignores unknown keys, and fails unless both are present and non-null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import no.mivarex.common.data.entity.response.MoneyResponse

import com.squareup.moshi.internal.Util

class SavingAccountsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavingAccountsResponse>() {
    /**
     * selectName yields 0 for totalAmount, 1 for accounts and -1 otherwise, matching the branches
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("totalAmount", "accounts")
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "totalAmount")
    /**
     * The parameterized List type lets Moshi build an adapter that converts every element with the
     * adapter it has for SavingAccountResponse.
     */
    private val accountsAdapter: JsonAdapter<List<SavingAccountResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SavingAccountResponse::class.java
        ), emptySet(), "accounts"
    )

    override fun toJson(writer: JsonWriter, value: SavingAccountsResponse?) {
        // Null input throws rather than writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalAmount")
        moneyResponseAdapter.toJson(writer, value.totalAmount)
        writer.name("accounts")
        accountsAdapter.toJson(writer, value.accounts)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SavingAccountsResponse {
        reader.beginObject()
        var totalAmount: MoneyResponse? = null
        var accounts: List<SavingAccountResponse>? = null
        while (reader.hasNext()) {
            // A JSON null for either key throws unexpectedNull immediately, a repeated key
            // replaces the earlier value, and unknown keys are skipped by name and value.
            when (reader.selectName(options)) {
                0 -> totalAmount = moneyResponseAdapter.fromJson(reader)
                    ?: throw (Util.unexpectedNull(
                        "totalAmount",
                        "totalAmount",
                        reader
                    ))
                1 -> accounts = accountsAdapter.fromJson(reader)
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
        // Absent keys throw missingProperty in argument order, so input with only accounts reports
        // totalAmount.
        return SavingAccountsResponse(
            totalAmount = totalAmount
                ?: throw (Util.missingProperty(
                    "totalAmount",
                    "totalAmount",
                    reader
                )),
            accounts = accounts ?: throw (Util.missingProperty(
                "accounts",
                "accounts",
                reader
            ))
        )
    }

    public override fun toString(): String {
        // 44 is 21 for the prefix, 22 for the class name and 1 for the parenthesis, the exact
        // label length.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("SavingAccountsResponse").append(')')
        }
    }

}
