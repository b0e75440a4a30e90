/*
 * Holds one spending habit, a main category inside a meta category, with its amount, count,
 * sorting order and the parent meta category code set by the mapper.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.aws.MetaCategoryCode

data class SpendingHabitDto(
    val mainCategoryAmount: MoneyDto,
    val mainCategoryCode: MainCategoryCode,
    val mainCategoryLogoAccessKey: MainCategoryCode,
    val mainCategoryName: String,
    val systemSortingOrder: Int,
    val metaCategoryCode: MetaCategoryCode,
    val mainCategoryTransactionCount: Int
) {
    // The name the spending overview reads the amount by.
    val amount get() = mainCategoryAmount
}
