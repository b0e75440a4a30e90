/*
 * Converts spending responses into DTOs, one extension function per response type, each building a
 * new object from the fields it receives. The top-level mappers for overview, meta details and
 * main details hand their lists to the list mappers, which nest further: meta categories to
 * habits, and merchants and sub-categories to intervals. Every money amount passes through
 * responseToDto, while codes, names and counts are copied unchanged. The functions keep no state
 * and need no call order. A separate lookup turns a main category code into an AttributeIdsF id.
 */
package no.mivarex.minbank.models.dto

import app.constants2.AttributeIdsF
import app.money.responseToDto
import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.aws.MainCategoryDetailsIntervalResponse
import no.mivarex.minbank.models.aws.MerchantResponse
import no.mivarex.minbank.models.aws.MetaCategory
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.aws.SpendingConfigResponse
import no.mivarex.minbank.models.aws.SpendingHabit
import no.mivarex.minbank.models.aws.SpendingMainCategory
import no.mivarex.minbank.models.aws.SpendingMainCategoryDetailsResponse
import no.mivarex.minbank.models.aws.SpendingMetaCategoryDetailsResponse
import no.mivarex.minbank.models.aws.SpendingOverviewResponse
import no.mivarex.minbank.models.aws.SpendingTimePeriodResponse
import no.mivarex.minbank.models.aws.SpendingTimeSegmentResponse
import no.mivarex.minbank.models.aws.SubCategoryResponse
import no.mivarex.minbank.models.aws.TimeFrame

/**
 * Maps each main category one to one in list order, so an empty list gives an empty list; only the
 * amount is converted, and the other fields are copied as they are.
 */
fun List<SpendingMainCategory>.toMainCategoryDtos() = map {
    MainCategoryDto(
        mainCategoryAmount = it.mainCategoryAmount.responseToDto(),
        mainCategoryCode = it.mainCategoryCode,
        mainCategoryLogoAccessKey = it.mainCategoryLogoAccessKey,
        mainCategoryName = it.mainCategoryName,
        mainCategoryTransactionCount = it.mainCategoryTransactionCount,
        systemSortingOrder = it.systemSortingOrder
    )
}

fun List<SubCategoryResponse>.toSubCategoryDtos() = map {
    SubCategoryDto(
        amount = it.amount.responseToDto(),
        code = it.code,
        intervals = it.intervals.toMainCategoryDetailsIntervalDtos(),
        name = it.name,
        systemSortingOrder = it.systemSortingOrder,
        transactionCount = it.transactionCount
    )
}

/**
 * Shared by the sub-category and merchant mappers below, so a change here alters the interval
 * lists of both.
 */
fun List<MainCategoryDetailsIntervalResponse>.toMainCategoryDetailsIntervalDtos() = map {
    MainCategoryDetailsIntervalDto(
        amount = it.amount.responseToDto(),
        interval = it.interval,
        transactionCount = it.transactionCount
    )
}

fun List<MerchantResponse>.toMerchantDtos() = map {
    MerchantDto(
        amount = it.amount.responseToDto(),
        intervals = it.intervals.toMainCategoryDetailsIntervalDtos(),
        name = it.name,
        systemSortingOrder = it.systemSortingOrder,
        transactionCount = it.transactionCount
    )
}

/**
 * Hands each meta category's own code to the habit mapper, so every habit DTO records the meta
 * category it came from.
 */
fun List<MetaCategory>.toMetaCategoryDtos() = map { metaCategory ->
    MetaCategoryDto(
        habits = metaCategory.habits.toSpendingHabitDtos(metaCategory.metaCategoryCode),
        metaCategoryAmount = metaCategory.metaCategoryAmount.responseToDto(),
        metaCategoryCode = metaCategory.metaCategoryCode,
        metaCategoryName = metaCategory.metaCategoryName,
        metaCategoryTransactionCount = metaCategory.metaCategoryTransactionCount,
        moneyInOutIndicator = metaCategory.moneyInOutIndicator
    )
}

fun SpendingConfigResponse.toSpendingConfigDto(): SpendingConfigDto = SpendingConfigDto(
    accounts = accounts,
    defaultTimeFrame = defaultTimeFrame,
    status = status
)

/**
 * Every habit in the list is stamped with the same metaCategoryCode, the one passed in, rather
 * than any value read from the habit.
 */
fun List<SpendingHabit>.toSpendingHabitDtos(
    metaCategoryCode: MetaCategoryCode
) = map { habit ->
    SpendingHabitDto(
        mainCategoryAmount = habit.mainCategoryAmount.responseToDto(),
        mainCategoryCode = habit.mainCategoryCode,
        mainCategoryLogoAccessKey = habit.mainCategoryLogoAccessKey,
        mainCategoryName = habit.mainCategoryName,
        systemSortingOrder = habit.systemSortingOrder,
        metaCategoryCode = metaCategoryCode,
        mainCategoryTransactionCount = habit.mainCategoryTransactionCount
    )
}

/**
 * Builds the merchant and sub-category lists through their mappers, which map their intervals in
 * turn; timeFrame is copied as the response's TimeFrame, whereas the meta and overview mappers
 * convert it to TimeFrameDto.
 */
