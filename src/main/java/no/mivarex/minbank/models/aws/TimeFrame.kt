/*
 * A date range; both ends are required and may come in any order.
 */
package no.mivarex.minbank.models.aws

import java.time.LocalDate
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeFrame(
    val fromDate: LocalDate,
    val toDate: LocalDate,
)
