package no.mivarex.minbank.models.dto

import java.time.YearMonth

// View type 1: a month header row in the transaction list
data class SpendingTransactionDateItem(
    val transactionYearMonth: YearMonth
) : SpendingTransactionsListItem(
    viewType = 1
)
