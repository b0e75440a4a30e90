/*
 * Converts a fund-savings response and its holdings into DTOs. Plain fields are copied as they
 * are, and every money field goes through responseToDto. toSavingFundsDto builds the summary
 * object and hands the holdings list to toFundDtoList, which converts each element separately.
 */
package no.mivarex.minbank.models.dto

import app.money.responseToDto
import no.mivarex.minbank.models.aws.FundResponse
import no.mivarex.minbank.models.aws.SavingFundsResponse

/**
 * The result keeps the size and order of the source list, and an empty list gives an empty list.
 */
fun List<FundResponse>.toFundDtoList(): List<FundDto> {
    return map {
        FundDto(
            adnId = it.adnId,
            costPrice = it.costPrice.responseToDto(),
            fundName = it.fundName,
            holdingAmount = it.holdingAmount.responseToDto(),
            holdingAmountAvailable = it.holdingAmountAvailable.responseToDto(),
            isPurchaseAllowed = it.isPurchaseAllowed,
            isRedemptionAllowed = it.isRedemptionAllowed,
            isSwitchAllowed = it.isSwitchAllowed,
            isin = it.isin,
            quantity = it.quantity,
            quantityAvailable = it.quantityAvailable,
            returnInPercent = it.returnInPercent,
            returnOfInvestment = it.returnOfInvestment.responseToDto(),
            unitPrice = it.unitPrice.responseToDto(),
            unitPriceDate = it.unitPriceDate
        )
    }
}

/**
 * The labelled receiver on holdings makes it explicit that the response's own holdings list is the
 * one being read and converted.
 */
fun SavingFundsResponse.toSavingFundsDto() = SavingFundsDto(
    totalHoldingAmount = totalHoldingAmount.responseToDto(),
    totalReturnOfInvestment = totalReturnOfInvestment.responseToDto(),
    totalReturnOfInvestmentInPercent = totalReturnOfInvestmentInPercent,
    lastUpdatedDate = lastUpdatedDate,
    holdings = this@toSavingFundsDto.holdings.toFundDtoList()
)
