package no.mivarex.common.data.api.adapter

import gj.LocalDateParser

import java.time.LocalDate
import java.time.format.DateTimeParseException

import nd.FromJson
import nd.JsonReader
import nd.JsonWriter
import nd.ToJson

import ey.Logger

class LocalDateAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): LocalDate? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            // Blank strings become null without reaching the parser.
            val rawValue = reader.nextString()?.takeIf { !it.isBlank() }
            try {
                rawValue?.let { LocalDateParser.parse(it) }
            } catch (e: DateTimeParseException) {
                Logger.d("Error parsing LocalDate: $e")
                null
            }
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, date: LocalDate?) {
        // A null date is written as JSON null.
        writer.value(date?.toString())
    }
}
