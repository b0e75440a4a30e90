/*
 * Top-level spending overview; both the meta category list and the time frame may be null.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.SpendingStatus

data class SpendingOverviewDto(
    val metaCategories: List<MetaCategoryDto>?,
    val status: SpendingStatus,
    val timeFrame: TimeFrameDto?
)
