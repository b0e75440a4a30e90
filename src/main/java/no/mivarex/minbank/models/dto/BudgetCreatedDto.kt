/*
 * Holds the two ids identifying a newly created budget and its sub-budget.
 */
package no.mivarex.minbank.models.dto

data class BudgetCreatedDto(
    val budgetId: String,
    val subBudgetId: String,
)
