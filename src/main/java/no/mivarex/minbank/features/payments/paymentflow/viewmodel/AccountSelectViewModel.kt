/*
 * Backs the screen where the user picks a source or destination account in the payment flow. init
 * seeds AccountFlowUIState from the navigation arguments. fetchAccounts streams account lists into
 * LiveData, which the UI reads through getAccountResults. The UI then narrows the list with
 * filterAccounts and turns it into rows with buildAccountItems. accountData and
 * excludedAccountNumber are public mutable fields set from outside; findAccountByNumber and
 * filterAccounts depend on them holding current values.
 */
package no.mivarex.minbank.features.payments.paymentflow.viewmodel

import app.card.epoxy.SelectableAccount
import accounts.AccountRepository
import accounts2.AccountData
import accounts2.AccountFilter
import accounts2.ExternalAccountsParams
import accounts2.ExternalAccountsSync
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.resources.ResourceProvider
import featureflags.ExternalAccountsToggle
import featureflags.UnsecuredLoanFilterToggle
import app.ui2.AccountFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import account.fragments.FromAccountFragmentArgs
import account.fragments.ToAccountFragmentArgs
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.minbank.common.util.AccountNumberMasker
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.core.epoxy.data.LoadingState
import status.Resource
import no.mivarex.minbank.features.overview.AccountWithBalanceComparators
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator
import no.mivarex.minbank.models.ExternalProviderStatus
import no.mivarex.minbank.models.dto.AccountDetailsDto
import no.mivarex.minbank.models.dto.AccountFlowUIState
import no.mivarex.minbank.models.dto.AccountValidationData
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.PaymentAccountDto
import app.accounts.epoxy.LoadingView
import no.mivarex.minbank.R
import app.util.StringUtils
import app.store.ItemStateStore

