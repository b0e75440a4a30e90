/*
 * Reads and writes AccountInfo.AccountData as a JSON object of four strings, all handled by one
 * shared String adapter. Every property is required. fromJson throws on an explicit null as soon
 * as it is read, throws on any missing property once the object is closed, and ignores unknown
 * names. toJson writes the four properties in declaration order.
 */
package no.mivarex.feature.widget.balance.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AccountInfo_AccountDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountInfo.AccountData>() {
    /**
     * The indexes 0 to 3 that selectName returns follow this order and match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName", "amount",
        "currency")

    /**
     * One String adapter serves all four properties because they share the same non-null type.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): AccountInfo.AccountData {
        var id: String? = null
        var displayName: String? = null
        var amount: String? = null
        var currency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value that is present but null fails here with unexpectedNull, not later as
                // missing, so the error tells the two cases apart.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
                    "displayName", reader)
                2 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                        reader)
                3 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                    "currency", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // property.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order, so when several properties are absent only the first
        // absent one is reported.
        return AccountInfo.AccountData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
                    reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

        override fun toJson(writer: JsonWriter, value: AccountInfo.AccountData?) {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value.id)
            writer.name("displayName")
            stringAdapter.toJson(writer, value.displayName)
            writer.name("amount")
            stringAdapter.toJson(writer, value.amount)
            writer.name("currency")
            stringAdapter.toJson(writer, value.currency)
            writer.endObject()
        }

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("AccountInfo.AccountData").append(')')
        }
}
