/*
 * Maps TransactionShareResponse to and from a JSON object whose single required field is the
 * string url. fromJson ignores every other name and fails if url is null or absent; toJson writes
 * only url.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class TransactionShareResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionShareResponse>() {

    private val options: Options = Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): TransactionShareResponse {
        reader.beginObject()
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null url fails here at once, while a missing url fails only after the
                    // object closes; e.g. {} reaches missingProperty, whereas {"url":null} stops
                    // here.
                    url = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "url", "url", reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransactionShareResponse(
            url = url ?: throw missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionShareResponse?) {
        // A null response cannot be written without nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        return  "GeneratedJsonAdapter(TransactionShareResponse)"
    }
}
