/*
 * Amount and transaction count for one category interval.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto

data class MainCategoryDetailsIntervalDto(
    val amount: MoneyDto,
    val interval: String,
    val transactionCount: Int
)
