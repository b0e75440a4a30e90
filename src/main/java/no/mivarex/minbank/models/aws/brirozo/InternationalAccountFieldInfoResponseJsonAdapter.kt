/*
 * Converts InternationalAccountFieldInfoResponse to and from JSON through Moshi, as used for the
 * info object inside field details. fromJson reads message as a string and messageType through
 * whatever adapter Moshi supplies for InternationalMessageType, skipping other keys. Both values
 * must be present and non-null, or the read throws.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "VARIABLE_WITH_REDUNDANT_INITIALIZER", "LocalVariableName",
        "PropertyName", "EnumEntryName", "ClassName")
public class InternationalAccountFieldInfoResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<InternationalAccountFieldInfoResponse>() {
    /**
     * message maps to index 0 and messageType to index 1 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "messageType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "message")

    /**
     * How messageType is spelled in JSON depends on the adapter Moshi resolves for
     * InternationalMessageType, not on this class.
     */
    private val messageTypeAdapter: JsonAdapter<InternationalMessageType> =
            moshi.adapter<InternationalMessageType>(InternationalMessageType::class.java, emptySet(),
            "messageType")

    /**
     * 59 is the exact length: a 21-character prefix, the 37-character class name and a closing
     * parenthesis.
     */
    override public fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("InternationalAccountFieldInfoResponse").append(')')
    }

    override public fun fromJson(reader: JsonReader): InternationalAccountFieldInfoResponse {
        var message: String? = null
        var messageType: InternationalMessageType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                // A null messageType throws unexpectedNull immediately instead of waiting for the
                // end of the object.
                1 -> messageType = messageTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageType", "messageType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is reported only after the whole object has been read; a repeated key
        // keeps its last value.
        return InternationalAccountFieldInfoResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            messageType = messageType ?: throw Util.missingProperty("messageType", "messageType",
                reader)
        )
    }

    override public fun toJson(writer: JsonWriter,
            value_: InternationalAccountFieldInfoResponse?): Unit {
        // Writing a null value throws; nullSafe() is needed to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("messageType")
        messageTypeAdapter.toJson(writer, value_.messageType)
        writer.endObject()
    }
}
