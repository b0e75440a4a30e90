package filter

import account.transactions.UpdateTransactionDto

/**
 * The navigation result that the account details screen reads back (a transaction changed on the
 * screen it opened: its id and receipt): the view model applies it to its paged list
 * (AccountDetailsViewModel.applyTransactionFilter takes an UpdateTransactionDto).
 */
typealias TransactionFilter = UpdateTransactionDto
