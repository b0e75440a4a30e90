/*
 * Converts server response models into DTOs, and DTOs into rows for the spending screens, giving
 * one element out for each element in, in the same order. The category hierarchy passes through
 * toCategorisationHierarchyDtos, then toMainCategoryDtos, then toSubCategoryDtos. Those DTOs then
 * go through toMainCategoryItems and toSubCategoryItems to become expandable list items.
 * Transactions pass through toTransactionDtos and then toTransactionItems, while
 * toTransactionDateItem builds the month header rows. None of the functions keep state, so they
 * can be called in any order.
 */
package no.mivarex.minbank.models.dto

import app.epoxy.models.ExpandableMainCategory
import app.epoxy.models.ExpandableSubCategory
import app.money.responseToDto
import no.mivarex.minbank.models.aws.SpendingCategorisationHierarchyMainCategory
import no.mivarex.minbank.models.aws.SpendingCategorisationHierarchyResponse
import no.mivarex.minbank.models.aws.SpendingCategorisationHierarchySubCategory
import no.mivarex.minbank.models.aws.SpendingReCategorisationResponse
import no.mivarex.minbank.models.aws.SpendingSuggestedCategoriesResponse
import no.mivarex.minbank.models.aws.SpendingTransactionHideUnHideResponse
import no.mivarex.minbank.models.aws.SpendingTransactionMetaResponse
import no.mivarex.minbank.models.aws.SpendingTransactionResponse
import no.mivarex.minbank.models.aws.TransactionCategoryResponse
import no.mivarex.minbank.models.aws.TransactionMerchantResponse
import java.time.YearMonth

/**
 * Each main category becomes an expandable item keyed by the name of its code, and its
 * sub-categories are nested through toSubCategoryItems. The icon resource comes from
 * mainCategoryToNameResId applied to that code, and an empty list gives an empty list.
 */
fun List<SpendingCategorisationHierarchyMainCategoryDto>.toMainCategoryItems():
    List<ExpandableMainCategory> {
    return this.map {
        it.run {
            ExpandableMainCategory(
                mainCategoryId = code.name,
                name = name,
                subCategories = subCategories.toSubCategoryItems(),
                iconRes = mainCategoryToNameResId(code)
            )
        }
    }
}

/**
 * Keys each item by the name of its code and keeps the skip flag, so the list can still tell which
 * sub-categories skip recategorising similar transactions.
 */
fun List<SpendingCategorisationHierarchySubCategoryDto>.toSubCategoryItems(): List<ExpandableSubCategory> {
    return this.map {
        it.run {
            ExpandableSubCategory(
                subCategoryId = code.name,
                name = name,
                skipRecategorisingSimilarTransactions = skipRecategorisingSimilarTransactions
            )
        }
    }
}

/**
 * Copies code, name and inOutIndicator unchanged and converts main categories down to
 * sub-categories, so the DTO tree has the same shape as the response tree.
 */
fun List<SpendingCategorisationHierarchyResponse>.toCategorisationHierarchyDtos(): List<SpendingCategorisationHierarchyDto> =
    this
        .map {
            SpendingCategorisationHierarchyDto(
                code = it.code,
                name = it.name,
                inOutIndicator = it.inOutIndicator,
                mainCategories = it.mainCategories.toMainCategoryDtos()
            )
        }

/**
 * Copies code, name and the skip flag one for one; these DTOs later feed toSubCategoryItems.
 */
fun List<SpendingCategorisationHierarchySubCategory>.toSubCategoryDtos(): List<SpendingCategorisationHierarchySubCategoryDto> =
    this
        .map {
            SpendingCategorisationHierarchySubCategoryDto(
                code = it.code,
                name = it.name,
                skipRecategorisingSimilarTransactions = it.skipRecategorisingSimilarTransactions
            )
        }

/**
 * Converts each main category's sub-category list as it goes, so one call maps two levels of the
 * hierarchy.
 */
fun List<SpendingCategorisationHierarchyMainCategory>.toMainCategoryDtos(): List<SpendingCategorisationHierarchyMainCategoryDto> =
    this
        .map {
            SpendingCategorisationHierarchyMainCategoryDto(
                code = it.code,
                name = it.name,
                subCategories = it.subCategories.toSubCategoryDtos()
            )
        }

/**
 * Only the status is carried over.
 */
