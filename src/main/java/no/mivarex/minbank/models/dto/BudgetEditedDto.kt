/*
 * Holds one budget's total, spent and remaining amounts with an overspent flag and spending
 * status, keyed by budget and sub-budget id.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.BudgetSpendingStatus

data class BudgetEditedDto(
    val budgetId: String,
    val subBudgetId: String,
    val budgetAmount: MoneyDto,
    val spentAmount: MoneyDto,
    val remainingAmount: MoneyDto,
    val isBudgetOverSpent: Boolean,
    val spendingStatus: BudgetSpendingStatus,
) {
}
