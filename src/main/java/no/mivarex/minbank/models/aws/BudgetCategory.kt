/*
 * Describes a budget category by its code, its budget type and its name.
 */
package no.mivarex.minbank.models.aws

interface BudgetCategory {
    val categoryCode: String
    val budgetType: BudgetType
    val name: String
}
