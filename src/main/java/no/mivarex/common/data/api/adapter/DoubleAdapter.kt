/*
 * Moshi adapter that reads a Double from a JSON string or number token and writes it back as a
 * JSON string.
 */
package no.mivarex.common.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class DoubleAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Double? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            val value = reader.nextString()
            value.toDouble()
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: Double?) {
        if (value == null) {
            // Null is written as the string "0", so it reads back as 0.0 rather than null.
            writer.value("0")
        } else {
            writer.value(value.toString())
        }
    }
}
