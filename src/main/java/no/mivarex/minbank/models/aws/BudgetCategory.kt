package no.mivarex.minbank.models.aws

/**
 * Shared shape for budget categories: a code, a BudgetType and a name.
 */
interface BudgetCategory {
    val code: String
    val type: BudgetType
    val name: String
}
