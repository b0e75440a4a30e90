/*
 * Two constants, TRANSACTIONS and UNKNOWN; exhaustive when expressions need both branches.
 */
package no.mivarex.minbank.models.aws

enum class ResultType {
    TRANSACTIONS,
    UNKNOWN
}
