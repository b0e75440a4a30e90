/*
 * Three budget category levels, carried in budgetType by both JSON adapters.
 */
package no.mivarex.minbank.models.aws

enum class BudgetType {
    BUDGET_MAIN_CATEGORY,
    BUDGET_SUB_CATEGORY,
    BUDGET_META_CATEGORY
}
