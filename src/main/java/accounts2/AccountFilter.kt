/*
 * Immutable set of account-query options: two flags for hidden accounts and balance fetching, plus
 * an optional category list and subcategory that default to null.
 */
package accounts2

import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.minbank.domain.usecases.account.GetInternalAccountsWithBalancesSubCategory

data class AccountFilter(
    val showHidden: Boolean,
    val fetchBalance: Boolean,
    val accountCategory: List<AccountCategory>? = null,
    val accountSubCategory: GetInternalAccountsWithBalancesSubCategory? = null
)
