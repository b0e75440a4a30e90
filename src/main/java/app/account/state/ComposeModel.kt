package app.account.state

import no.mivarex.minbank.features.payments.international.bankaccount.state.AccountInfoPair

/**
 * What the bank account screen asks its fragment to do: leave, or leave handing back the account
 * fields the user validated.
 */
sealed interface ComposeModel {
    object NavigateBack : ComposeModel

    data class ValidatedAccounts(val accounts: List<AccountInfoPair>) : ComposeModel
}
