package no.mivarex.minbank.features.overview

import java.util.Comparator
import no.mivarex.minbank.models.dto.PaymentAccountDto

abstract class AccountComparators2 {
    // Orders payment accounts by comparing their sort keys
    companion object : Comparator<PaymentAccountDto> {
        /**
         * Compares by category, then group, label and index through compareSortKeys. The companion
         * lets AccountComparators2 itself act as the comparator.
         */
        override fun compare(account: PaymentAccountDto, account2: PaymentAccountDto): Int {
            return compareSortKeys(
                AccountSortKey(account.sortCategory, account.sortGroup, account.sortLabel, account.sortIndex),
                AccountSortKey(account2.sortCategory, account2.sortGroup, account2.sortLabel, account2.sortIndex),
            )
        }
    }
}
