package no.mivarex.minbank.common.util

import java.time.LocalDate

/** Written from its caller (the profile details' date of birth): the date as DateUtils.formatDate writes it (default locale, long form). */
object DateFormatter {
    fun formatDate(date: LocalDate?): String? = date?.let { DateUtils.INSTANCE.formatDate(it) }
}
