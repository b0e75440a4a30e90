/*
 * Four enrichment types; ordinals follow declaration order, with UNKNOWN last.
 */
package no.mivarex.minbank.models.aws

enum class TransactionEnrichmentType {
    LOAN_DOWN_PAYMENT,
    TRANSFER_CREDIT,
    TRANSFER_DEBIT,
    UNKNOWN
}
