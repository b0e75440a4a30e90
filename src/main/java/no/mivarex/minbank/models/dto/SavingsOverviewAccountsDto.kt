package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto

/**
 * The sum of the saving accounts.
 */
data class SavingsOverviewAccountsDto(
    val totalAmount: MoneyDto
)
