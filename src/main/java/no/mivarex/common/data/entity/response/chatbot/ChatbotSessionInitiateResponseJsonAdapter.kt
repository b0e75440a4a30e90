package no.mivarex.common.data.entity.response.chatbot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** GENERATED - DO NOT EDIT BY HAND */
public class ChatbotSessionInitiateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatbotSessionInitiateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("guid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "guid")

    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(")
            append("ChatbotSessionInitiateResponse")
            append(')')
        }

    public override fun toJson(writer: JsonWriter, value: ChatbotSessionInitiateResponse?):
        Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("guid")
        stringAdapter.toJson(writer, value.guid)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): ChatbotSessionInitiateResponse {
        var guid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    guid = stringAdapter.fromJson(reader)
                    if (guid == null) {
                        throw Util.unexpectedNull("guid", "guid", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (guid == null) {
            throw Util.missingProperty("guid", "guid", reader)
        }
        return ChatbotSessionInitiateResponse(
            guid = guid!!,
        )
    }
}
