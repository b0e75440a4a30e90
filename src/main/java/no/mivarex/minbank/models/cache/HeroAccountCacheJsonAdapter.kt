/*
 * Converts HeroAccountCache to and from a JSON object with Moshi, using per-type adapters that are
 * fetched once at construction. fromJson reads names in any order into nullable locals and rejects
 * explicit nulls in required fields. It builds the object when the JSON object ends, then sets the
 * inherited expiresAt from expireTime. toJson writes the six properties in a fixed order and adds
 * expiresAt under expireTime, so an entry keeps its expiry across a write and a read.
 */
package no.mivarex.minbank.models.cache

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class HeroAccountCacheJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeroAccountCache>() {
    /**
     * The position of a name in this list is what selectName returns, matching branches 0 to 6
     * below, and any other name gives -1; a name added here must keep that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountNumber", "balance",
            "numberOfPendingPayments", "pendingPaymentsTotalAmount", "sortingOrder", "pendingPaymentIds",
            "expireTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accountNumber")

    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
            moshi.adapter(MoneyResponse::class.java, emptySet(), "balance")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "numberOfPendingPayments")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "pendingPaymentIds")

    /**
     * expireTime has no constructor parameter; it carries expiresAt, which is read at index 6 and
     * written last in toJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "expireTime")


    override fun fromJson(reader: JsonReader): HeroAccountCache {
        var accountNumber: String? = null
        var balance: MoneyResponse? = null
        var numberOfPendingPayments: Int? = null
        var pendingPaymentsTotalAmount: MoneyResponse? = null
        var sortingOrder: Int? = null
        var pendingPaymentIdsValue: List<String>? = null
        var expireTime: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value has to be skipped as well, or the next selectName would read this
                    // value where a name is expected.
                    reader.skipValue()
                }
                0 -> {
                    // A value that is present but null fails here with unexpectedNull, while a
                    // name that is missing altogether fails later with missingProperty.
                    accountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
                }
                1 -> balance = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
                        "balance", reader)
                2 -> numberOfPendingPayments = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfPendingPayments",
                        "numberOfPendingPayments", reader)
                3 -> pendingPaymentsTotalAmount = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pendingPaymentsTotalAmount",
                        "pendingPaymentsTotalAmount", reader)
                4 -> sortingOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortingOrder",
                        "sortingOrder", reader)
                // The only field that keeps a JSON null, which matches the nullable property whose
                // default is null.
                5 -> pendingPaymentIdsValue = nullableListOfStringAdapter.fromJson(reader)
                6 -> expireTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expireTime", "expireTime", reader)
            }
        }
        reader.endObject()
        // Built only after endObject, so field order does not matter: balance before accountNumber
        // reads the same, and a missing pendingPaymentIds gives null.
        return HeroAccountCache( 
            accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
            numberOfPendingPayments = numberOfPendingPayments ?: throw
                        Util.missingProperty("numberOfPendingPayments", "numberOfPendingPayments", reader),
            pendingPaymentsTotalAmount = pendingPaymentsTotalAmount ?: throw
                        Util.missingProperty("pendingPaymentsTotalAmount", "pendingPaymentsTotalAmount", reader),
            sortingOrder = sortingOrder ?: throw Util.missingProperty("sortingOrder", "sortingOrder", reader),
            pendingPaymentIds = pendingPaymentIdsValue,
        ).apply {
            // With no expireTime in the JSON, expiresAt keeps the value it had right after
            // construction.
            expiresAt = expireTime ?: expiresAt
        }
    }

    /**
     * The capacity 38 is the exact length: 21 characters for GeneratedJsonAdapter( plus 16 for
     * HeroAccountCache plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("HeroAccountCache").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: HeroAccountCache?) {
        // Wrapping this adapter with nullSafe() makes a null value write JSON null instead of
        // throwing.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("balance")
        moneyResponseAdapter.toJson(writer, value_.balance)
        writer.name("numberOfPendingPayments")
        intAdapter.toJson(writer, value_.numberOfPendingPayments)
        writer.name("pendingPaymentsTotalAmount")
        moneyResponseAdapter.toJson(writer, value_.pendingPaymentsTotalAmount)
        writer.name("sortingOrder")
        intAdapter.toJson(writer, value_.sortingOrder)
        writer.name("pendingPaymentIds")
        nullableListOfStringAdapter.toJson(writer, value_.pendingPaymentIds)
        writer.name("expireTime")
        // Written under the name that fromJson reads at index 6, so an entry that is read back
        // keeps this expiry.
        longAdapter.toJson(writer, value_.expiresAt)
        writer.endObject()
    }
}
