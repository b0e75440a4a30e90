/*
 * Holds the use-case inputs; balances load by default, and a null providerId takes the balance
 * providers from the accounts.
 */
package account.balance

import no.mivarex.common.data.entity.type.account.AccountCategory

data class GetExternalAccountsWithBalancesUseCaseParams(
    val forceUpdate: Boolean,
    val fetchBalance: Boolean = true,
    val externalAccountCategories: List<AccountCategory>,
    val providerId: String? = null
)
