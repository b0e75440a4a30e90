/*
 * Holds one fund holding: identifiers, name, money amounts, three allowed flags and a price date.
 * Quantities, return percentage and unitPriceDate are kept as strings, so any arithmetic or date
 * handling needs parsing first.
 */
package no.mivarex.minbank.models.aws

import no.mivarex.common.data.entity.response.MoneyResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FundResponse(
    val adnId: String,
    val costPrice: MoneyResponse,
    val fundName: String,
    val holdingAmount: MoneyResponse,
    val holdingAmountAvailable: MoneyResponse,
    val isPurchaseAllowed: Boolean,
    val isRedemptionAllowed: Boolean,
    val isSwitchAllowed: Boolean,
    val isin: String,
    val quantity: String,
    val quantityAvailable: String,
    val returnInPercent: String,
    val returnOfInvestment: MoneyResponse,
    val unitPrice: MoneyResponse,
    val unitPriceDate: String,
)
