/*
 * Converts SavingsAskCashAccounts to and from a JSON object with six required keys: five strings
 * and one money balance. One shared string adapter handles all five string keys, and a separate
 * adapter handles the balance object. Parsing accepts any key order and skips unknown keys but
 * rejects null or absent values; writing emits all six keys in declared order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class SavingsAskCashAccountsJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsAskCashAccounts>() {
    /**
     * Index order here fixes the when branches in fromJson, from 0 for subAccountIdentifier
     * through 5 for displayName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subAccountIdentifier",
            "subAccountId",
            "subAccountDisplayName",
            "displayBalance",
            "accountId",
            "displayName")

    /**
     * This adapter is labelled with subAccountIdentifier for error messages, but it also reads and
     * writes subAccountId, subAccountDisplayName, accountId and displayName.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "subAccountIdentifier")

    private val displayBalanceAdapter: JsonAdapter<MoneyResponse> =
            moshi.adapter(MoneyResponse::class.java, emptySet(), "displayBalance")

    override fun toString(): String =
            "GeneratedJsonAdapter(${"SavingsAskCashAccounts"})"

    /**
     * The reader must be positioned at the start of an object; beginObject throws otherwise, so a
     * JSON array or string in place of an account fails before any field is read.
     */
    override fun fromJson(reader: JsonReader): SavingsAskCashAccounts {
        reader.beginObject()
        var subAccountIdentifier: String? = null
        var subAccountId: String? = null
        var subAccountDisplayName: String? = null
        var displayBalance: MoneyResponse? = null
        var accountId: String? = null
        var displayName: String? = null
        while (reader.hasNext()) {
            // For example, in {"accountId":"a","extra":1} the key extra yields -1 and is skipped,
            // while accountId yields 4 and fills that local.
            when (reader.selectName(options)) {
                // An empty string is accepted as a value; only JSON null is rejected here.
                0 -> subAccountIdentifier = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subAccountIdentifier", "subAccountIdentifier",
                                reader)
                1 -> subAccountId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subAccountId", "subAccountId", reader)
                2 -> subAccountDisplayName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subAccountDisplayName",
                                "subAccountDisplayName", reader)
                3 -> displayBalance = displayBalanceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayBalance", "displayBalance", reader)
                4 -> accountId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accountId", "accountId", reader)
                5 -> displayName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The locals are checked in constructor order, so when several keys are missing the error
        // names the first of them, subAccountIdentifier before the others.
        return SavingsAskCashAccounts(
                subAccountIdentifier
                        ?: throw Util.missingProperty("subAccountIdentifier", "subAccountIdentifier",
                                reader),
                subAccountId
                        ?: throw Util.missingProperty("subAccountId", "subAccountId", reader),
                subAccountDisplayName
                        ?: throw Util.missingProperty("subAccountDisplayName", "subAccountDisplayName",
                                reader),
                displayBalance
                        ?: throw Util.missingProperty("displayBalance", "displayBalance", reader),
                accountId
                        ?: throw Util.missingProperty("accountId", "accountId", reader),
                displayName
                        ?: throw Util.missingProperty("displayName", "displayName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SavingsAskCashAccounts?) {
        // Writing null is left to a nullSafe() wrapper; this adapter itself writes only non-null
        // accounts.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is fixed by these calls, not by the order in which keys arrived in
        // fromJson.
        writer.beginObject()
        writer.name("subAccountIdentifier")
        stringAdapter.toJson(writer, value.subAccountIdentifier)
        writer.name("subAccountId")
        stringAdapter.toJson(writer, value.subAccountId)
        writer.name("subAccountDisplayName")
        stringAdapter.toJson(writer, value.subAccountDisplayName)
        writer.name("displayBalance")
        displayBalanceAdapter.toJson(writer, value.displayBalance)
        writer.name("accountId")
        stringAdapter.toJson(writer, value.accountId)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }
}
