/*
 * Converts balance data among three forms: a network BalanceResponse becomes a BalanceDto, a
 * BalanceDto is stored as a BalanceCache, and a BalanceCache is turned back into a BalanceDto.
 * Each conversion copies fields by name. The only real work is on money values, nullable fields
 * and the nested BSU block. A round trip through the cache keeps every field except
 * previousDisplayBalance, because the cache form has no slot for it.
 */
package no.mivarex.minbank.models.dto

import app.money.responseToDto
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.BalanceViewType
import no.mivarex.minbank.models.aws.BalanceResponse
import no.mivarex.minbank.models.cache.BalanceCache
import no.mivarex.minbank.models.cache.BsuCache

/**
 * Top-level money fields are passed by reference, so the cache and the DTO share the same MoneyDto
 * objects. previousDisplayBalance is not passed here, so it is lost when a balance is cached.
 */
internal fun BalanceDto.toBalanceCache() =
    BalanceCache(
        accountNumber = accountNumber,
        accountIdentifier = accountIdentifier,
        displayBalance = displayBalance,
        bookedBalance = bookedBalance,
        creditLimit = creditLimit,
        availableBalanceWithCredit = availableBalanceWithCredit,
        availableBalanceWithoutCredit = availableBalanceWithoutCredit,
        viewType = viewType,
        reservedAmount = reservedAmount,
        usedAmount = usedAmount,
        bsu = bsu?.let {
            // Each required BSU amount is rebuilt from its currency and value, giving the cache
            // its own MoneyDto instances. maximumSavingAllowedPerYear uses copy() and stays null
            // when absent. When bsu itself is null, the cached bsu is null too.
            BsuCache(
                maximumSavingAllowedPerYear = it.maximumSavingAllowedPerYear?.copy(),
                frozenInterestAmount = MoneyDto(
                    it.frozenInterestAmount.currency,
                    it.frozenInterestAmount.value
                ),
                frozenSavedAmount = MoneyDto(
                    it.frozenSavedAmount.currency,
                    it.frozenSavedAmount.value
                ),
                savedAmountThisYear = MoneyDto(
                    it.savedAmountThisYear.currency,
                    it.savedAmountThisYear.value
                ),
                totalMaximumSavingsAllowed = MoneyDto(
                    it.totalMaximumSavingsAllowed.currency,
                    it.totalMaximumSavingsAllowed.value
                ),
            )
        },
        mortgageTotalDisbursedAmount = mortgageTotalDisbursedAmount,
        remainingFreeWithdrawals = remainingFreeWithdrawals,
        providerId = providerId,
        providerType = providerType
    )

/**
 * viewType arrives as a string and goes through BalanceViewType.valueOf, which is case-sensitive.
 * It throws IllegalArgumentException when the string matches no constant name, so an unknown value
 * fails the whole mapping. Required amounts call responseToDto directly, while nullable ones use
 * ?. and stay null. previousDisplayBalance is left at its null default.
 */
internal fun BalanceResponse.toBalanceDtoFromResponse() =
    BalanceDto(
        accountNumber = accountNumber,
        accountIdentifier = accountIdentifier,
        displayBalance = displayBalance.responseToDto(),
        bookedBalance = bookedBalance.responseToDto(),
        creditLimit = creditLimit.responseToDto(),
        availableBalanceWithCredit = availableBalanceWithCredit?.responseToDto(),
        availableBalanceWithoutCredit = availableBalanceWithoutCredit?.responseToDto(),
        viewType = BalanceViewType.valueOf(viewType),
        reservedAmount = reservedAmount?.responseToDto(),
        usedAmount = usedAmount?.responseToDto(),
        bsu = bsu?.let {
            // The four required BSU amounts are built straight from currency and value rather than
            // through responseToDto. Only the nullable maximumSavingAllowedPerYear goes through
            // responseToDto.
            BsuDto(
                maximumSavingAllowedPerYear = it.maximumSavingAllowedPerYear?.responseToDto(),
                frozenInterestAmount = MoneyDto(
                    it.frozenInterestAmount.currency,
                    it.frozenInterestAmount.value
                ),
                frozenSavedAmount = MoneyDto(
                    it.frozenSavedAmount.currency,
                    it.frozenSavedAmount.value
                ),
                savedAmountThisYear = MoneyDto(
                    it.savedAmountThisYear.currency,
                    it.savedAmountThisYear.value
                ),
                totalMaximumSavingsAllowed = MoneyDto(
                    it.totalMaximumSavingsAllowed.currency,
                    it.totalMaximumSavingsAllowed.value
                ),
            )
        },
        mortgageTotalDisbursedAmount = mortgageTotalDisbursedAmount?.responseToDto(),
        remainingFreeWithdrawals = remainingFreeWithdrawals,
        providerId = providerId,
        providerType = providerType
    )

/**
 * Mirrors toBalanceCache. Because the cache carries no previous balance, a DTO restored here
 * always has previousDisplayBalance set to null.
 */
internal fun BalanceCache.toBalanceDtoFromCache() =
    BalanceDto(
        accountNumber = accountNumber,
        accountIdentifier = accountIdentifier,
        displayBalance = displayBalance,
        bookedBalance = bookedBalance,
        creditLimit = creditLimit,
        availableBalanceWithCredit = availableBalanceWithCredit,
        availableBalanceWithoutCredit = availableBalanceWithoutCredit,
        viewType = viewType,
        reservedAmount = reservedAmount,
        usedAmount = usedAmount,
        bsu = bsu?.let {
            // As in toBalanceCache, the required BSU amounts become fresh MoneyDto instances.
            // maximumSavingAllowedPerYear is copied, or stays null.
            BsuDto(
                maximumSavingAllowedPerYear = it.maximumSavingAllowedPerYear?.copy(),
                frozenInterestAmount = MoneyDto(
                    it.frozenInterestAmount.currency,
                    it.frozenInterestAmount.value
                ),
                frozenSavedAmount = MoneyDto(
                    it.frozenSavedAmount.currency,
                    it.frozenSavedAmount.value
                ),
                savedAmountThisYear = MoneyDto(
                    it.savedAmountThisYear.currency,
                    it.savedAmountThisYear.value
                ),
                totalMaximumSavingsAllowed = MoneyDto(
                    it.totalMaximumSavingsAllowed.currency,
                    it.totalMaximumSavingsAllowed.value
                ),
            )
        },
        mortgageTotalDisbursedAmount = mortgageTotalDisbursedAmount,
        remainingFreeWithdrawals = remainingFreeWithdrawals,
        providerId = providerId,
        providerType = providerType
    )
