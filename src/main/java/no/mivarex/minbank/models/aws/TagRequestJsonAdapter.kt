/*
 * Reads and writes TagRequest as a one-key JSON object {"tag": string}. The string itself goes
 * through a String adapter taken from Moshi at construction.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TagRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tag"
    )

    private val tagAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tag")

    override fun toString(): String {
        // 32 is 21 for the prefix, 10 for "TagRequest" and 1 for the parenthesis.
        return buildString(32) {
            append("GeneratedJsonAdapter(")
            append("TagRequest")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TagRequest {
        var tag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 without consuming an unmatched name, which is why the -1
            // branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> tag = tagAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tag", "tag", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"tag":"a","x":1}, "x" is skipped and the result is TagRequest("a"). For {}
        // this throws, because tag was never set.
        return TagRequest(
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TagRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        tagAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
