package no.mivarex.minbank.features.overview

import java.util.Comparator
import no.mivarex.minbank.models.dto.PaymentAccountDto

abstract class PaymentAccountComparators {
    // Orders payment accounts by comparing their sort keys
    companion object : Comparator<PaymentAccountDto> {
        /**
         * Compares by user order, then provider type, provider id and system order (OverviewSortingKt). The companion
         * lets PaymentAccountComparators itself act as the comparator.
         */
        override fun compare(account: PaymentAccountDto, account2: PaymentAccountDto): Int {
            return OverviewSortingKt.compare(
                AccountSortKey(account.userSortingOrder, account.providerType, account.providerId, account.systemSortingOrder),
                AccountSortKey(account2.userSortingOrder, account2.providerType, account2.providerId, account2.systemSortingOrder),
            )
        }
    }
}
