/*
 * Converts DownloadUrlResponse to and from a JSON object with the single required key
 * "downloadPath". Reading skips all other keys and fails if the path is null or absent. Writing
 * emits only that key.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DownloadUrlResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadUrlResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("downloadPath")

    private val downloadPathAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "downloadPath")

    /**
     * 41 is the exact result length: 21 characters for the prefix, 19 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("DownloadUrlResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): DownloadUrlResponse {
        var downloadPath: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> downloadPath = downloadPathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadPath", "downloadPath", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A JSON null is already rejected inside the loop, so a null here means the key never
        // appeared.
        return DownloadUrlResponse(downloadPath = downloadPath ?: throw Util.missingProperty("downloadPath", "downloadPath",
                reader))
    }

    override fun toJson(writer: JsonWriter, value_: DownloadUrlResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("downloadPath")
        downloadPathAdapter.toJson(writer, value_.downloadPath)
        writer.endObject()
    }
}
