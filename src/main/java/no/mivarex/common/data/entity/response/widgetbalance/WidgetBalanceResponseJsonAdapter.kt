/*
 * Maps WidgetBalanceResponse to and from a flat JSON object with seven named fields. fromJson
 * walks the object once and routes each name through the options table into a nullable local. It
 * then builds the response, throwing if a required field is missing or given as null; only
 * displayBalance may be absent or null. Unknown names are skipped. toJson delegates to
 * writeResponse, which writes all seven names in declaration order.
 */
package no.mivarex.common.data.entity.response.widgetbalance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.common.data.entity.type.account.AccountCategory
import com.squareup.moshi.internal.Util

class WidgetBalanceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WidgetBalanceResponse>() {

    /**
     * The position of each name here is the branch number used in fromJson, so reordering or
     * inserting a name must be matched in the when branches; for example "category" is index 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "userSortingOrder",
            "displayName",
            "accountType",
            "category",
            "displayBalance",
            "accountNumber",
            "id"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "userSortingOrder")

    /**
     * One string adapter serves displayName, accountType, accountNumber and id alike.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "displayName")

    private val categoryAdapter: JsonAdapter<AccountCategory> =
        moshi.adapter<AccountCategory>(
            AccountCategory::class.java,
            emptySet(),
            "category"
        )

    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter<MoneyResponse>(
            MoneyResponse::class.java,
            emptySet(),
            "displayBalance"
        )

    override fun toJson(writer: JsonWriter, value: WidgetBalanceResponse?) {
        writeResponse(writer, value)
    }

    override fun fromJson(reader: JsonReader): WidgetBalanceResponse {
        // Each local stays null until its name is read, which lets the final constructor call tell
        // a missing field from one that was set. A repeated name overwrites the earlier value.
        var userSortingOrder: Int? = null
        var displayName: String? = null
        var accountType: String? = null
        var category: AccountCategory? = null
        var displayBalance: MoneyResponse? = null
        var accountNumber: String? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userSortingOrder = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "userSortingOrder",
                        "userSortingOrder",
                        reader
                    )

                1 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "displayName", reader)

                2 -> accountType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accountType", "accountType", reader)

                3 -> category = categoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)

                // There is no null check here, so an explicit JSON null and an absent key both
                // leave displayBalance null.
                4 -> displayBalance = moneyResponseAdapter.fromJson(reader)

                5 -> accountNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accountNumber", "accountNumber", reader)

                6 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked in argument order, so with both displayName and id missing,
        // the error names displayName.
        return WidgetBalanceResponse(
            userSortingOrder = userSortingOrder
                ?: throw Util.missingProperty("userSortingOrder", "userSortingOrder", reader),
            displayName = displayName
                ?: throw Util.missingProperty("displayName", "displayName", reader),
            accountType = accountType
                ?: throw Util.missingProperty("accountType", "accountType", reader),
            category = category
                ?: throw Util.missingProperty("category", "category", reader),
            displayBalance = displayBalance,
            accountNumber = accountNumber
                ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
            id = id
                ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    fun writeResponse(writer: JsonWriter, response: WidgetBalanceResponse?) {
        // A null response is rejected before anything is written, so the writer is left untouched;
        // writing nulls needs the nullSafe wrapper the message names.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userSortingOrder")
        intAdapter.toJson(writer, response.userSortingOrder)
        writer.name("displayName")
        stringAdapter.toJson(writer, response.displayName)
        writer.name("accountType")
        stringAdapter.toJson(writer, response.accountType)
        writer.name("category")
        categoryAdapter.toJson(writer, response.category)
        // The displayBalance name is written even when the value is null, and that null is handed
        // to moneyResponseAdapter.
        writer.name("displayBalance")
        moneyResponseAdapter.toJson(writer, response.displayBalance)
        writer.name("accountNumber")
        stringAdapter.toJson(writer, response.accountNumber)
        writer.name("id")
        stringAdapter.toJson(writer, response.id)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 43 is 21 prefix characters, 21 for the class name and one closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("WidgetBalanceResponse").append(')')
        }
    }
}
