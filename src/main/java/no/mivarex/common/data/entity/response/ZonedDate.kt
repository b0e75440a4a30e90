/*
 * Holds a day as its midnight ZonedDateTime; parse reads ISO offset-date text and
 * formatIsoOffsetDate writes that same form back.
 */
package no.mivarex.common.data.entity.response

import android.annotation.SuppressLint
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

@SuppressLint("MissingMoshiAnnotation")
data class ZonedDate(val zonedDateTime: ZonedDateTime) {
    companion object {
        /**
         * The parsed offset becomes the zone, so a date with +02:00 yields midnight at +02:00;
         * text without an offset makes parse throw.
         */
        fun parse(dateString: String) = DateTimeFormatter.ISO_OFFSET_DATE
            .parse(dateString)
            .let { accessor -> LocalDate.from(accessor).atStartOfDay(ZoneId.from(accessor)) }
            .let(::ZonedDate)

        fun LocalDate.fromDate(id: ZoneId = ZoneId.systemDefault()) = this
            .atStartOfDay(id)
            .let(::ZonedDate)
    }

    val localDate: LocalDate get() = zonedDateTime.toLocalDate()
    val startOfDay: ZonedDateTime get() = zonedDateTime.toLocalDate().atStartOfDay(ZoneId.from(zonedDateTime))

    fun formatIsoOffsetDate(): String = zonedDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE)
}
