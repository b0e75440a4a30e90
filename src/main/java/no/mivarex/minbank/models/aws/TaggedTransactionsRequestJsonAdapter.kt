/*
 * Maps TaggedTransactionsRequest to a JSON object whose "tags" key holds an array of TagRequest
 * objects. The list adapter is built from the parameterized type List<TagRequest>, so each element
 * is read and written by the adapter Moshi holds for TagRequest.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TaggedTransactionsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaggedTransactionsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tags"
    )

    /**
     * A bare List::class.java would lose the element type. newParameterizedType keeps TagRequest
     * as the element type for the lookup.
     */
    private val tagsAdapter: JsonAdapter<List<TagRequest>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TagRequest::class.java
            ),
            emptySet(),
            "tags"
        )

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("TaggedTransactionsRequest")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TaggedTransactionsRequest {
        var tags: List<TagRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array yields an empty list and is accepted. Only a JSON null or a
                // missing key throws.
                0 -> tags = tagsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tags", "tags", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TaggedTransactionsRequest(
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
        )
    }

    /**
     * value_ must be non-null. Callers that may pass null need the nullSafe() wrapper that the
     * message names.
     */
    override fun toJson(writer: JsonWriter, value_: TaggedTransactionsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
