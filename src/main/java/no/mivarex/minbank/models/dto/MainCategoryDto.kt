/*
 * Summary of one spending category with totals and display order.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.MainCategoryCode

/**
 * The code and the logo key share the MainCategoryCode type, and systemSortingOrder gives the
 * display position.
 */
data class MainCategoryDto(
    val mainCategoryAmount: MoneyDto,
    val mainCategoryCode: MainCategoryCode,
    val mainCategoryLogoAccessKey: MainCategoryCode,
    val mainCategoryName: String,
    val mainCategoryTransactionCount: Int,
    val systemSortingOrder: Int
)
