/*
 * Holds the account-settings screen's calls into the cache and the account repository. Saving
 * turns every given AccountDto into an AccountSetting, wraps the whole list in a single
 * AccountsSettingsRequest and sends it to the repository. The repository's Flow comes back as
 * LiveData collected on the injected IO dispatcher.
 */
package no.mivarex.minbank.features.accounts.torriTro

import accounts.AccountRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import no.mivarex.minbank.models.aws.AccountSetting
import no.mivarex.minbank.models.aws.AccountsSettingsRequest
import no.mivarex.minbank.models.cache.CacheService
import no.mivarex.minbank.models.dto.AccountDto
import status.Resource

class TorriTroViewModel(
    private val cacheService: CacheService,
    private val internalAccountRepository: AccountRepository,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    /**
     * Only the pending payments are cleared; no other cached data is touched.
     */
    fun clearCache() {
        cacheService.clearPendingPayments()
    }

    /**
     * Clears the cached spending categories and nothing else; it does not fetch new data.
     */
    fun refreshCache() {
        cacheService.clearSpendingCategories()
    }

    /**
     * Each call builds a new request and returns a new LiveData, so the caller must observe the
     * returned value to see the result.
     */
    fun saveAccountSettings(accounts: List<AccountDto>) = settingsLiveData(
        accountsSetting = AccountsSettingsRequest(
            accountsSetting = accounts.map {
                // Each account's identifier, provider, user order, visibility and priority pass
                // through unchanged.
                AccountSetting(
                    accountIdentifier = it.accountIdentifier,
                    providerType = it.providerType,
                    providerId = it.providerId,
                    userSortingOrder = it.userSortingOrder,
                    visible = it.isVisible,
                    prioritized = it.isPrioritized
                )
            }
        )
    )

    /**
     * The flow is collected on dispatcherIo only while the returned LiveData has an active
     * observer.
     */
    private fun settingsLiveData(accountsSetting: AccountsSettingsRequest) =
        (internalAccountRepository.updateAccountsSettings(accountsSetting) as Flow<Resource<Any?>>).asLiveData(dispatcherIo)
}
