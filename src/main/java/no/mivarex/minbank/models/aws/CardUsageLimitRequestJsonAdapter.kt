/*
 * Converts CardUsageLimitRequest to and from a JSON object with Moshi. The constructor asks the
 * given Moshi instance for one adapter per field type. fromJson matches each key against the
 * options table, hands the value to the matching adapter and keeps the result in a local. It
 * builds the object only after the whole JSON object has been consumed. toJson writes the three
 * fields in a fixed order through the same adapters.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class CardUsageLimitRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardUsageLimitRequest>() {
    /**
     * selectName returns positions in this list, so amountLimit, status and type must stay at 0, 1
     * and 2 to match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amountLimit", "status", "type")

    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "amountLimit")

    private val statusAdapter: JsonAdapter<CardUsageLimitStatus> =
        moshi.adapter(
            CardUsageLimitStatus::class.java,
            emptySet(),
            "status"
        )

    private val typeAdapter: JsonAdapter<CardUsageLimitType> =
        moshi.adapter(
            CardUsageLimitType::class.java,
            emptySet(),
            "type"
        )

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. An explicit
     * JSON null for any key throws at once, while an absent key throws only after endObject.
     */
    override fun fromJson(reader: JsonReader): CardUsageLimitRequest {
        var amountLimit: MoneyResponse? = null
        var status: CardUsageLimitStatus? = null
        var type: CardUsageLimitType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    // Both the name and its whole value must be skipped so that the reader stops
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null amountLimit fails here, with the error naming the field and the
                    // reader's current path.
                    amountLimit =
                        moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "amountLimit",
                            "amountLimit",
                            reader
                        )
                }

                1 -> {
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                }

                2 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Example: {"status":"BLOCKED","type":"ECOM"} reaches this point with amountLimit still
        // null and fails with a missing-property error for amountLimit.
        return CardUsageLimitRequest(
            amountLimit = amountLimit ?: throw Util.missingProperty(
                "amountLimit",
                "amountLimit",
                reader
            ),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardUsageLimitRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amountLimit")
        moneyResponseAdapter.toJson(writer, value_.amountLimit)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is exactly the length of the result: 21 characters for "GeneratedJsonAdapter(", 21
        // for the class name and 1 for the closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("CardUsageLimitRequest")
                .append(')')
        }
    }
}
