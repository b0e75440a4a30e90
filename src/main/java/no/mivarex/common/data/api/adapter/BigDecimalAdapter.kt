/*
 * Moshi adapter that reads a BigDecimal from a JSON string or number token and writes it back as a
 * JSON string.
 */
package no.mivarex.common.data.api.adapter

import java.math.BigDecimal

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class BigDecimalAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): BigDecimal? {
        // Peeking keeps a JSON null away from nextString; nextNull consumes it and yields null.
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            // Moshi's nextString also returns number tokens as text, so both "12.50" and 12.50
            // parse with their scale kept, while text like "abc" throws NumberFormatException out
            // of the adapter.
            val value = reader.nextString()
            value.toBigDecimal()
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: BigDecimal?) {
        if (value == null) {
            // A null value is written as the string "0", so a null field reads back as zero rather
            // than null.
            writer.value("0")
        } else {
            writer.value(value.toString())
        }
    }
}
