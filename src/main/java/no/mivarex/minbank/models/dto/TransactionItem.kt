/*
 * Wraps one AccountTransactionDto as a list item, passing 0 to AccountTransactionListItem.
 */
package no.mivarex.minbank.models.dto

data class TransactionItem(
    val accountTransactionDto: AccountTransactionDto
) : AccountTransactionListItem(0)
