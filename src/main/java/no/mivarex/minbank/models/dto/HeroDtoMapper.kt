/*
 * Converts hero data between three shapes: the response, its cache form and a DTO enriched with
 * account data. The cache mappers copy fields one to one in both directions, so a response cached
 * and read back keeps the same values. The DTO path copies the hero-level fields and then joins
 * each prediction to an AccountDto by account number. A null prediction list stays null on every
 * path.
 */
package no.mivarex.minbank.models.dto

import app.money.responseToDto
import no.mivarex.minbank.models.aws.HeroAccountResponse
import no.mivarex.minbank.models.aws.HeroResponse
import no.mivarex.minbank.models.cache.HeroAccountCache
import no.mivarex.minbank.models.cache.HeroCache

/**
 * Copies every field unchanged, including balance, with no money conversion; toAccountResponse is
 * its exact inverse.
 */
fun HeroAccountResponse.toAccountCache(): HeroAccountCache =
    HeroAccountCache(
        accountNumber = accountNumber,
        balance = balance,
        numberOfPendingPayments = numberOfPendingPayments,
        pendingPaymentsTotalAmount = pendingPaymentsTotalAmount,
        sortingOrder = sortingOrder,
        pendingPaymentIds = pendingPaymentIds,
    )

/**
 * Predictions are converted one by one in order; a null list stays null instead of becoming empty.
 */
fun HeroResponse.toHeroCache(): HeroCache =
    HeroCache(
        timeFrame = timeFrame,
        monthly = monthly,
        remainingDays = remainingDays,
        totalDays = totalDays,
        optInStatus = optInStatus,
        predictions = predictions?.map { prediction -> prediction.toAccountCache() },
    )

// Predictions without a matching account are dropped.
fun List<HeroAccountResponse>.matchAccountDtos(accountDtos: List<AccountDto>, monthly: Boolean, remainingDays: Int, totalDays: Int): List<HeroAccountDto> =
    mapNotNull { item ->
        accountDtos.firstOrNull { account -> account.accountNumber == item.accountNumber }
            ?.let { item.toAccountDto(it, monthly, remainingDays, totalDays) }
    }

/**
 * The hero's monthly, remainingDays and totalDays are copied into every account DTO. If
 * accountDtos holds duplicate account numbers, the first match wins. Prediction order is kept, and
 * each prediction scans accountDtos linearly.
 */
fun HeroResponse.toHeroDto(accountDtos: List<AccountDto>): HeroDto =
    HeroDto(
        timeFrame = timeFrame,
        monthly = monthly,
        remainingDays = remainingDays,
        totalDays = totalDays,
        optInStatus = optInStatus,
        predictions = predictions?.matchAccountDtos(accountDtos, monthly, remainingDays, totalDays)
    )

/**
 * Money fields pass through responseToDto, while display data comes from the matched account.
 * accountType is taken from productCode. The response's sortingOrder and the account's
 * systemSortingOrder are kept as separate fields.
 */
fun HeroAccountResponse.toAccountDto(accountDto: AccountDto, monthly: Boolean, remainingDays: Int, totalDays: Int): HeroAccountDto =
    HeroAccountDto(
        accountNumber = accountNumber,
        balance = balance.responseToDto(),
        numberOfPendingPayments = numberOfPendingPayments,
        pendingPaymentsTotalAmount = pendingPaymentsTotalAmount.responseToDto(),
        sortingOrder = sortingOrder,
        displayName = accountDto.displayName,
        systemSortingOrder = accountDto.systemSortingOrder,
        prioritized = accountDto.prioritized,
        remainingDays = remainingDays,
        totalDays = totalDays,
        monthly = monthly,
        pendingPaymentIds = pendingPaymentIds,
        accountType = accountDto.productCode,
    )

fun HeroAccountCache.toAccountResponse(): HeroAccountResponse =
    HeroAccountResponse(
        accountNumber = accountNumber,
        balance = balance,
        numberOfPendingPayments = numberOfPendingPayments,
        pendingPaymentsTotalAmount = pendingPaymentsTotalAmount,
        sortingOrder = sortingOrder,
        pendingPaymentIds = pendingPaymentIds,
    )

/**
 * The inverse of toHeroCache, applied field by field, with null predictions kept as null.
 */
fun HeroCache.toHeroResponse(): HeroResponse =
    HeroResponse(
        timeFrame = timeFrame,
        monthly = monthly,
        remainingDays = remainingDays,
        totalDays = totalDays,
        optInStatus = optInStatus,
        predictions = predictions?.map { prediction -> prediction.toAccountResponse() },
    )
