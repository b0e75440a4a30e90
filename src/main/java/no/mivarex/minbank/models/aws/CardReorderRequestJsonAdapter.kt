/*
 * Moshi adapter between JSON and CardReorderRequest, where actionType is required and reasonCode
 * may be absent. Each enum field uses its own adapter resolved from the given Moshi instance.
 * Reading fills locals until the object ends, and writing emits both keys in fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardReorderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CardReorderRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("actionType", "reasonCode")

    private val actionTypeAdapter: JsonAdapter<CardReorderAction> =
        moshi.adapter(CardReorderAction::class.java, emptySet(), "actionType")

    private val reasonCodeAdapter: JsonAdapter<CardReorderReasonCode> =
        moshi.adapter(CardReorderReasonCode::class.java, emptySet(), "reasonCode")

    override fun toString(): String = "GeneratedJsonAdapter(${"CardReorderRequest"})"

    override fun fromJson(reader: JsonReader): CardReorderRequest {
        var actionType: CardReorderAction? = null
        var reasonCode: CardReorderReasonCode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    actionType = actionTypeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("actionType", "actionType", reader)
                }
                // Unlike actionType, there is no null check here: whatever the enum adapter
                // returns is kept, a missing key leaves it null, and a later duplicate replaces an
                // earlier value.
                1 -> reasonCode = reasonCodeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only actionType is enforced; for {"reasonCode":"LOST"} this throws missingProperty for
        // actionType.
        return CardReorderRequest(
            actionType = actionType ?: throw Util.missingProperty("actionType", "actionType", reader),
            reasonCode = reasonCode
        )
    }

    override fun toJson(writer: JsonWriter, value: CardReorderRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionType")
        actionTypeAdapter.toJson(writer, value.actionType)
        writer.name("reasonCode")
        // A null reasonCode is passed on to the enum adapter, so whether null appears in the
        // output depends on that adapter and the writer's serializeNulls setting.
        reasonCodeAdapter.toJson(writer, value.reasonCode)
        writer.endObject()
    }

}
