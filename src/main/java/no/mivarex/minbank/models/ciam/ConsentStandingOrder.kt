/*
 * Holds a standing order's frequency, start date and end date, all nullable, with toString joining
 * them after a StringLookup prefix.
 */
package no.mivarex.minbank.models.ciam

import java.time.LocalDate

import com.squareup.moshi.JsonClass
import strings.StringLookup

@JsonClass(generateAdapter = true)
data class ConsentStandingOrder(
    val frequency: String?,
    val startDate: LocalDate?,
    val endDate: LocalDate?
) {
    override fun toString(): String =
        StringLookup.a(12042) + frequency + ", startDate=" + startDate + ", endDate=" + endDate + ")"
}