fun SpendingMainCategoryDetailsResponse.toSpendingMainCategoryDetailsDto(): SpendingMainCategoryDetailsDto =
    SpendingMainCategoryDetailsDto(
        mainCategoryCode = mainCategoryCode,
        mainCategoryName = mainCategoryName,
        mainCategoryAmount = mainCategoryAmount.responseToDto(),
        merchants = merchants.toMerchantDtos(),
        metaCategoryCode = metaCategoryCode,
        metaCategoryName = metaCategoryName,
        spendingStatus = spendingStatus,
        subCategories = subCategories.toSubCategoryDtos(),
        timeFrame = timeFrame
    )

/**
 * A null mainCategories stays null through the safe call rather than becoming an empty list,
 * matching the nullable field on the DTO.
 */
fun SpendingMetaCategoryDetailsResponse.toSpendingMetaCategoryDetailsDto(): SpendingMetaCategoryDetailsDto =
    SpendingMetaCategoryDetailsDto(
        metaCategoryName = metaCategoryName,
        mainCategories = mainCategories?.toMainCategoryDtos(),
        metaCategoryAmount = metaCategoryAmount.responseToDto(),
        metaCategoryCode = metaCategoryCode,
        status = status,
        timeFrame = timeFrame.toTimeFrameDto(),
        metaCategoryTransactionCount = metaCategoryTransactionCount
    )

/**
 * Same null rule for metaCategories: null in gives null out, while an empty list maps to an empty
 * list.
 */
fun SpendingOverviewResponse.toSpendingOverviewDto(): SpendingOverviewDto = SpendingOverviewDto(
    metaCategories = metaCategories?.toMetaCategoryDtos(),
    status = status,
    timeFrame = timeFrame.toTimeFrameDto()
)

fun List<SpendingTimePeriodResponse>.toSpendingTimePeriodDtos() = map {
    SpendingTimePeriodDto(
        fromDate = it.fromDate,
        systemSortingOrder = it.systemSortingOrder,
        toDate = it.toDate,
        type = it.type
    )
}

/**
 * Each segment's periods are mapped and then sorted by systemSortingOrder, highest first; the
 * segment list itself keeps the response order.
 */
fun List<SpendingTimeSegmentResponse>.toSpendingTimeSegmentDtos() = map { spendingTimeSegment ->
    SpendingTimeSegmentDto(
        systemSortingOrder = spendingTimeSegment.systemSortingOrder,
        timeFrame = spendingTimeSegment.timeFrame,
        timePeriods = spendingTimeSegment.timePeriods
            .toSpendingTimePeriodDtos().sortDescending()
    )
}

/**
 * sortedByDescending returns a new list and is stable, so orders 1, 3, 2 become 3, 2, 1, and
 * periods with equal orders keep their response order.
 */
private fun List<SpendingTimePeriodDto>.sortDescending() = sortedByDescending { it.systemSortingOrder }

/**
 * Returns an id from AttributeIdsF for a main category code; a code with no branch here falls to
 * else and gets the unclassified id.
 */
fun mainCategoryToNameResId(mainCategoryCode: MainCategoryCode): Int =
    when (mainCategoryCode) {
        MainCategoryCode.GROCERIES -> AttributeIdsF.groceries
        MainCategoryCode.UTILITIES -> AttributeIdsF.utilities
        MainCategoryCode.HOME -> AttributeIdsF.home
        MainCategoryCode.CLOTHES -> AttributeIdsF.clothes
        MainCategoryCode.TRNSPRT -> AttributeIdsF.transport
        MainCategoryCode.LEISURE -> AttributeIdsF.leisure
        MainCategoryCode.RESTAURANTS -> AttributeIdsF.restaurants
        MainCategoryCode.INSURANCE -> AttributeIdsF.insurance
        MainCategoryCode.HEALTH -> AttributeIdsF.health
        MainCategoryCode.LOANS -> AttributeIdsF.loans
        MainCategoryCode.BSU -> AttributeIdsF.bsu
        MainCategoryCode.EQTSFUNDS -> AttributeIdsF.equitiesAndFunds
        MainCategoryCode.SAVINGSGOAL -> AttributeIdsF.savingsGoal
        // OTHERFXDCOST, OTHERSPENDING and OTHERSAVINGS all map to the same other id, so the result
        // cannot be turned back into a single code.
        MainCategoryCode.OTHERFXDCOST -> AttributeIdsF.other
        MainCategoryCode.RETIREMENTSAV -> AttributeIdsF.retirementSavings
        MainCategoryCode.VEHICLES -> AttributeIdsF.vehicles
        MainCategoryCode.OTHERSPENDING -> AttributeIdsF.other
        MainCategoryCode.SAVINGSACNT -> AttributeIdsF.savingsAccount
        MainCategoryCode.OTHERSAVINGS -> AttributeIdsF.other
        else -> AttributeIdsF.unclassified
    }

/**
 * Copies only the two dates; both the meta details and overview mappers convert their time frames
 * here.
 */
fun TimeFrame.toTimeFrameDto() = TimeFrameDto(fromDate = fromDate, toDate = toDate)

/**
 * The category's icon, the same drawable that mainCategoryToNameResId gives.
 */
fun MainCategoryCode.toCategoryIcon(): Int = mainCategoryToNameResId(this)
