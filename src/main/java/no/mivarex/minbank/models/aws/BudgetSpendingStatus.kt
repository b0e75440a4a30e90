/*
 * Three spending states, read and written by BudgetResponseJsonAdapter for spendingStatus.
 */
package no.mivarex.minbank.models.aws

enum class BudgetSpendingStatus {
    POSITIVE,
    WARNING,
    NEGATIVE
}
