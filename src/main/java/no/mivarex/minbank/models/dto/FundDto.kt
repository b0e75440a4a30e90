/*
 * Describes one fund holding: identifiers, prices and amounts as MoneyDto values, quantities and
 * return as strings, and whether purchase, redemption and switch are allowed. equals compares all
 * fifteen properties and hashCode folds the same fifteen, so equal funds always hash alike.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto

class FundDto(
    val adnId: String,
    val costPrice: MoneyDto,
    val fundName: String,
    val holdingAmount: MoneyDto,
    val holdingAmountAvailable: MoneyDto,
    val isPurchaseAllowed: Boolean,
    val isRedemptionAllowed: Boolean,
    val isSwitchAllowed: Boolean,
    val isin: String,
    val quantity: String,
    val quantityAvailable: String,
    val returnInPercent: String,
    val returnOfInvestment: MoneyDto,
    val unitPrice: MoneyDto,
    val unitPriceDate: String
) {
    /**
     * Identity is checked first as a shortcut; then each property is compared in declaration
     * order, stopping at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FundDto) return false

        if (adnId != other.adnId) return false
        // Money values compare through MoneyDto's own equals.
        if (costPrice != other.costPrice) return false
        if (fundName != other.fundName) return false
        if (holdingAmount != other.holdingAmount) return false
        if (holdingAmountAvailable != other.holdingAmountAvailable) return false
        if (isPurchaseAllowed != other.isPurchaseAllowed) return false
        if (isRedemptionAllowed != other.isRedemptionAllowed) return false
        if (isSwitchAllowed != other.isSwitchAllowed) return false
        if (isin != other.isin) return false
        // Quantities compare as strings, so values that differ only in formatting, such as "1.0"
        // and "1", count as different.
        if (quantity != other.quantity) return false
        if (quantityAvailable != other.quantityAvailable) return false
        if (returnInPercent != other.returnInPercent) return false
        if (returnOfInvestment != other.returnOfInvestment) return false
        if (unitPrice != other.unitPrice) return false
        if (unitPriceDate != other.unitPriceDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash order follows the property order, so reordering these steps changes the values but
        // keeps them consistent with equals.
        var result = adnId.hashCode()
        result = 31 * result + costPrice.hashCode()
        result = 31 * result + fundName.hashCode()
        result = 31 * result + holdingAmount.hashCode()
        result = 31 * result + holdingAmountAvailable.hashCode()
        // Booleans add 1 for true and 0 for false: a running result of 5 with purchase allowed
        // becomes 31*5+1 = 156.
        result = 31 * result + (if (isPurchaseAllowed) 1 else 0)
        result = 31 * result + (if (isRedemptionAllowed) 1 else 0)
        result = 31 * result + (if (isSwitchAllowed) 1 else 0)
        result = 31 * result + isin.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + quantityAvailable.hashCode()
        result = 31 * result + returnInPercent.hashCode()
        result = 31 * result + returnOfInvestment.hashCode()
        result = 31 * result + unitPrice.hashCode()
        result = 31 * result + unitPriceDate.hashCode()
        // The multiplications wrap around on Int overflow without error, which keeps the result in
        // range.
        return result
    }

    override fun toString(): String {
        return "FundDto(adnId=$adnId, costPrice=$costPrice, fundName=$fundName, holdingAmount=$holdingAmount, holdingAmountAvailable=$holdingAmountAvailable, isPurchaseAllowed=$isPurchaseAllowed, isRedemptionAllowed=$isRedemptionAllowed, isSwitchAllowed=$isSwitchAllowed, isin=$isin, quantity=$quantity, quantityAvailable=$quantityAvailable, returnInPercent=$returnInPercent, returnOfInvestment=$returnOfInvestment, unitPrice=$unitPrice, unitPriceDate=$unitPriceDate)"
    }


}
