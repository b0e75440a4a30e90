/*
 * Holds the conditions of one deposit account: free withdrawals, interest rates, BSU details, and
 * the fees and interest for this year and last year.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto

/**
 * Only iban and bic are required. The interest rate lists are untyped, so their element type is
 * not checked.
 */
data class DepositAccountConditionsDto(
    val freeWithdrawals: Int?,
    val depositInterestRate: List<*>?,
    val restrictedWithdrawalAmount: MoneyDto?,
    val remainingFreeWithdrawals: Int?,
    val bsu: BsuInfoDto?,
    val overdraftInterestRate: String?,
    val iban: String,
    val feesThisYear: MoneyDto?,
    val creditInterestRate: List<*>?,
    val bic: String,
    val debitInterestThisYear: MoneyDto?,
    val debitInterestPreviousYear: MoneyDto?,
    val creditInterestThisYear: MoneyDto?,
    val creditInterestPreviousYear: MoneyDto?,
)
