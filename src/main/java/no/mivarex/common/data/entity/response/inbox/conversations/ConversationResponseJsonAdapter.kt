/*
 * Reads and writes ConversationResponse as a JSON object with five keys. fromJson walks the object
 * once and matches each key by its position in options to fill one local per field. It skips
 * unknown keys, and a later duplicate key overwrites an earlier one. After the object closes, any
 * required field that never appeared raises a missing-property error, while category may stay
 * null. toJson writes all five keys in a fixed order, including category when it is null.
 */
package no.mivarex.common.data.entity.response.inbox.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConversationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationResponse>() {
    /**
     * Positions here are the when branches in fromJson: id 0, category 1, read 2, title 3,
     * lastUpdatedTime 4. Reordering this list means the branches must change to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "category", "read", "title", "lastUpdatedTime")

    /**
     * Shared by id, title and lastUpdatedTime, each of which rejects an explicit null right after
     * reading it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Same String type but nullable and used only for category, so a JSON null is accepted there.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "category")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "read")

    public override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("ConversationResponse").append(')') }

    public override fun fromJson(reader: JsonReader): ConversationResponse {
        var id: String? = null
        var category: String? = null
        var read: Boolean? = null
        var title: String? = null
        var lastUpdatedTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // There is no null check here, so an explicit null and an absent key both end
                    // as category = null.
                    category = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read",
                            reader)
                }
                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                            reader)
                }
                4 -> {
                    lastUpdatedTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdatedTime",
                            "lastUpdatedTime", reader)
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, in declaration order. For example,
        // {"id":"a","read":true,"title":"t"} fails on lastUpdatedTime after the whole object has
        // been read.
        return ConversationResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                category = category,
                read = read ?: throw Util.missingProperty("read", "read", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                lastUpdatedTime = lastUpdatedTime ?: throw Util.missingProperty("lastUpdatedTime", "lastUpdatedTime",
                        reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ConversationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("category")
        // A null category is passed to the writer; whether the key appears as JSON null depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("read")
        booleanAdapter.toJson(writer, value_.read)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("lastUpdatedTime")
        stringAdapter.toJson(writer, value_.lastUpdatedTime)
        writer.endObject()
    }
}
