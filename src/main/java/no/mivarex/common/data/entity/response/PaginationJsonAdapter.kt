/*
 * Reads and writes Pagination as a JSON object holding a single required string, next. Unknown
 * keys are skipped, a null next fails immediately, and an object without next fails once it has
 * been read completely.
 */
package no.mivarex.common.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaginationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Pagination>() {
    private val options: JsonReader.Options = JsonReader.Options.of("next")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "next")

    override fun toString(): String = "GeneratedJsonAdapter(${Pagination::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): Pagination {
        var next: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the next key appears more than once, each occurrence overwrites the earlier
                // one, so only the last value is checked and used.
                0 -> {
                    next = stringAdapter.fromJson(reader)
                    if (next == null) {
                        throw Util.unexpectedNull("next", "next", reader)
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
        // next is still null here only when the key never appeared, since an explicit null already
        // threw inside the loop.
        if (next == null) {
            throw Util.missingProperty("next", "next", reader)
        }
        return Pagination(next)
    }

    override fun toJson(writer: JsonWriter, value_: Pagination?) {
        // Null Pagination values are refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next")
        stringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }
}
