/*
 * Moshi JSON model for a deposit account's conditions, read and written by the adapter in this
 * package. Only iban and bic are required; every other property defaults to null when absent.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * The adapter looks up a constructor whose parameter types are listed in this exact order, so
 * reordering or adding properties here requires matching changes there.
 */
@JsonClass(generateAdapter = true)
data class DepositAccountConditionsResponse(
    val freeWithdrawals: Int? = null,
    val depositInterestRate: List<InterestRateResponse>? = null,
    val restrictedWithdrawalAmount: MoneyResponse? = null,
    val remainingFreeWithdrawals: Int? = null,
    val bsu: BsuInfoResponse? = null,
    val overdraftInterestRate: String? = null,
    val iban: String,
    val feesThisYear: MoneyResponse? = null,
    val creditInterestRate: List<InterestRateResponse>? = null,
    val bic: String,
    val debitInterestThisYear: MoneyResponse? = null,
    val debitInterestPreviousYear: MoneyResponse? = null,
    val creditInterestThisYear: MoneyResponse? = null,
    val creditInterestPreviousYear: MoneyResponse? = null,
)
