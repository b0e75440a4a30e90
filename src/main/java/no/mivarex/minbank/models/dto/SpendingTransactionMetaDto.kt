/*
 * Sums up transactions for one time frame: their total amount and count, spending status, and
 * optional merchant and sub-category details.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.SpendingStatus
import no.mivarex.minbank.models.aws.SpendingSubCategoryCode

data class SpendingTransactionMetaDto(
    val merchantName: String?,
    val spendingStatus: SpendingStatus,
    val subCategoryCode: SpendingSubCategoryCode?,
    val timeFrame: TimeFrameDto,
    val totalAmount: MoneyDto,
    val totalCount: Int,
    val uncategorisedInd: Boolean
) {
    // The name the spending overview reads the count by.
    val count get() = totalCount
}
