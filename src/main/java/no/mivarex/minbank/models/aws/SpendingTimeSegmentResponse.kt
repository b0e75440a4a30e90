/*
 * Holds one spending segment: its sort order, its time frame and its list of periods.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpendingTimeSegmentResponse(
        val systemSortingOrder: Int,
        val timeFrame: SpendingTimeFrame,
        val timePeriods: List<SpendingTimePeriodResponse>
)
