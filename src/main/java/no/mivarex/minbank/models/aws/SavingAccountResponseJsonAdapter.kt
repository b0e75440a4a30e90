/*
 * Maps SavingAccountResponse to a JSON object of eight members and back. Six string members share
 * one String adapter, while displayBalance and category go to adapters for MoneyResponse and
 * AccountCategory, all fetched from Moshi when this adapter is built. toJson writes the members in
 * a fixed order; fromJson accepts them in any order, skips keys it does not know, and requires all
 * eight to be present and non-null before constructing the result.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.common.data.entity.type.account.AccountCategory

import com.squareup.moshi.internal.Util

class SavingAccountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavingAccountResponse>() {
    /**
     * Position in this list is the number selectName returns in fromJson, 0 for accountIdentifier
     * up to 7 for providerType, so reordering it means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "accountIdentifier",
            "accountNumber",
            "displayName",
            "displayBalance",
            "productType",
            "category",
            "providerId",
            "providerType"
        )
    /**
     * One adapter serves all six String properties, even though it is requested under the
     * accountIdentifier name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "accountIdentifier"
    )
    /**
     * How a MoneyResponse or AccountCategory looks in JSON is decided by these child adapters, not
     * by this class.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "displayBalance")
    private val accountCategoryAdapter: JsonAdapter<AccountCategory> =
        moshi.adapter(AccountCategory::class.java, emptySet(), "category")

    override fun toJson(writer: JsonWriter, value: SavingAccountResponse?) {
        // A null value throws instead of producing JSON null; wrap the adapter with nullSafe()
        // where null must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Members are always emitted in the order listed in options, whatever order they were read
        // in.
        writer.beginObject()
        writer.name("accountIdentifier")
        stringAdapter.toJson(writer, value.accountIdentifier)
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value.accountNumber)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("displayBalance")
        moneyResponseAdapter.toJson(writer, value.displayBalance)
        writer.name("productType")
        stringAdapter.toJson(writer, value.productType)
        writer.name("category")
        accountCategoryAdapter.toJson(writer, value.category)
        writer.name("providerId")
        stringAdapter.toJson(writer, value.providerId)
        writer.name("providerType")
        stringAdapter.toJson(writer, value.providerType)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SavingAccountResponse {
        reader.beginObject()
        // Each local stays null until its key is read, which is how the end of the method tells an
        // absent key from a present one.
        var accountIdentifier: String? = null
        var accountNumber: String? = null
        var displayName: String? = null
        var displayBalance: MoneyResponse? = null
        var productType: String? = null
        var category: AccountCategory? = null
        var providerId: String? = null
        var providerType: String? = null
        while (reader.hasNext()) {
            // For a known key the matching child adapter reads the value; an explicit JSON null
            // throws unexpectedNull at once, and a duplicate key simply overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> accountIdentifier = stringAdapter.fromJson(reader)
                    ?: throw (Util.unexpectedNull(
                        "accountIdentifier",
                        "accountIdentifier",
                        reader
                    ))
                1 -> accountNumber = stringAdapter.fromJson(reader)
                    ?: throw (Util.unexpectedNull(
                        "accountNumber",
                        "accountNumber",
                        reader
                    ))
                2 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw (Util.unexpectedNull(
                        "displayName",
                        "displayName",
                        reader
                    ))
                3 -> displayBalance = moneyResponseAdapter.fromJson(reader)
                    ?: throw (Util.unexpectedNull(
                        "displayBalance",
                        "displayBalance",
                        reader
                    ))
                4 -> productType = stringAdapter.fromJson(reader)
                    ?: throw (Util.unexpectedNull(
                        "productType",
                        "productType",
                        reader
                    ))
                5 -> category = accountCategoryAdapter.fromJson(reader)
                    ?: throw (Util.unexpectedNull(
                        "category",
                        "category",
                        reader
                    ))
                6 -> providerId = stringAdapter.fromJson(reader)
                    ?: throw (Util.unexpectedNull(
                        "providerId",
                        "providerId",
                        reader
                    ))
                7 -> providerType = stringAdapter.fromJson(reader)
                    ?: throw (Util.unexpectedNull(
                        "providerType",
                        "providerType",
                        reader
                    ))
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName and then skipValue
                    // are both needed to move past the whole member, nested objects and arrays
                    // included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws missingProperty; arguments are checked in parameter order, so
        // input holding only displayName reports accountIdentifier as missing, not any later
        // property.
        return SavingAccountResponse(
            accountIdentifier = accountIdentifier
                ?: throw (Util.missingProperty(
                    "accountIdentifier",
                    "accountIdentifier",
                    reader
                )),
            accountNumber = accountNumber
                ?: throw (Util.missingProperty(
                    "accountNumber",
                    "accountNumber",
                    reader
                )),
            displayName = displayName
                ?: throw (Util.missingProperty(
                    "displayName",
                    "displayName",
                    reader
                )),
            displayBalance = displayBalance
                ?: throw (Util.missingProperty(
                    "displayBalance",
                    "displayBalance",
                    reader
                )),
            productType = productType ?: throw (Util.missingProperty(
                "productType",
                "productType",
                reader
            )),
            category = category ?: throw (Util.missingProperty(
                "category",
                "category",
                reader
            )),
            providerId = providerId ?: throw (Util.missingProperty(
                "providerId",
                "providerId",
                reader
            )),
            providerType = providerType
                ?: throw (Util.missingProperty(
                    "providerType",
                    "providerType",
                    reader
                ))
        )
    }

    public override fun toString(): String {
        // 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the closing
        // parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("SavingAccountResponse").append(')')
        }
    }

}
