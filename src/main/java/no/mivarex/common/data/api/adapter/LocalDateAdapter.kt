/*
 * Reads ISO yyyy-MM-dd JSON strings into LocalDate and writes dates back in the same form. Null,
 * blank or malformed input becomes null rather than failing the whole parse.
 */
package no.mivarex.common.data.api.adapter

import java.time.LocalDate
import java.time.format.DateTimeParseException

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import timber.log.Timber

class LocalDateAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): LocalDate? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            // Blank text becomes null here and never reaches LocalDate.parse.
            val rawValue = reader.nextString()?.takeIf { !it.isBlank() }
            try {
                // LocalDate.parse accepts only ISO yyyy-MM-dd text; any other layout throws
                // DateTimeParseException, which is caught below.
                rawValue?.let { LocalDate.parse(it) }
            } catch (e: DateTimeParseException) {
                // The failure is only logged at debug level, and the field comes out as null.
                Timber.d("Error parsing LocalDate: $e")
                null
            }
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, date: LocalDate?) {
        // A null date goes through JsonWriter.value(String?), which writes JSON null, not an empty
        // string.
        writer.value(date?.toString())
    }
}
