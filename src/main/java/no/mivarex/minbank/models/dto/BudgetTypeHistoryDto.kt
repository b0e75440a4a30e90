/*
 * Pairs a budget type with its code, its name and a percentage stored as a String.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.BudgetType

data class BudgetTypeHistoryDto(
    val budgetType: BudgetType,
    val budgetTypeCode: String,
    val budgetTypeName: String,
    val percentageWithInBudgetLimit: String,
) {
}
