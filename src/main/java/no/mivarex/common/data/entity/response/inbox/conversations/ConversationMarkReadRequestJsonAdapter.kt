/*
 * Converts ConversationMarkReadRequest to and from a JSON object with one boolean member named
 * read. fromJson scans every member and skips unknown ones. It keeps the value of read and fails
 * if that value is null or the key is absent. toJson always writes the field.
 */
package no.mivarex.common.data.entity.response.inbox.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConversationMarkReadRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationMarkReadRequest>() {
    /**
     * selectName returns 0 for read and -1 for any other name, which drives the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("read")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "read")

    public override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("ConversationMarkReadRequest").append(')') }

    public override fun fromJson(reader: JsonReader): ConversationMarkReadRequest {
        var read: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for read throws rather than defaulting, because the
                    // property is a non-null Boolean.
                    read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read",
                            reader)
                }
            }
        }
        reader.endObject()
        // If the read key never appears, the local stays null and construction throws instead of
        // assuming false.
        return ConversationMarkReadRequest(
                read = read ?: throw Util.missingProperty("read", "read", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ConversationMarkReadRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("read")
        booleanAdapter.toJson(writer, value_.read)
        writer.endObject()
    }
}
