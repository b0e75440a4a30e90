/*
 * Wraps a single YearMonth as an AccountTransactionListItem, passing the constructor argument 1.
 */
package no.mivarex.minbank.models.dto

import java.time.YearMonth

data class TransactionDateItem(val transactionYearMonth: YearMonth) : AccountTransactionListItem(1)
