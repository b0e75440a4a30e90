package no.mivarex.common.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** GENERATED - DO NOT EDIT BY HAND */
public class PollingInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PollingInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "intervalSeconds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(")
            append("PollingInfo")
            append(')')
        }

    public override fun toJson(writer: JsonWriter, value: PollingInfo?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("intervalSeconds")
        stringAdapter.toJson(writer, value.intervalSeconds)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): PollingInfo {
        var url: String? = null
        var intervalSeconds: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                1 -> {
                    intervalSeconds = stringAdapter.fromJson(reader)
                    if (intervalSeconds == null) {
                        throw Util.unexpectedNull("intervalSeconds", "intervalSeconds", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        if (intervalSeconds == null) {
            throw Util.missingProperty("intervalSeconds", "intervalSeconds", reader)
        }
        return PollingInfo(
            url = url!!,
            intervalSeconds = intervalSeconds!!,
        )
    }
}
