/*
 * Holds one account row for a balance widget: its position, name, type, optional balance and id.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto

data class BalanceWidgetDto(
    val sortOrder: Int,
    val displayName: String,
    val accountType: String,
    val displayBalance: MoneyDto?,
    val id: String
)
