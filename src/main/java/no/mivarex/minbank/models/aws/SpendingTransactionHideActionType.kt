/*
 * Three hide action values for a spending transaction: HIDE, UNHIDE, UNKNOWN.
 */
package no.mivarex.minbank.models.aws

enum class SpendingTransactionHideActionType {
    HIDE,
    UNHIDE,
    UNKNOWN
}
