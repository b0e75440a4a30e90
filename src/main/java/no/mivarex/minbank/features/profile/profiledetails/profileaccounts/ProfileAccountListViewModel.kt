/*
 * Turns account data from the customer and account repositories into LiveData and into display
 * items for a profile account list, and tracks which single account is checked. Each repository
 * call returns a Flow that asLiveData collects on dispatcherIo while the LiveData has active
 * observers. buildAccountItems reads the selectionOverride flag, so setSelectionOverride must be
 * called before building for the primary flag to take effect. updateCheckedAccount returns copies
 * and leaves the input list as it was.
 */
package no.mivarex.minbank.features.profile.profiledetails.profileaccounts

import accounts.AccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.customer.CustomerService
import app.ui2.AccountFormatter
import kotlinx.coroutines.CoroutineDispatcher
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.util.popup.PopUpData
import no.mivarex.minbank.util.popup.SnackBarData
import account.balance.SetupPrimaryAccountUseCase
import account.balance.SetupPrimaryAccountUseCaseParams
import app.accounts.view.ProfileAccounts
import app.constants2.SlotConstants
import app.resources.ResourceProvider
import kotlinx.coroutines.flow.Flow
import status.Resource

class ProfileAccountListViewModel(
    private val applicationContextService: ResourceProvider,
    private val repository: CustomerService,
    private val internalAccountRepository: AccountRepository,
    private val setupPrimaryAccountUseCase: SetupPrimaryAccountUseCase,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {
    /**
     * False until setSelectionOverride(true), so by default items show each account's isChecked
     * rather than its primary flag.
     */
    private var selectionOverride: Boolean = false

    fun getAccounts(): LiveData<Resource<List<NewAccountSetting>?>> {
        return repository.getAccounts().asLiveData(dispatcherIo)
    }

    fun buildAccountItems(accountList: List<AccountDto>, selectionListener: (Boolean, String) -> Unit): List<ProfileAccounts> {
        val accountItemList: MutableList<ProfileAccounts> = mutableListOf()
        // Hidden accounts are dropped, so the result can be shorter than the input; an empty input
        // gives an empty list.
        for (account in accountList.filter { it.isVisible }) {
            val accountNumberFormatted = AccountFormatter.INSTANCE.accountDtoLabel(applicationContextService, account)
            val defaultName = applicationContextService.getString(SlotConstants.accountDefaultName)
            // A missing nickname becomes an empty string.
            val nickname = account.nickname ?: ""
            val productName = account.accountNumber
            val ledgerBalance = account.iconRes
            // While the selection is overridden the primary flag decides, otherwise the checked state
            val isPrimary = if (selectionOverride) account.isPrimaryAccount == true else account.isChecked
            // Every item gets the same selectionListener, which is called with a Boolean and a
            // String.
            accountItemList.add(ProfileAccounts(nickname, productName, accountNumberFormatted, defaultName, ledgerBalance, isPrimary, selectionListener))
        }
        return accountItemList
    }

    fun getInternalAccounts(forceUpdate: Boolean): LiveData<Resource<List<AccountDto>?>> {
        // The repository result is cast to a Flow of resources before conversion; a different
        // runtime type would throw ClassCastException here.
        return (internalAccountRepository.getAccounts(forceUpdate) as Flow<Resource<List<AccountDto>?>>).asLiveData(dispatcherIo)
    }

    /**
     * A null identifier is formatted as an empty string.
     */
    fun createErrorPopup(errorIdentifier: String?): PopUpData = SnackBarData(
        message = applicationContextService.getFormattedString(
            SlotConstants.errorMessageWithIdentifier, errorIdentifier ?: ""
        )
    )

    /**
     * Keeps at most one account checked. For example, with A checked and B not, passing B and true
     * gives A false and B true, while passing B and false unchecks both. Duplicate account numbers
     * all receive the given value.
     */
    fun updateCheckedAccount(accountList: List<AccountDto>, accountNumber: String, isChecked: Boolean): List<AccountDto> {
        return accountList.map {
            if (it.accountNumber == accountNumber) {
                it.copy(
                    isChecked = isChecked
                )
            }
            else it.copy(isChecked = false)
        }
    }

    fun setSelectionOverride(selectionOverride: Boolean) {
        this.selectionOverride = selectionOverride
    }

    fun setupPrimaryAccount(accountNumber: String, accountSettingsDto: List<NewAccountSetting>): LiveData<Resource<*>> {
        val params = SetupPrimaryAccountUseCaseParams(accountNumber, accountSettingsDto)
        return (setupPrimaryAccountUseCase.setupPrimaryAccount(params) as Flow<Resource<*>>).asLiveData(dispatcherIo)
    }
}
