/*
 * A cache entry with one account's balance figures as MoneyDto values, along with its number,
 * identifier, view type and provider details. Fields declared nullable, including the nested
 * BsuCache, may be absent, and every other field is required when the entry is built.
 */
package no.mivarex.minbank.models.cache

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.BalanceViewType
import cache.CacheEntry

data class BalanceCache(
  val accountNumber: String,
  val accountIdentifier: String,
  val displayBalance: MoneyDto,
  val bookedBalance: MoneyDto,
  val creditLimit: MoneyDto,
  val availableBalanceWithCredit: MoneyDto?,
  val availableBalanceWithoutCredit: MoneyDto?,
  val viewType: BalanceViewType,
  val reservedAmount: MoneyDto?,
  val usedAmount: MoneyDto?,
  val bsu: BsuCache?,
  val mortgageTotalDisbursedAmount: MoneyDto?,
  val remainingFreeWithdrawals: Int?,
  val providerId: String,
  val providerType: String
) : CacheEntry()
