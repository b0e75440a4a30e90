/*
 * Moshi JSON model of an account balance. The identifiers, view type, provider fields and the
 * display, booked and credit-limit amounts are required, while the other amounts, BSU data and
 * free-withdrawal count may be null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class BalanceResponse(
  val accountNumber: String,
  val accountIdentifier: String,
  val displayBalance: MoneyResponse,
  val bookedBalance: MoneyResponse,
  val creditLimit: MoneyResponse,
  val availableBalanceWithCredit: MoneyResponse?,
  val availableBalanceWithoutCredit: MoneyResponse?,
  val viewType: String,
  val reservedAmount: MoneyResponse?,
  val usedAmount: MoneyResponse?,
  val bsu: BsuResponse?,
  val remainingFreeWithdrawals: Int?,
  val mortgageTotalDisbursedAmount: MoneyResponse?,
  val providerId: String,
  val providerType: String
)
