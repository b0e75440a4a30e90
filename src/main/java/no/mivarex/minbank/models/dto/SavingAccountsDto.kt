/*
 * Bundles a total balance with the mixed list of savings account rows.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto

data class SavingAccountsDto(
    val totalAmount: MoneyDto,
    val accounts: List<SavingAccounts>,
)
