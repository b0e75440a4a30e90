/*
 * Converts JSON strings to and from ZonedDate through its parse and formatIsoOffsetDate members,
 * turning text that fails to parse into null.
 */
package no.mivarex.common.data.api.adapter

import timber.log.Timber

import java.time.format.DateTimeParseException

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import no.mivarex.common.data.entity.response.ZonedDate

class ZonedDateAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): ZonedDate? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            // Only DateTimeParseException is caught; any other exception thrown by nextString or
            // ZonedDate.parse still propagates to the caller.
            try {
                val value = reader.nextString()
                ZonedDate.parse(value)
            } catch (e: DateTimeParseException) {
                Timber.d("Error parsing ZonedDate: $e")
                null
            }
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, date: ZonedDate?) {
        // orEmpty turns a null date into an empty JSON string, whereas LocalDateAdapter writes
        // JSON null in that case.
        writer.value(date?.formatIsoOffsetDate().orEmpty())
    }
}