fun SpendingReCategorisationResponse.toReCategorisationDto(): SpendingReCategorisationDto {
    return SpendingReCategorisationDto(status = status)
}

/**
 * Each suggestion becomes one main and sub-category pair with code and name copied, in the order
 * the server gave.
 */
fun SpendingSuggestedCategoriesResponse.toSuggestedCategoriesDto(): SpendingSuggestedCategoriesDto {
    return SpendingSuggestedCategoriesDto(suggestions.map {
        SuggestedCategoryDto(
            mainCategory = SuggestedMainCategoryDto(
                code = it.mainCategory.code,
                name = it.mainCategory.name
            ),
            subCategory = SuggestedSubCategoryDto(
                code = it.subCategory.code,
                name = it.subCategory.name
            )
        )
    })
}

/**
 * Wraps the month in a view-type 1 header row.
 */
fun YearMonth.toTransactionDateItem() = SpendingTransactionDateItem(this)

/**
 * Money fields go through responseToDto, and nullable parts use safe calls, so a response with no
 * merchant gives merchant = null. reservedText is not set here and stays at its default of null.
 */
fun List<SpendingTransactionResponse>.toTransactionDtos(): List<SpendingTransactionDto> {
    return this.map {
        SpendingTransactionDto(
            accountIdentifier = it.accountIdentifier,
            categoryList = it.categoryList?.toTransactionCategoryDtos(),
            displayAmount = it.displayAmount.responseToDto(),
            amountInBaseCurrency = it.amountInBaseCurrency.responseToDto(),
            amountInNok = it.amountInNok.responseToDto(),
            amountInOriginalCurrency = it.amountInOriginalCurrency?.responseToDto(),
            hideInd = it.hideInd,
            transactionDateTimeEpoch = it.transactionDateTimeEpoch,
            displayDate = it.displayDate,
            displayText = it.displayText,
            merchant = it.merchant?.toTransactionMerchantDto(),
            status = it.status,
            displayTransactionType = it.displayTransactionType,
            transactionType = it.transactionType,
            transactionId = it.transactionId
        )
    }
}

/**
 * Only the status is carried over, with the same status type as recategorisation.
 */
fun SpendingTransactionHideUnHideResponse.toTransactionHideUnHideDto(): SpendingTransactionHideUnHideDto =
    SpendingTransactionHideUnHideDto(status = status)

/**
 * Each row starts with inEditMode and isSelected false, from the item's defaults.
 */
fun List<SpendingTransactionDto>.toTransactionItems(): List<SpendingTransactionItem> {
    return this.map { SpendingTransactionItem(it) }
}

/**
 * timeFrame goes through toTimeFrameDto and totalAmount through responseToDto; the other fields
 * are copied as they are.
 */
fun SpendingTransactionMetaResponse.toTransactionMetaDto(): SpendingTransactionMetaDto {
    return SpendingTransactionMetaDto(
        merchantName = merchantName,
        spendingStatus = spendingStatus,
        subCategoryCode = subCategoryCode,
        timeFrame = timeFrame.toTimeFrameDto(),
        totalAmount = totalAmount.responseToDto(),
        totalCount = totalCount,
        uncategorisedInd = uncategorisedInd
    )
}

/**
 * Copies all three levels, meta, main and sub, as code and name pairs.
 */
fun List<TransactionCategoryResponse>.toTransactionCategoryDtos(): List<TransactionCategoryDto> {
    return this.map {
        TransactionCategoryDto(
            mainCategoryCode = it.mainCategoryCode,
            mainCategoryName = it.mainCategoryName,
            metaCategoryCode = it.metaCategoryCode,
            metaCategoryName = it.metaCategoryName,
            subCategoryCode = it.subCategoryCode,
            subCategoryName = it.subCategoryName
        )
    }
}
/**
 * Only transactionId and accountIdentifier come from the transaction; providerType and providerId
 * are fixed strings whatever the transaction holds.
 */
fun SpendingTransactionDto.toTransactionDetailsBundleDto(): TransactionDetailsBundleDto =
    TransactionDetailsBundleDto(
        transactionId = transactionId,
        accountIdentifier = accountIdentifier,
        providerType = "Internal",
        providerId = "ExampleBank"
    )
/**
 * Only the merchant name is carried over.
 */
fun TransactionMerchantResponse.toTransactionMerchantDto(): TransactionMerchantDto {
    return TransactionMerchantDto(name = name)
}
