/*
 * Dates stay strings; systemSortingOrder decides the highest-first order of periods within a
 * segment.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.SpendingTimePeriodType

data class SpendingTimePeriodDto(
    val fromDate: String,
    val systemSortingOrder: Int,
    val toDate: String,
    val type: SpendingTimePeriodType
)
