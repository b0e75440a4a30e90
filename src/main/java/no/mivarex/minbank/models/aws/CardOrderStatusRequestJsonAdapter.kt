/*
 * Moshi adapter mapping a one-field JSON object, cardId, to CardOrderStatusRequest and back.
 * Reading collects cardId while scanning keys and checks that it is present only once the object
 * ends. Writing emits exactly that one field.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardOrderStatusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CardOrderStatusRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cardId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cardId")

    override fun toString(): String = "GeneratedJsonAdapter(${"CardOrderStatusRequest"})"

    override fun fromJson(reader: JsonReader): CardOrderStatusRequest {
        var cardId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for cardId and -1 for any other key; for
            // {"cardId":"c1","x":true} the x entry is skipped, name then value, leaving cardId as
            // "c1".
            when (reader.selectName(options)) {
                0 -> {
                    cardId = stringAdapter.fromJson(reader)
                    if (cardId == null) {
                        throw Util.unexpectedNull("cardId", "cardId", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no cardId key, such as {}, throws here rather than building a request
        // with null.
        return CardOrderStatusRequest(
            cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CardOrderStatusRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardId")
        stringAdapter.toJson(writer, value.cardId)
        writer.endObject()
    }

}
