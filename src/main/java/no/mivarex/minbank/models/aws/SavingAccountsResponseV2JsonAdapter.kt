/*
 * Converts SavingAccountsResponseV2 to and from a JSON object with three required keys: a money
 * total and two lists. Each key is handed to a child adapter obtained once from the Moshi
 * instance, so nested money and account objects are parsed by their own adapters. fromJson accepts
 * keys in any order, skips unknown ones and fails if a required key is missing or null; toJson
 * writes the three keys in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class SavingAccountsResponseV2JsonAdapter(moshi: Moshi) : JsonAdapter<SavingAccountsResponseV2>() {
    /**
     * The position of each name fixes its branch in fromJson: index 0 is totalAmount, 1 is
     * accounts and 2 is askCashAccounts.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalAmount",
            "accounts",
            "askCashAccounts")

    private val totalAmountAdapter: JsonAdapter<MoneyResponse> =
            moshi.adapter(MoneyResponse::class.java, emptySet(), "totalAmount")

    /**
     * The parameterized List type makes Moshi return a list adapter whose elements go through the
     * SavingAccountResponse adapter.
     */
    private val accountsAdapter: JsonAdapter<List<SavingAccountResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SavingAccountResponse::class.java), emptySet(), "accounts")

    private val askCashAccountsAdapter: JsonAdapter<List<SavingsAskCashAccounts>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SavingsAskCashAccounts::class.java),
                    emptySet(), "askCashAccounts")

    override fun toString(): String =
            "GeneratedJsonAdapter(${"SavingAccountsResponseV2"})"

    override fun fromJson(reader: JsonReader): SavingAccountsResponseV2 {
        reader.beginObject()
        var totalAmount: MoneyResponse? = null
        var accounts: List<SavingAccountResponse>? = null
        var askCashAccounts: List<SavingsAskCashAccounts>? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for a key not in options;
            // a repeated key is read again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> totalAmount = totalAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                1 -> accounts = accountsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accounts", "accounts", reader)
                2 -> askCashAccounts = askCashAccountsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("askCashAccounts", "askCashAccounts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects included, so the loop
                    // resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and throws here, while an explicit
        // JSON null has already thrown inside the loop.
        return SavingAccountsResponseV2(
                totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
                accounts ?: throw Util.missingProperty("accounts", "accounts", reader),
                askCashAccounts ?: throw Util.missingProperty("askCashAccounts", "askCashAccounts",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SavingAccountsResponseV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalAmount")
        totalAmountAdapter.toJson(writer, value.totalAmount)
        writer.name("accounts")
        accountsAdapter.toJson(writer, value.accounts)
        writer.name("askCashAccounts")
        askCashAccountsAdapter.toJson(writer, value.askCashAccounts)
        writer.endObject()
    }
}
