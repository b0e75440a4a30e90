/*
 * Reads and writes CardUsageLimitResponse as a JSON object through Moshi. The constructor asks
 * Moshi for one adapter per field type, and the three MoneyResponse fields share a single adapter.
 * fromJson walks the object's keys and keeps each decoded value in a nullable local. Only after
 * endObject does it check that every required field was seen, so the error names the first missing
 * property in constructor order. toJson emits the nine keys in declaration order and passes
 * timestamp to its adapter even when it is null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class CardUsageLimitResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardUsageLimitResponse>() {
    /**
     * selectName returns positions in this list, so 0 is cardId and 8 is canUpdateCardUsageLimit.
     * Reordering the list without also reordering the when branches would send values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cardId",
        "type",
        "status",
        "amountLimit",
        "maximumInput",
        "minimumInput",
        "performedBy",
        "timestamp",
        "canUpdateCardUsageLimit",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cardId")

    private val typeAdapter: JsonAdapter<CardUsageLimitType> =
        moshi.adapter(
            CardUsageLimitType::class.java,
            emptySet(),
            "type"
        )

    private val statusAdapter: JsonAdapter<CardUsageLimitStatus> =
        moshi.adapter(
            CardUsageLimitStatus::class.java,
            emptySet(),
            "status"
        )

    /**
     * This adapter serves amountLimit, maximumInput and minimumInput. The field name passed only
     * labels the lookup, so it does not change how the other two fields parse.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "amountLimit")

    private val performerAdapter: JsonAdapter<CardUsageLimitPerformer> =
        moshi.adapter(CardUsageLimitPerformer::class.java, emptySet(), "performedBy")

    /**
     * The type is nullable because timestamp is the one field whose JSON null is kept instead of
     * rejected.
     */
    private val timestampAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "timestamp"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "canUpdateCardUsageLimit")


    /**
     * A required key that is present but null fails immediately with unexpectedNull, while an
     * absent one is caught only after the object ends. Example: an object with every key except
     * performedBy is read in full, then throws missingProperty for performedBy.
     */
    override fun fromJson(reader: JsonReader): CardUsageLimitResponse {
        var cardId: String? = null
        var type: CardUsageLimitType? = null
        var status: CardUsageLimitStatus? = null
        var amountLimit: MoneyResponse? = null
        var maximumInput: MoneyResponse? = null
        var minimumInput: MoneyResponse? = null
        var performedBy: CardUsageLimitPerformer? = null
        var timestamp: String? = null
        var canUpdateCardUsageLimit: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    // Keys not in options are consumed whole, even when their value is a nested
                    // object or array, so parsing continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cardId",
                        "cardId",
                        reader
                    )
                }

                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }

                2 -> {
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                }

                3 -> {
                    amountLimit =
                        moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "amountLimit",
                            "amountLimit",
                            reader
                        )
                }

                // Parsing does not check any ordering between minimumInput, amountLimit and
                // maximumInput.
                4 -> {
                    maximumInput =
                        moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "maximumInput",
                            "maximumInput",
                            reader
                        )
                }

                5 -> {
                    minimumInput =
                        moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "minimumInput",
                            "minimumInput",
                            reader
                        )
                }

                6 -> {
                    performedBy =
                        performerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "performedBy",
                            "performedBy",
                            reader
                        )
                }

                7 -> {
                    // There is no null check here, so both an explicit null and a missing key
                    // leave timestamp null, and the constructor accepts that.
                    timestamp = timestampAdapter.fromJson(reader)
                }

                8 -> {
                    // A false value is kept as false; only a missing or null value fails.
                    canUpdateCardUsageLimit =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "canUpdateCardUsageLimit",
                            "canUpdateCardUsageLimit",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        // The null checks run in argument order, so when several keys are missing the exception
        // names the first of them, cardId before type and so on.
        return CardUsageLimitResponse(
            cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            amountLimit = amountLimit ?: throw Util.missingProperty(
                "amountLimit",
                "amountLimit",
                reader
            ),
            maximumInput = maximumInput ?: throw Util.missingProperty(
                "maximumInput",
                "maximumInput",
                reader
            ),
            minimumInput = minimumInput ?: throw Util.missingProperty(
                "minimumInput",
                "minimumInput",
                reader
            ),
            performedBy = performedBy ?: throw Util.missingProperty(
                "performedBy",
                "performedBy",
                reader
            ),
            timestamp = timestamp,
            canUpdateCardUsageLimit = canUpdateCardUsageLimit ?: throw Util.missingProperty(
                "canUpdateCardUsageLimit",
                "canUpdateCardUsageLimit",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardUsageLimitResponse?) {
        // The response object itself must not be null; only fields inside it, such as timestamp,
        // may be.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardId")
        stringAdapter.toJson(writer, value_.cardId)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("amountLimit")
        moneyResponseAdapter.toJson(writer, value_.amountLimit)
        writer.name("maximumInput")
        moneyResponseAdapter.toJson(writer, value_.maximumInput)
        writer.name("minimumInput")
        moneyResponseAdapter.toJson(writer, value_.minimumInput)
        writer.name("performedBy")
        performerAdapter.toJson(writer, value_.performedBy)
        writer.name("timestamp")
        // How a null timestamp is written depends on that adapter and on the writer's settings.
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.name("canUpdateCardUsageLimit")
        booleanAdapter.toJson(writer, value_.canUpdateCardUsageLimit)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 equals the length of the result: 21 characters for the prefix with its parenthesis,
        // 22 for the class name and 1 for the closing one.
        return buildString(44) {
            append("GeneratedJsonAdapter(")
                .append("CardUsageLimitResponse")
                .append(')')
        }
    }
}
