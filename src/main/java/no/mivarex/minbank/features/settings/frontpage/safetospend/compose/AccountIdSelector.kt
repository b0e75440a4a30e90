/*
 * Gives each account row its lazy-list key from the account number alone, ignoring the index, so a
 * row keeps its identity when the list reorders; every number in one list must be unique.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose

import payday.schedule.SafeToSpendAccount

object AccountIdSelector {
    fun key(index: Int, account: SafeToSpendAccount): Any =
        account.accountNumber
}
