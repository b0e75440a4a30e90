/*
 * Groups time periods under one time frame with a sorting position.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.SpendingTimeFrame

data class SpendingTimeSegmentDto(
    val systemSortingOrder: Int,
    val timeFrame: SpendingTimeFrame,
    val timePeriods: List<*>
)
