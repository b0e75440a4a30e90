/*
 * Converts a SpendingConfigAccount to and from JSON. accountNumber must be present and non-null,
 * while sortingOrder may be absent or null. fromJson gathers both keys in any order and builds the
 * account after the object closes. toJson writes both keys every time and passes sortingOrder to
 * its adapter even when it is null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpendingConfigAccountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpendingConfigAccount>() {

    private val options = JsonReader.Options.of("accountNumber", "sortingOrder")

    private val accountNumberAdapter = moshi.adapter<String>(String::class.java, emptySet(), "accountNumber")
    /**
     * javaObjectType asks Moshi for the boxed Integer adapter rather than the one for primitive
     * int, matching the nullable field.
     */
    private val sortingOrderAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "sortingOrder")

    override fun fromJson(reader: JsonReader): SpendingConfigAccount {
        var accountNumber: String? = null
        var sortingOrder: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accountNumber = accountNumberAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
                // There is no null check here, so a null from the adapter is kept. If the key
                // never appears, sortingOrder also stays null, so an object holding only
                // accountNumber "A" yields sortingOrder = null.
                1 -> sortingOrder = sortingOrderAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SpendingConfigAccount(
            accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber",
                reader),
            sortingOrder = sortingOrder,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpendingConfigAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountNumber")
        accountNumberAdapter.toJson(writer, value_.accountNumber)
        writer.name("sortingOrder")
        sortingOrderAdapter.toJson(writer, value_.sortingOrder)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SpendingConfigAccount)"
}
