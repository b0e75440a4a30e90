/*
 * Maps MessageResponse to and from a JSON object with seven keys, one of which holds an array of
 * attachments. fromJson reads members in any order and routes each known key by its options index
 * to a local. It skips unknown keys and lets a repeated key overwrite the earlier value. The
 * attachments array goes to a List adapter obtained from Moshi, which decodes each element as
 * AttachmentResponse. Required fields are checked only after the object closes, while subject,
 * type and attachments may be null or absent. toJson writes all seven keys in a fixed order.
 */
package no.mivarex.common.data.entity.response.inbox.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageResponse>() {
    /**
     * Indices are id 0, subject 1, body 2, senderName 3, type 4, created 5 and attachments 6,
     * matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "subject", "body",
            "senderName", "type", "created", "attachments")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subject")

    /**
     * Built from a parameterized List<AttachmentResponse> type so Moshi resolves the element
     * adapter for AttachmentResponse. The adapter is declared nullable, so fromJson assigns its
     * result without a null check.
     */
    private val listAdapter: JsonAdapter<List<AttachmentResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentResponse::class.java), emptySet(),
            "attachments")

    public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("MessageResponse").append(')') }

    public override fun fromJson(reader: JsonReader): MessageResponse {
        var id: String? = null
        var subject: String? = null
        var body: String? = null
        var senderName: String? = null
        var type: String? = null
        var created: String? = null
        var attachments: List<AttachmentResponse>? = null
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
                    // subject and type share the nullable adapter, so either a JSON null or a
                    // missing key yields null.
                    subject = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                }
                3 -> {
                    senderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderName",
                            "senderName", reader)
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                            "created", reader)
                }
                6 -> {
                    // An empty array gives an empty list, which differs from the null left when
                    // the key is absent or null.
                    attachments = listAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // With only id and body present, the senderName check throws first, before created is
        // examined.
        return MessageResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                subject = subject,
                body = body ?: throw Util.missingProperty("body", "body", reader),
                senderName = senderName ?: throw Util.missingProperty("senderName", "senderName",
                        reader),
                type = type,
                created = created ?: throw Util.missingProperty("created", "created", reader),
                attachments = attachments
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value_.subject)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("senderName")
        stringAdapter.toJson(writer, value_.senderName)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("created")
        stringAdapter.toJson(writer, value_.created)
        writer.name("attachments")
        // Attachments are written through the same list adapter, and each element is encoded by
        // the AttachmentResponse adapter that Moshi supplies.
        listAdapter.toJson(writer, value_.attachments)
        writer.endObject()
    }
}
