/*
 * Moshi adapter that reads an Int from a JSON string or number token and writes it back as a JSON
 * string.
 */
package no.mivarex.common.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class IntAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Int? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            val value = reader.nextString()
            // toInt rejects decimals, so "42" reads as 42 but "42.0" or "abc" throws
            // NumberFormatException.
            value.toInt()
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: Int?) {
        if (value == null) {
            // Null is written as the string "0", so it reads back as 0 rather than null.
            writer.value("0")
        } else {
            writer.value(value.toString())
        }
    }
}
