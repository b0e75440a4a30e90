package no.mivarex.minbank.features.overview

import java.util.Comparator
import no.mivarex.minbank.models.dto.AccountDto

abstract class AccountComparators {

    /**
     * The companion object itself is the comparator, used as AccountComparators.
     */
    companion object comparator : Comparator<AccountDto> {

        override fun compare(account1: AccountDto, account2: AccountDto): Int {
            // Both accounts become an AccountSortKey of user order, provider type, provider id and
            // system order, and
            // the keys decide the order.
            return OverviewSortingKt.compare(
                AccountSortKey(account1.userSortingOrder, account1.providerType, account1.providerId, account1.systemSortingOrder),
                AccountSortKey(account2.userSortingOrder, account2.providerType, account2.providerId, account2.systemSortingOrder)
            )
        }
    }
}
