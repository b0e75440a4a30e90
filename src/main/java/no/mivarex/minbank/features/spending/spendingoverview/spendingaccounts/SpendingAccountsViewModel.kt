/*
 * Backs a screen where the user picks which accounts count towards spending. Account DTOs come
 * from the use case. They are sorted into selectable rows, flipped in place by setAccountSelected,
 * and compared with the saved spending configuration to detect edits. Saving goes through the
 * repository. Repository and use-case flows become LiveData collected on the IO dispatcher, and
 * are cast to an untyped Resource so callers observe one shape.
 */
package no.mivarex.minbank.features.spending.spendingoverview.spendingaccounts

import app.accounts.AccountSpendingViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ui2.AccountFormatter
import kotlinx.coroutines.CoroutineDispatcher
import no.mivarex.minbank.common.util.AccountNumberMasker
import no.mivarex.minbank.models.aws.SpendingConfigRequest
import no.mivarex.minbank.models.dto.AccountDto
import app.constants2.ApplicationStrings
import app.card.epoxy.SelectableListItem
import app.resources.ResourceProvider
import spending.SpendingRepository

class SpendingAccountsViewModel(
        private val spendingRepository: SpendingRepository,
        private val applicationContextService: ResourceProvider,
        private val spendingAccountsUseCase: AccountSpendingViewModel,
        private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    /**
     * Only asks the repository to cancel its outstanding requests; it loads nothing itself.
     */
    fun refreshAccounts() {
        spendingRepository.cancelRequests()
    }

    /**
     * Requests the overview with both arguments null; the flow is collected on dispatcherIO only
     * while the LiveData has active observers.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeAccounts(): LiveData<status.Resource<Any>> =
            spendingRepository.getSpendingOverview(null, null).asLiveData(dispatcherIO) as LiveData<status.Resource<Any>>

    /**
     * Unlike observeAccounts, the LiveData context also carries viewModelScope's job, so
     * collection is also cancelled when the ViewModel is cleared; forceUpdate goes straight to the
     * use case.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeAccountsUpdate(forceUpdate: Boolean): LiveData<status.Resource<Any>>  {
        return spendingAccountsUseCase.observeOverview(forceUpdate).asLiveData(viewModelScope.coroutineContext + dispatcherIO) as LiveData<status.Resource<Any>>
    }

    fun buildAccountItems(clickAction: ((accountNumber: String, selected: Boolean) -> Unit)?): List<no.mivarex.minbank.common.view.epoxy.CarouselDefaults> {
        val accountItems = mutableListOf<SelectableListItem>()

        // Selected accounts first
        val sortedAccounts = spendingAccountsUseCase.getAccounts().sortedWith(compareBy { !it.includedInSpending })
        // The sort key puts included accounts (false) before excluded ones (true), and sortedWith
        // is stable, so each group keeps the use case's order.
        for (accountDto in sortedAccounts) {
            val formattedAccountDescription = AccountFormatter.INSTANCE.formatAccountDescription(applicationContextService, accountDto.accountNumber)
            // Despite its name, this holds the account name combined with the formatted
            // description through accountNameAndNumber; the masked number comes from
            // AccountNumberMasker below.
            val maskedAccountNumber = applicationContextService.getFormattedString(
                    ApplicationStrings.accountNameAndNumber,
                    accountDto.name,
                    formattedAccountDescription)

            accountItems.add(SelectableListItem(
                    accountDto.name,
                    AccountNumberMasker.INSTANCE.formatAccountNumber(accountDto.accountNumber),
                    null,
                    accountDto.includedInSpending,
                    accountDto.accountNumber,
                    maskedAccountNumber,
                    clickAction))
        }

        return accountItems
    }

    fun getAccounts(): List<AccountDto> {
        return spendingAccountsUseCase.getAccounts()
    }

    /**
     * Compares position by position, so order matters: config [A, B] against selected [A, B] gives
     * false, [B, A] gives true, and any difference in count gives true without comparing numbers.
     */
    fun hasAccountSelectionChanged(): Boolean {
        var accountSelectionChanged = false
        val selectedAccounts = spendingAccountsUseCase.getSpendingConfigAccounts()
        val currentAccountsSelected = spendingAccountsUseCase
                .getAccounts()
                .filter(AccountDto::includedInSpending)

        if (currentAccountsSelected.size == selectedAccounts.size) {
            selectedAccounts.forEachIndexed { index, account ->
                if (account.accountNumber != currentAccountsSelected[index].accountNumber
                        || (account.accountNumber == currentAccountsSelected[index].accountNumber
                                && !currentAccountsSelected[index].includedInSpending)) {
                    accountSelectionChanged = true
                }
            }

        } else {
            accountSelectionChanged = true
        }

        return accountSelectionChanged
    }


    /**
     * Changes the first DTO with that number in place; an unknown number is ignored by the safe
     * call.
     */
    fun setAccountSelected(accountNumber: String, isSelected: Boolean) {
        spendingAccountsUseCase.getAccounts()
            .find { it.accountNumber == accountNumber }
            ?.includedInSpending = isSelected
    }

    /**
     * Nothing is sent until the returned LiveData gets an active observer, because asLiveData
     * starts collecting only then.
     */
    @Suppress("UNCHECKED_CAST")
    fun saveSpendingConfig(spendingConfigRequest: SpendingConfigRequest): LiveData<status.Resource<Any>> =
            spendingRepository.saveSpendingConfig(spendingConfigRequest).asLiveData(dispatcherIO) as LiveData<status.Resource<Any>>

}
