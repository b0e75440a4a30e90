/*
 * One-shot events the saving accounts screen emits: an error, navigating back, or opening an
 * account or sub-account.
 */
package no.mivarex.minbank.features.savings.accounts

sealed class SavingAccountsEvent {
    data object ShowErrorMessage : SavingAccountsEvent()
    data class NavigateToAccountDetails(val accountIdentifier: String) : SavingAccountsEvent()
    data class NavigateToSubAccountDetails(val ssoLink: String) : SavingAccountsEvent()
    data object NavigateBack : SavingAccountsEvent()
}
