/*
 * Moshi adapter converting between JSON and CardOrderStatusResponse, delegating each field to its
 * own adapter. cardId uses a String adapter, displayOrderType uses the enum adapter, and
 * statusDetails uses a List<StatusDetails> adapter that relies on whatever adapter Moshi resolves
 * for StatusDetails. fromJson gathers the three fields into locals in whatever order they appear
 * and constructs the response after endObject. toJson writes them back in declaration order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CardOrderStatusResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<CardOrderStatusResponse>() {

    /**
     * Position in this list is the index selectName returns, matching branches 0, 1 and 2 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardId", "displayOrderType",
            "statusDetails")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cardId")

    private val displayOrderTypeAdapter: JsonAdapter<CardDisplayOrderType> =
            moshi.adapter(CardDisplayOrderType::class.java, emptySet(), "displayOrderType")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can pick a list adapter that
     * reads each element as StatusDetails.
     */
    private val statusDetailsAdapter: JsonAdapter<List<StatusDetails>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StatusDetails::class.java),
                    emptySet(), "statusDetails")

    override fun toString(): String = "GeneratedJsonAdapter(${"CardOrderStatusResponse"})"

    override fun fromJson(reader: JsonReader): CardOrderStatusResponse {
        var cardId: String? = null
        var displayOrderType: CardDisplayOrderType? = null
        var statusDetails: List<StatusDetails>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any of the three keys throws immediately with the reader's
            // path, unlike an absent key, which is caught only after the loop.
            when (reader.selectName(options)) {
                0 -> {
                    cardId =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId",
                                    "cardId", reader)
                }
                1 -> {
                    displayOrderType =
                            displayOrderTypeAdapter.fromJson(reader) ?: throw
                                    Util.unexpectedNull("displayOrderType",
                                    "displayOrderType", reader)
                }
                2 -> {
                    statusDetails =
                            statusDetailsAdapter.fromJson(reader) ?: throw
                                    Util.unexpectedNull("statusDetails",
                                    "statusDetails", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three fields required, input like {"cardId":"c1"} fails on displayOrderType,
        // since the arguments are checked left to right.
        return CardOrderStatusResponse(
            cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
            displayOrderType = displayOrderType ?: throw Util.missingProperty("displayOrderType",
                    "displayOrderType", reader),
            statusDetails = statusDetails ?: throw Util.missingProperty("statusDetails",
                    "statusDetails", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CardOrderStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardId")
        stringAdapter.toJson(writer, value.cardId)
        writer.name("displayOrderType")
        displayOrderTypeAdapter.toJson(writer, value.displayOrderType)
        writer.name("statusDetails")
        statusDetailsAdapter.toJson(writer, value.statusDetails)
        writer.endObject()
    }

}
