/*
 * Models the two kinds of row in a savings list, regular accounts and sub-accounts, under one
 * sealed interface so that a when over them can be exhaustive.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.entity.type.account.AccountCategory

sealed interface SavingAccounts {
    /**
     * visible is mutable and starts as false; toSavingAccountDtos leaves it at that default.
     */
    data class SavingAccountDto(
        val accountIdentifier: String,
        val accountNumber: String,
        val displayName: String,
        val displayBalance: MoneyDto,
        val productType: String,
        val category: AccountCategory,
        val providerId: String,
        val providerType: String,
        var visible: Boolean = false
    ) : SavingAccounts
    /**
     * ssoLoading defaults to false and toSavingAskSubAccounts does not set it.
     */
    data class SavingAskSubAccounts(
        val subAccountIdentifier: String,
        val subAccountId: String,
        val subAccountDisplayName: String,
        val displayBalance: MoneyDto,
        val accountId: String,
        val displayName: String,
        val ssoLoading: Boolean = false
    ) : SavingAccounts
}
