/*
 * Carries one main category's detail: its total, the merchants and sub-categories behind it, and
 * the meta category it belongs to. timeFrame keeps the response's TimeFrame type rather than
 * TimeFrameDto, so callers read its dates from that type.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.aws.SpendingStatus
import no.mivarex.minbank.models.aws.TimeFrame

data class SpendingMainCategoryDetailsDto(
    val mainCategoryCode: MainCategoryCode,
    val mainCategoryName: String,
    val mainCategoryAmount: MoneyDto,
    val merchants: List<MerchantDto>,
    val metaCategoryCode: MetaCategoryCode,
    val metaCategoryName: String,
    val spendingStatus: SpendingStatus,
    val subCategories: List<SubCategoryDto>,
    val timeFrame: TimeFrame
) {
    /** The main category's total, the header amount of its screen. */
    val totalAmount: MoneyDto get() = mainCategoryAmount
}
