/*
 * Carries one account's balances, credit figures, optional BSU details and provider info as a
 * Parcelable, so it can pass between Android components. It is converted to and from the cache and
 * network forms.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.BalanceViewType

/**
 * Only previousDisplayBalance and remainingFreeWithdrawals have defaults, so every other field
 * must be passed when building one.
 */
@Parcelize
data class BalanceDto(
    val accountNumber: String,
    val accountIdentifier: String,
    val displayBalance: MoneyDto,
    val previousDisplayBalance: MoneyDto? = null,
    val bookedBalance: MoneyDto,
    val creditLimit: MoneyDto,
    val availableBalanceWithCredit: MoneyDto?,
    val availableBalanceWithoutCredit: MoneyDto?,
    val viewType: BalanceViewType,
    val reservedAmount: MoneyDto?,
    val usedAmount: MoneyDto?,
    val bsu: BsuDto?,
    val remainingFreeWithdrawals: Int? = null,
    val mortgageTotalDisbursedAmount: MoneyDto?,
    val providerId: String,
    val providerType: String,
) : Parcelable {

    // Keeps account data out of logs
    override fun toString(): String = "BalanceDto(Data-Hidden)"
}
