/*
 * Holds the decoded result of a mortgage calculation: six money amounts, one flag and two
 * fractions. Every property is non-null, so its adapter rejects any missing or null value.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class MortgageCalculatorCalculateResponse(
    val yearlyIncome: MoneyResponse,
    val debt: MoneyResponse,
    val maxLoanAmount: MoneyResponse,
    val maxPurchasePrice: MoneyResponse,
    val ownCapitalRequired: MoneyResponse,
    val monthlyPayment: MoneyResponse,
    val displayableAmounts: Boolean,
    val loanPurchaseFraction: Double,
    val ownCapitalPurchaseFraction: Double,
)
