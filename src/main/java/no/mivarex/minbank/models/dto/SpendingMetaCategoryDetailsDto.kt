/*
 * Holds one meta category's totals and its main categories for a time frame; mainCategories is
 * null exactly when the response's list was null, which differs from an empty list.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.aws.SpendingStatus

data class SpendingMetaCategoryDetailsDto(
    val metaCategoryName: String,
    val mainCategories: List<MainCategoryDto>?,
    val metaCategoryAmount: MoneyDto,
    val metaCategoryCode: MetaCategoryCode,
    val status: SpendingStatus,
    val timeFrame: TimeFrameDto,
    val metaCategoryTransactionCount: Int
)
