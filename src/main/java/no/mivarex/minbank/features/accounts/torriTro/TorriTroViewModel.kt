package no.mivarex.minbank.features.accounts.torriTro

import accounts.AccountRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineDispatcher
import no.mivarex.minbank.models.aws.AccountSetting
import no.mivarex.minbank.models.aws.AccountsSettingsRequest
import no.mivarex.minbank.models.cache.CacheService
import no.mivarex.minbank.models.dto.AccountDto

class TorriTroViewModel(
    private val cacheService: CacheService,
    private val internalAccountRepository: AccountRepository,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    fun clearCache() {
        cacheService.clearPendingPayments()
    }

    fun refreshCache() {
        cacheService.clearSpendingCategories()
    }

    /**
     * Builds one setting per account in list order, so an empty list sends a request with no
     * accounts.
     */
    fun saveAccountSettings(accounts: List<AccountDto>) = settingsLiveData(
        accountsSetting = AccountsSettingsRequest(
            accounts = accounts.map {
                // Null accountIdentifiers and showInGroups are sent as false; id, hidden, groupId
                // and index pass through unchanged.
                AccountSetting(
                    id = it.id,
                    hidden = it.hidden,
                    groupId = it.groupId,
                    index = it.index,
                    accountIdentifiers = it.accountIdentifiers ?: false,
                    showInGroups = it.showInGroups ?: false
                )
            }
        )
    )

    /**
     * The repository flow is collected on dispatcherIo, and only while the returned LiveData has
     * an active observer.
     */
    private fun settingsLiveData(accountsSetting: AccountsSettingsRequest) =
        internalAccountRepository.updateAccountsSettings(accountsSetting).asLiveData(dispatcherIo)
}
