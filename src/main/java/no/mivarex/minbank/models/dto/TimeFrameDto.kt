/*
 * Date range from fromDate to toDate; nothing checks that the two dates are in order.
 */
package no.mivarex.minbank.models.dto

import java.time.LocalDate

data class TimeFrameDto(
    val fromDate: LocalDate,
    val toDate: LocalDate
)
