/*
 * Summarises fund holdings with totals, return as money and as percent text, an update date and an
 * untyped holdings list.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto

data class SavingFundsDto(
    val totalHoldingAmount: MoneyDto,
    val totalReturnOfInvestment: MoneyDto,
    val totalReturnOfInvestmentInPercent: String,
    val lastUpdatedDate: String,
    val holdings: List<*>
)
