/*
 * Holds UI state for the account field and the bank address, both starting idle or empty.
 */
package app.account.state

data class BankAccountUiState(
    val accountFieldState: AccountTypeState = AccountTypeState.IdleState.INSTANCE,
    val bankAddressState: BankAddressState = BankAddressState.EmptyState
)
