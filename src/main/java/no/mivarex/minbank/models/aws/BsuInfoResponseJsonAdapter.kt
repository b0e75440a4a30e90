/*
 * Converts BsuInfoResponse to and from JSON objects with Moshi. Reading walks the object key by
 * key and matches each key against a fixed name table. It decodes each value into a local with one
 * shared MoneyResponse adapter and builds the data class only after the closing brace, so all six
 * keys must have appeared with non-null values. Writing emits the six keys in a fixed order
 * through the same adapter. The Moshi instance passed in is used only at construction, to look up
 * that adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class BsuInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BsuInfoResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("savedThisYear",
        "frozenInterest", "maxSavingAllowedTotal", "maxSavingAllowedPerYear", "lockedAmount",
        "totalAmount")

    /**
     * All six properties share the MoneyResponse type, so this single adapter is reused for each
     * of them, both when reading and when writing.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "savedThisYear")

    override fun fromJson(reader: JsonReader): BsuInfoResponse {
        reader.beginObject()
        var savedThisYear: MoneyResponse? = null
        var frozenInterest: MoneyResponse? = null
        var maxSavingAllowedTotal: MoneyResponse? = null
        var maxSavingAllowedPerYear: MoneyResponse? = null
        var lockedAmount: MoneyResponse? = null
        var totalAmount: MoneyResponse? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their value, so extra fields in
            // the input are ignored. A key that appears twice overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once. A key that is simply absent is
                    // caught later by missingProperty.
                    savedThisYear = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savedThisYear",
                        "savedThisYear", reader)
                }
                1 -> {
                    frozenInterest = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frozenInterest",
                        "frozenInterest", reader)
                }
                2 -> {
                    maxSavingAllowedTotal = moneyResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("maxSavingAllowedTotal",
                                "maxSavingAllowedTotal", reader)
                }
                3 -> {
                    maxSavingAllowedPerYear = moneyResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("maxSavingAllowedPerYear",
                                "maxSavingAllowedPerYear", reader)
                }
                4 -> {
                    lockedAmount = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lockedAmount",
                        "lockedAmount", reader)
                }
                5 -> {
                    totalAmount = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
                        "totalAmount", reader)
                }
            }
        }
        reader.endObject()
        // For example, an object with only savedThisYear passes the loop but throws here naming
        // frozenInterest, because the checks run in argument order.
        return BsuInfoResponse(
            savedThisYear = savedThisYear ?: throw Util.missingProperty("savedThisYear",
                "savedThisYear", reader),
            frozenInterest = frozenInterest ?: throw Util.missingProperty("frozenInterest",
                "frozenInterest", reader),
            maxSavingAllowedTotal = maxSavingAllowedTotal ?:
            throw Util.missingProperty("maxSavingAllowedTotal",
                "maxSavingAllowedTotal", reader),
            maxSavingAllowedPerYear = maxSavingAllowedPerYear ?:
            throw Util.missingProperty("maxSavingAllowedPerYear",
                "maxSavingAllowedPerYear", reader),
            lockedAmount = lockedAmount ?: throw Util.missingProperty("lockedAmount",
                "lockedAmount", reader),
            totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount",
                "totalAmount", reader)
        )
    }

    /**
     * Needs a non-null value. Keys come out in the same order as the options table, and each value
     * is written by the shared adapter.
     */
    override fun toJson(writer: JsonWriter, value_: BsuInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("savedThisYear")
        moneyResponseAdapter.toJson(writer, value_.savedThisYear)
        writer.name("frozenInterest")
        moneyResponseAdapter.toJson(writer, value_.frozenInterest)
        writer.name("maxSavingAllowedTotal")
        moneyResponseAdapter.toJson(writer, value_.maxSavingAllowedTotal)
        writer.name("maxSavingAllowedPerYear")
        moneyResponseAdapter.toJson(writer, value_.maxSavingAllowedPerYear)
        writer.name("lockedAmount")
        moneyResponseAdapter.toJson(writer, value_.lockedAmount)
        writer.name("totalAmount")
        moneyResponseAdapter.toJson(writer, value_.totalAmount)
        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(BsuInfoResponse) as a readable name for this
     * adapter.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BsuInfoResponse").append(')') }
}
