/*
 * Pairs each transaction details view with its query string.
 */
package no.mivarex.minbank.repository.spending

enum class TransactionDetailsViewType(val query: String) {

    ACCOUNT_DETAILS("ACCOUNT_TRANSACTION_DETAILS"),
    SPENDINGS("SPENDINGS_TRANSACTION_DETAILS"),
    SUBSCRIPTIONS("SUBSCRIPTION_TRANSACTION_DETAILS")
}
