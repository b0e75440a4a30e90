/*
 * Savings amounts nested in BalanceCache rather than cached on their own. Only
 * maximumSavingAllowedPerYear may be null.
 */
package no.mivarex.minbank.models.cache

import no.mivarex.common.data.dto.MoneyDto

data class BsuCache(
  val maximumSavingAllowedPerYear: MoneyDto?,
  val frozenInterestAmount: MoneyDto,
  val frozenSavedAmount: MoneyDto,
  val savedAmountThisYear: MoneyDto,
  val totalMaximumSavingsAllowed: MoneyDto,
)
