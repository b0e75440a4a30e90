package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.SpendingSubCategoryCode

/**
 * Describes one spending subcategory: its code and name, total amount, transaction count, system
 * sort order and an untyped list of intervals.
 */
data class SubCategoryDto(
    val amount: MoneyDto,
    val code: SpendingSubCategoryCode,
    val intervals: List<*>,
    val name: String,
    val systemSortingOrder: Int,
    val transactionCount: Int
)
