/*
 * Converts AISPAccessInformation to and from a JSON object with Moshi. fromJson walks the object's
 * keys, decodes each known key through one shared list adapter and skips the rest.
 * writeAccessInformation, reached through toJson, emits all three keys in a fixed order. Every
 * field is optional, so no null checks are made in either direction.
 */
package no.mivarex.minbank.models.ciam

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AISPAccessInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AISPAccessInformation>() {
    /**
     * selectName returns the position of a name in this list, so "info" is 0, "balances" 1 and
     * "transactions" 2, and the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("info", "balances",
        "transactions")

    /**
     * One adapter serves all three fields because they share the List<ConsentAccount> type.
     */
    private val listAdapter: JsonAdapter<List<ConsentAccount>> = moshi.adapter(Types.newParameterizedType(List::class.java, ConsentAccount::class.java), emptySet(), "info")

    /**
     * Capacity 43 is the exact length of "GeneratedJsonAdapter(AISPAccessInformation)": 21 + 21 +
     * 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter")
        append('(')
        append("AISPAccessInformation")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AISPAccessInformation {
        var info: List<ConsentAccount>? = null
        var balances: List<ConsentAccount>? = null
        var transactions: List<ConsentAccount>? = null
        reader.beginObject()
        // A missing key and an explicit null both leave the field null, and a repeated key keeps
        // its last value. For {"balances":[{"bban":"1"}],"x":1} the result has null info and
        // transactions and a one-element balances list, and "x" is skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // info
                    info = listAdapter.fromJson(reader)
                }
                1 -> {
                    // balances
                    balances = listAdapter.fromJson(reader)
                }
                2 -> {
                    // transactions
                    transactions = listAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AISPAccessInformation(
            info,
            balances,
            transactions
        )
    }

    fun writeAccessInformation(writer: JsonWriter, information: AISPAccessInformation?) {
        if (information == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always written, even when a list is null, and the value is encoded
        // by listAdapter.
        writer.beginObject()
        writer.name("info")
        listAdapter.toJson(writer, information.info)
        writer.name("balances")
        listAdapter.toJson(writer, information.balances)
        writer.name("transactions")
        listAdapter.toJson(writer, information.transactions)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: AISPAccessInformation?) {
        writeAccessInformation(writer, value)
    }
}
