package no.mivarex.common.data.entity.response.clientlogger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** GENERATED - DO NOT EDIT BY HAND */
public class ClientLoggerRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClientLoggerRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listAdapter: JsonAdapter<List<Map<String, String>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)), emptySet(), "data")

    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(")
            append("ClientLoggerRequest")
            append(')')
        }

    public override fun toJson(writer: JsonWriter, value: ClientLoggerRequest?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): ClientLoggerRequest {
        var data: List<Map<String, String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = listAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return ClientLoggerRequest(
            data = data!!,
        )
    }
}
