/*
 * Result of editing a budget: its identifiers, budget, spent and remaining amounts, an overspend
 * flag and a spending status.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class BudgetEditResponse(
    val budgetId: String,
    val subBudgetId: String,
    val budgetAmount: MoneyResponse,
    val spentAmount: MoneyResponse,
    val remainingAmount: MoneyResponse,
    val isBudgetOverSpent: Boolean,
    val spendingStatus: BudgetSpendingStatus
)
