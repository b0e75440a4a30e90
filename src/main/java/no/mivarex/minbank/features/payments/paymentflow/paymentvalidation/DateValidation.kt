/*
 * Checks that a date lies between today and one year ahead, and that an optional end date lies in
 * the same window strictly after the start.
 */
package no.mivarex.minbank.features.payments.paymentflow.paymentvalidation

import java.time.LocalDate

object DateValidation {

    enum class Result {
        NO_ERROR,
        DATE_IN_THE_PAST,
        DATE_LATER_THAN_A_YEAR_FROM_NOW
    }

    fun isValidDateRange(startDate: LocalDate?, endDate: LocalDate?): Boolean =
        isDateInAllowedWindow(startDate) && isOptionalDateValid(endDate) && (endDate == null || endDate > startDate!!)

    // check if date exists and is within now -> max 1 year forward
    fun isDateInAllowedWindow(date: LocalDate?): Boolean {
        date ?: return false
        val now = LocalDate.now()
        // Adding one day and using isBefore keeps a date exactly one year from today valid.
        val latest = now.plusYears(1).plusDays(1)
        return (date == now || date.isAfter(now)) && date.isBefore(latest)
    }

    fun isOptionalDateValid(date: LocalDate?): Boolean =
        date?.let { isDateInAllowedWindow(it) } ?: true
}
