/*
 * Options for listing internal accounts: hidden-account inclusion and balance fetching must be
 * given, while both category filters default to null.
 */
package account.balance

import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.minbank.domain.usecases.account.GetInternalAccountsWithBalancesSubCategory

data class AccountFilter(
    val includeHidden: Boolean,
    val accountSubCategory: GetInternalAccountsWithBalancesSubCategory? = null,
    val accountCategory: List<AccountCategory>? = null,
    val fetchBalance: Boolean
)
