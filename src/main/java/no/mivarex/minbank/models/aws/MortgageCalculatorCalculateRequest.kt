/*
 * Mortgage calculation request: purchase type, yearly income and debt, with the amounts as
 * BigDecimal.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MortgageCalculatorCalculateRequest(
    val purchaseType: PurchaseType,
    val yearlyIncome: BigDecimal,
    val debt: BigDecimal
)
