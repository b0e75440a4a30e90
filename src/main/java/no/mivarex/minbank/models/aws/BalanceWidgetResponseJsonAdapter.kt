/*
 * Converts BalanceWidgetResponse to and from JSON objects for Moshi. fromJson reads the object's
 * names once and matches each against options by index. It stores each value in a nullable local
 * and builds the response only after the whole object is read, so missing required fields are
 * reported at the end. toJson writes the five fields in a fixed order through the same three child
 * adapters, which are taken from the Moshi instance once, at construction.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class BalanceWidgetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BalanceWidgetResponse>() {
    /**
     * Indices 0 to 4 here are the case labels in fromJson, so reordering these names means
     * renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userSortingOrder", "displayName",
        "accountType", "displayBalance", "id")
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "userSortingOrder")
    
    /**
     * One string adapter serves displayName, accountType and id; the property name passed is only
     * the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "displayName")
    
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java,
        emptySet(), "displayBalance")
    
    override fun fromJson(reader: JsonReader): BalanceWidgetResponse {
        // A null local means the name has not been seen yet; a repeated name simply overwrites the
        // earlier value.
        var userSortingOrder: Int? = null
        var displayName: String? = null
        var accountType: String? = null
        var displayBalance: MoneyResponse? = null
        var id: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here at once, while an absent field fails
                // later, in the constructor call.
                0 -> userSortingOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userSortingOrder", "userSortingOrder", reader)
                1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayName", "displayName", reader)
                2 -> accountType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accountType", "accountType", reader)
                // displayBalance has no null check, so either a null or an absent value leaves it
                // null.
                3 -> displayBalance = moneyResponseAdapter.fromJson(reader)
                4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // selectName returned -1 for a name not in options; both the name and its
                    // whole value are skipped, so the reader is positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BalanceWidgetResponse(
            userSortingOrder = userSortingOrder
                ?: throw Util.missingProperty("userSortingOrder", "userSortingOrder", reader),
            displayName = displayName
                ?: throw Util.missingProperty("displayName", "displayName", reader),
            accountType = accountType
                ?: throw Util.missingProperty("accountType", "accountType", reader),
            displayBalance = displayBalance,
            id = id
                ?: throw Util.missingProperty("id", "id", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, response: BalanceWidgetResponse?) {
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("userSortingOrder")
        intAdapter.toJson(writer, response.userSortingOrder)
        writer.name("displayName")
        stringAdapter.toJson(writer, response.displayName)
        writer.name("accountType")
        stringAdapter.toJson(writer, response.accountType)
        writer.name("displayBalance")
        moneyResponseAdapter.toJson(writer, response.displayBalance)
        writer.name("id")
        stringAdapter.toJson(writer, response.id)
        writer.endObject()
    }
    
    /**
     * Capacity 43 is the exact output length: 21 characters for the prefix, 21 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("BalanceWidgetResponse")
        append(')')
    }
}
