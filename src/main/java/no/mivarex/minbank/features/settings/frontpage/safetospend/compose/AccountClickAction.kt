/*
 * Forwards a tap on one account row to the supplied callback, passing that account's number.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose

import payday.schedule.SafeToSpendAccount

class AccountClickAction(
    private val onAccountClicked: (String) -> Unit,
    private val account: SafeToSpendAccount
) {
    fun perform() {
        onAccountClicked(account.accountNumber)
    }
}
