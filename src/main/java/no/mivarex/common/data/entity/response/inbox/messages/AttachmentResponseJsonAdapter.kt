/*
 * Decodes and encodes AttachmentResponse as a JSON object of four string keys, all mandatory.
 * fromJson loops over the object's members and maps each recognized key to a local through
 * options. It skips anything else and rejects explicit nulls at once. Once the object ends, any
 * key never seen throws a missing-property error that names it. toJson needs a non-null value and
 * writes name, contentType, attachmentType and url in that order.
 */
package no.mivarex.common.data.entity.response.inbox.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttachmentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttachmentResponse>() {
    /**
     * The order fixes the indices 0 to 3 handled in fromJson; unmatched names come back as -1 and
     * are skipped with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "contentType", "attachmentType", "url")

    /**
     * One String adapter serves all four fields, since none of them allows null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    public override fun fromJson(reader: JsonReader): AttachmentResponse {
        var name: String? = null
        var contentType: String? = null
        var attachmentType: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated name key replaces the earlier value; only the last occurrence
                    // survives.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                }
                1 -> {
                    contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType",
                            "contentType", reader)
                }
                2 -> {
                    attachmentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachmentType",
                            "attachmentType", reader)
                }
                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order, so if both name and url are absent the error names
        // name.
        return AttachmentResponse(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                contentType = contentType ?: throw Util.missingProperty("contentType", "contentType",
                        reader),
                attachmentType = attachmentType ?: throw Util.missingProperty("attachmentType",
                        "attachmentType", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    public override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("AttachmentResponse").append(')') }

    public override fun toJson(writer: JsonWriter, value_: AttachmentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("attachmentType")
        stringAdapter.toJson(writer, value_.attachmentType)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
