/*
 * Orders AccountWithBalance values by their wrapped account alone, passing each pair to
 * AccountComparators, so the balance plays no part in the order.
 */
package no.mivarex.minbank.features.overview

import java.util.Comparator
import no.mivarex.minbank.models.dto.AccountWithBalance

abstract class AccountWithBalanceComparators {

    companion object : Comparator<AccountWithBalance> {
        override fun compare(account1: AccountWithBalance, account2: AccountWithBalance): Int {
            return AccountComparators.compare(account1.account, account2.account)
        }
    }
}