class AccountSelectViewModel(
    private val internalAccountRepository: AccountRepository,
    private val accountsFetchController: ExternalAccountsSync,
    private val featureTogglingService: ItemStateStore,
    private val applicationContextService: ResourceProvider,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Only the unsecured-loan filter in filterAccounts uses this check.
     */
    private fun isProductTypeAllowed(productType: String) =
        PaymentValidator.internalAccountNames.contains(productType)

    var isFetching = false

    /**
     * The mutable flow stays private, and readonlyState exposes it as a StateFlow, so only this
     * class changes the state.
     */
    private val _readonlyState: MutableStateFlow<AccountFlowUIState> =
        MutableStateFlow(AccountFlowUIState())
    val readonlyState: StateFlow<AccountFlowUIState> = _readonlyState
    /**
     * This sets both the number of loading placeholders and the threshold in exceedsLimit. For
     * example, 4 accounts exceed it and 3 do not.
     */
    val visibleAccountLimit = 3

    /**
     * filterAccounts drops the account whose number equals this value.
     */
    var excludedAccountNumber: String? = null

    /**
     * Only "SUB_TYPE_TRANSFER_TO" gets the receiving label. Every other select type, including
     * pay-from, gets the paying label.
     */
    private fun getTypeLabel(selectType: String): String {
        return if (selectType == "SUB_TYPE_TRANSFER_TO") {
            applicationContextService.getString(R.string.receiving)
        } else {
            applicationContextService.getString(R.string.paying)
        }
    }

    /**
     * Only fetchAccounts writes to this, through postValue.
     */
    private val _accountResults = MutableLiveData<AccountData>()

    init {
        // Seed the state from whichever navigation arguments were passed in
        FromAccountFragmentArgs.fromSavedStateHandle(savedStateHandle)?.let { args ->
            _readonlyState.update { state ->
                state.copy(args.paymentType, args.accountValidationData ?: AccountValidationData())
            }
        }
        // These arguments are applied after the from-account arguments. If both sets are present,
        // the to-account payment type and validation data are the ones kept.
        ToAccountFragmentArgs.fromSavedStateHandle(savedStateHandle)?.let { args ->
            _readonlyState.update { state ->
                state.copy(args.paymentType, args.accountValidationData ?: AccountValidationData())
            }
        }
    }

    /**
     * The input has its dots removed before comparison, so "1234.56.78901" matches a stored
     * "12345678901". The result is null when accountData has not been assigned or nothing matches.
     */
    fun findAccountByNumber(accountNumber: String): PaymentAccountDto? {
        val accountWithBalance = accountData?.data?.firstOrNull { accountWithBalance ->
            accountWithBalance.account.accountNumber == StringUtils.removeDots(accountNumber)
        }
        return accountWithBalance?.let {
            PaymentAccountDto.Factory.fromAccountWithBalance(accountWithBalance)
        }
    }

    /**
     * fetchAccounts never sets this field, so callers must assign it before findAccountByNumber
     * can find anything.
     */
    var accountData: AccountData? = null

    fun getAccountResults(): LiveData<AccountData> = _accountResults

    fun buildAccountItems(
        accountData: AccountData,
        clickListener: (String, String) -> Unit,
        type: String,
    ): List<SelectableAccount> {
        val accountItems = mutableListOf<SelectableAccount>()
        accountItems.addAll(
            accountData.data.map { accountWithBalance ->
                val isSelectable = accountWithBalance.selectable && accountWithBalance.balance != null
                val sublabel = AccountFormatter.INSTANCE.accountBalanceLine(applicationContextService, accountWithBalance, isSelectable)
                val dialogTitle =
                    accountWithBalance.account.displayName
                        ?: applicationContextService.getString(R.string.unknown)
                val dialogBody = accountWithBalance.balance?.let { balance ->
                    val value = balance.displayBalance.value
                    // When the account has no currency, the balance is formatted as NOK.
                    val currencyCode = accountWithBalance.account.currency ?: "NOK"
                    CurrencyFormatter.formatBigDecimal(value, currencyCode)
                }

                // When both flags are set, LOADING takes priority over FAILED.
                val loadingState = when {
                    accountWithBalance.balanceIsLoading -> LoadingState.LOADING
                    accountWithBalance.balanceHasFailed -> LoadingState.FAILED
                    else -> LoadingState.IDLE
                }

                SelectableAccount(
                    title = dialogTitle,
                    amount = dialogBody,
                    accountNumberMasked = AccountNumberMasker.INSTANCE.formatAccountNumber(accountWithBalance.account.accountNumber),
                    accountNumber = accountWithBalance.account.accountIdentifier,
                    loadingState = loadingState,
                    amountDescription = sublabel,
                    accountTypeDescription = getTypeLabel(type),
                    icon = accountWithBalance.account.iconRes,
                    isSelectable = isSelectable,
                    isExternalAccount = accountWithBalance.account.accountSource == "External",
                    onClick = clickListener,
                )
            },
        )
        return accountItems
    }

    fun createLoadingPlaceholders(): List<LoadingView> {
        // This produces visibleAccountLimit copies of the same LoadingView.INSTANCE.
        return (0 until visibleAccountLimit).map { LoadingView.INSTANCE }
    }

    fun exceedsLimit(accountsCount: Int): Boolean {
        return accountsCount > visibleAccountLimit
    }

    fun isAccountSelected(): Boolean {
        // An account counts as selected once the validation data holds a recurrence, whatever else
        // it contains.
        return _readonlyState.value.accountValidationData.recurrence != null
    }

    fun loadAccountLiveData(accountNumber: String): LiveData<Resource<AccountDetailsDto?>> {
        // This is an unchecked cast that widens the payload to a nullable AccountDetailsDto.
        return internalAccountRepository.getAccountDetails(accountNumber).asLiveData(dispatcherIo) as LiveData<Resource<AccountDetailsDto?>>
    }

    private var fetchJob: Job? = null

    /**
     * Cancelling the previous job first means only the latest call's collector posts results.
     */
    fun fetchAccounts(showAllAccounts: Boolean = false) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(dispatcherIo) {
            val accountCategories = listOf(
                AccountCategory.DEPOSIT,
                AccountCategory.CREDITCARD,
            )

            // Internal accounts are limited to deposit and credit-card categories. showAllAccounts
            // is passed to both the internal and the external filter.
            val preferences = AccountFilter(showAllAccounts, true, accountCategories)

            val isExternalFilteringEnabled = featureTogglingService.load(ExternalAccountsToggle)
            // With the toggle off, null is passed instead of external-account parameters.
            val externalPreferences = if (isExternalFilteringEnabled) {
                ExternalAccountsParams(
                    showAllAccounts,
                    true,
                    listOf(
                        ExternalProviderStatus.OPTED_IN,
                        ExternalProviderStatus.EXPIRED,
                    ),
                    AccountCategory.getExternalCategoriesExceptLoan(),
                )
            } else {
                null
            }

            // Collection lasts until viewModelScope is cancelled or fetchAccounts is called again. distinctUntilChanged skips
            // consecutive equal results. postValue is required because values arrive off the main
            // thread.
            accountsFetchController
                .observeAccounts(preferences, externalPreferences)
                .flowOn(dispatcherIo)
                .distinctUntilChanged()
                .collect { accounts ->
                    _accountResults.postValue(accounts)
                }
        }
    }

    /**
     * Accounts pass through three filters in order: the excluded number, then the permissions for
     * the select type, then the unsecured-loan rule. The survivors are sorted with
     * AccountWithBalanceComparators.
     */
    fun filterAccounts(
        data: List<AccountWithBalance>,
        selectType: String,
        isRecurringTransfer: Boolean,
    ): List<AccountWithBalance> {
        // For transfer-from, a missing transferFromAllowed counts as false. An external account
        // still qualifies if paymentFromAllowed is true. For transfer-to, any external account
        // qualifies. For pay-from, a missing paymentFromAllowed counts as true, but credit cards
        // are always excluded. Unknown select types keep everything.
        return data
            .filter { it.account.accountNumber != excludedAccountNumber }
            .filter { account ->
                when (selectType) {
                    "SUB_TYPE_TRANSFER_FROM" -> {
                        (account.account.transferFromAllowed ?: false) ||
                            isRecurringTransfer && account.account.recurringTransferFromAllowed ||
                            account.account.accountSource == "External" && (account.account.paymentFromAllowed ?: false)
                    }

                    "SUB_TYPE_TRANSFER_TO" -> {
                        (account.account.transferToAllowed ?: false) ||
                            isRecurringTransfer && account.account.recurringTransferToAllowed ||
                            account.account.accountSource == "External"
                    }

                    "SUB_TYPE_PAY_FROM" -> {
                        (account.account.paymentFromAllowed ?: true) &&
                            account.account.accountCategory != AccountCategory.CREDITCARD
                    }

                    else -> true
                }
            }.filter { account ->
                val accountCategory = account.account.accountCategory
                // With the toggle on, unsecured loans are only offered for transfers of allowed product types
                if (featureTogglingService.load(UnsecuredLoanFilterToggle) && accountCategory == AccountCategory.UNSECUREDLOAN) {
                    // With the toggle on, an unsecured loan is kept only for a transfer whose
                    // productType is in PaymentValidator.internalAccountNames. For pay-from and
                    // every other select type it is dropped. The toggle is loaded again for each
                    // account.
                    when (selectType) {
                        "SUB_TYPE_TRANSFER_TO", "SUB_TYPE_TRANSFER_FROM" -> isProductTypeAllowed(account.account.productType)
                        "SUB_TYPE_PAY_FROM" -> false
                        else -> false
                    }
                } else {
                    // Any account that is not an unsecured loan, and every account when the toggle
                    // is off, passes this filter.
                    true
                }
            }.sortedWith(AccountWithBalanceComparators)
    }
}
