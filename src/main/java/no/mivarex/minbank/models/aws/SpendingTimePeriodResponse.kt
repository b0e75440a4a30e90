/*
 * Holds one spending time period as two date strings, a sort order and a type.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpendingTimePeriodResponse(
        val fromDate: String,
        val systemSortingOrder: Int,
        val toDate: String,
        val type: SpendingTimePeriodType
)
