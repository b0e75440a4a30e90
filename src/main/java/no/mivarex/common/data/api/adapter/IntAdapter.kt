package no.mivarex.common.data.api.adapter

import nd.FromJson
import nd.JsonReader
import nd.JsonWriter
import nd.ToJson

class IntAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Int? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            val value = reader.nextString()
            // Values like "1.5", or numbers outside the Int range, throw NumberFormatException.
            value.toInt()
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: Int?) {
        if (value == null) {
            // A null value is written as "0" and reads back as 0, not null.
            writer.value("0")
        } else {
            writer.value(value.toString())
        }
    }
}
