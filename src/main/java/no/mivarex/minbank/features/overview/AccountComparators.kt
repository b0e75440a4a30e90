package no.mivarex.minbank.features.overview

import java.util.Comparator
import no.mivarex.minbank.models.dto.AccountDto

abstract class AccountComparators {

    /**
     * The companion object itself is the comparator, used as AccountComparators.
     */
    companion object : Comparator<AccountDto> {

        override fun compare(account1: AccountDto, account2: AccountDto): Int {
            // Both accounts become an AccountSortKey of type, product code, number and name, and
            // the keys decide the order.
            return compare(
                AccountSortKey(account1.accountType, account1.productCode, account1.accountNumber, account1.accountName),
                AccountSortKey(account2.accountType, account2.productCode, account2.accountNumber, account2.accountName)
            )
        }
    }
}
