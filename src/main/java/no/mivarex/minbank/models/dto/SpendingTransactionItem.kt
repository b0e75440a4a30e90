package no.mivarex.minbank.models.dto

// View type 0: a single transaction row in the transaction list
data class SpendingTransactionItem(
    val spendingTransactionDto: SpendingTransactionDto,
    var inEditMode: Boolean = false,
    var isSelected: Boolean = false
) : SpendingTransactionsListItem(
    viewType = 0
)
