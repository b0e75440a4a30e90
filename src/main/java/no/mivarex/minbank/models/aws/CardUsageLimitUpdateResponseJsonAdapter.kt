/*
 * Converts a card usage limit update response between JSON and CardUsageLimitUpdateResponse using
 * Moshi's streaming reader and writer. The constructor fetches one delegate adapter per property
 * type from the given Moshi instance, and fromJson and writeResponse route each field through
 * those delegates. Reading collects fields in any order into nullable locals and checks the
 * required ones only after the object closes, while writing emits all eight fields in a fixed
 * order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class CardUsageLimitUpdateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardUsageLimitUpdateResponse>() {
    /**
     * The position of each field name in this list is the index that selectName returns, so cardId
     * is 0 and timestamp is 7. Reordering this list means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardId", "type", "status", "amountLimit",
        "maximumInput", "minimumInput", "performedBy", "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "cardId")
    private val typeAdapter: JsonAdapter<CardUsageLimitType> = moshi.adapter(
        CardUsageLimitType::class.java,
        emptySet(), "type")
    private val statusAdapter: JsonAdapter<CardUsageLimitStatus> = moshi.adapter(
        CardUsageLimitStatus::class.java,
        emptySet(), "status")
    /**
     * One delegate serves all three money fields: amountLimit, maximumInput and minimumInput.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java,
        emptySet(), "amountLimit")
    private val performerAdapter: JsonAdapter<CardUsageLimitPerformer> = moshi.adapter(
        CardUsageLimitPerformer::class.java,
        emptySet(), "performedBy")
    private val timestampAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "timestamp")

    /**
     * Reads one JSON object. A field given an explicit null fails at once through unexpectedNull.
     * A field never seen fails after the loop through missingProperty. Timestamp is the only field
     * exempt from both checks, and a repeated name keeps its last value because each branch simply
     * reassigns its local.
     */
    override fun fromJson(reader: JsonReader): CardUsageLimitUpdateResponse {
        reader.beginObject()
        var cardId: String? = null
        var type: CardUsageLimitType? = null
        var status: CardUsageLimitStatus? = null
        var amountLimit: MoneyResponse? = null
        var maximumInput: MoneyResponse? = null
        var minimumInput: MoneyResponse? = null
        var performedBy: CardUsageLimitPerformer? = null
        var timestamp: String? = null
        while (reader.hasNext()) {
            // Names outside options give -1 and are skipped together with their value, so extra
            // keys in the payload are ignored rather than failing the parse.
            when (reader.selectName(options)) {
                0 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cardId", "cardId", reader
                )
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )
                2 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status", "status", reader
                )
                3 -> amountLimit = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amountLimit", "amountLimit", reader
                )
                4 -> maximumInput = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "maximumInput", "maximumInput", reader
                )
                5 -> minimumInput = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "minimumInput", "minimumInput", reader
                )
                6 -> performedBy = performerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "performedBy", "performedBy", reader
                )
                // There is no null check here, so a JSON null and an absent timestamp both leave
                // the local null, and the response is built with it.
                7 -> timestamp = timestampAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the result is built, so the presence checks below
        // run only after every field has been seen.
        reader.endObject()
        return CardUsageLimitUpdateResponse(
            cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            amountLimit = amountLimit ?: throw Util.missingProperty(
                "amountLimit", "amountLimit", reader
            ),
            maximumInput = maximumInput ?: throw Util.missingProperty(
                "maximumInput", "maximumInput", reader
            ),
            minimumInput = minimumInput ?: throw Util.missingProperty(
                "minimumInput", "minimumInput", reader
            ),
            performedBy = performedBy ?: throw Util.missingProperty(
                "performedBy", "performedBy", reader
            ),
            timestamp = timestamp
        )
    }

    override fun toJson(writer: JsonWriter, value: CardUsageLimitUpdateResponse?) {
        writeResponse(writer, value)
    }

    /**
     * Writes all eight names in the same order as options, including timestamp when it is null. A
     * null response is rejected with NullPointerException instead of being written as JSON null;
     * callers that want JSON null must wrap the adapter with nullSafe().
     */
    fun writeResponse(writer: JsonWriter, response: CardUsageLimitUpdateResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardId")
        stringAdapter.toJson(writer, response.cardId)
        writer.name("type")
        typeAdapter.toJson(writer, response.type)
        writer.name("status")
        statusAdapter.toJson(writer, response.status)
        writer.name("amountLimit")
        moneyResponseAdapter.toJson(writer, response.amountLimit)
        writer.name("maximumInput")
        moneyResponseAdapter.toJson(writer, response.maximumInput)
        writer.name("minimumInput")
        moneyResponseAdapter.toJson(writer, response.minimumInput)
        writer.name("performedBy")
        performerAdapter.toJson(writer, response.performedBy)
        writer.name("timestamp")
        timestampAdapter.toJson(writer, response.timestamp)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, which shows when the adapter appears in logs
     * or errors.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CardUsageLimitUpdateResponse)"
    }
}
