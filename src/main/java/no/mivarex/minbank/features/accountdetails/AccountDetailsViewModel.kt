/*
 * Drives an account detail screen: from the saved navigation arguments it loads the provider's
 * accounts, picks this account and the primary one, then loads the balance, and each balance
 * result starts fresh card and saving-agreement loads. Every result is folded into one private
 * ViewModelState snapshot, and the rows are rebuilt from that snapshot into a MutableStateFlow of
 * DetailsState that the screen collects. One-shot navigation and setup events go out through a
 * buffered channel, and transactions are paged through a LiveData PagedList built at most once per
 * instance. Promotions, when toggled on, add a standalone row and a card nudge.
 */
package no.mivarex.minbank.features.accountdetails

import accounts.AccountRepository
import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.balances.BalanceRepositoryContract
import app.card.CardServiceRx
import errors.formatErrorFromModel
import accounts.external.ExternalProviderService
import featuretoggles.AccountCardsToggle
import featuretoggles.AccountDetailPromotionsToggle
import featuretoggles.CardNavigationPromotionToggle
import featuretoggles.CreditConditionsToggle
import featuretoggles.DepositConditionsToggle
import featuretoggles.ExternalProviderToggle
import featuretoggles.ExternalTransactionsToggle
import featuretoggles.InternalAccountNumberToggle
import featuretoggles.InternalProviderToggle
import featuretoggles.InternalTransactionsToggle
import featuretoggles.LoanActionsToggle
import featuretoggles.ReceiptPromotionToggle
import featuretoggles.SavingAgreementsToggle
import java.util.Collections
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.card.epoxy.BalanceSummary
import app.card.epoxy.MarketingStandaloneContextualModel
import app.card.epoxy.FeatureCard
import app.card.epoxy.SimpleText
import log.Logger
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults as ListItem
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.BalanceViewType
import no.mivarex.minbank.models.CardStatus
import no.mivarex.minbank.models.aws.AccountSubCategory
import no.mivarex.minbank.models.aws.AgreementFrequency
import no.mivarex.minbank.models.aws.PromotionContent
import no.mivarex.minbank.models.aws.PromotionLocation
import no.mivarex.minbank.models.aws.StandingOrderType
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.AccountTransactionDto
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.BalanceDto
import no.mivarex.minbank.models.dto.CardDto
import no.mivarex.minbank.models.dto.CardSourceProductPaymentBrand
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.StandingOrderDto
import no.mivarex.minbank.models.dto.toAccountWithBalance
import no.mivarex.minbank.models.dto.toBalanceCategory
import no.mivarex.minbank.models.dto.toTransaction
import app.pagination.ReceiptServiceAsync
import payments.StandingOrdersFlow
import promotion.PromotionRepository
import app.resources.ResourceProvider
import settings.TransactionsDisplayPageSize
import settings.TransactionsNetworkPageSize
import status.Resource
import app.store.ItemStateStore
import account.transactions.AccountInfoDto
import account.transactions.TransactionPagingSourceFactory
import account.transactions.UpdateTransactionDto
import no.mivarex.minbank.R

/**
 * Holds every collaborator the loads need. The toggle store is asked again at each decision, so
 * each rebuild uses a toggle's current value. The dispatcher given as dispatcherIo runs the
 * repository flows and the promotion calls, while collection and state updates run in
 * viewModelScope's default context.
 */
internal class AccountDetailsViewModel(
    internal val applicationContextService: ResourceProvider,
    private val internalAccountRepository: AccountRepository,
    private val externalAccountRepository: ExternalProviderService,
    private val balanceRepository: BalanceRepositoryContract,
    private val loadStandingOrdersUseCase: StandingOrdersFlow,
    private val cardRepository: CardServiceRx,
    private val accountTransactionRepository: ReceiptServiceAsync,
    private val featureTogglingService: ItemStateStore,
    private val sharedPreferences: SharedPreferences,
    internal val promotionsService: PromotionRepository,
    private val viewHelper: AccountDetailsViewHelper,
    savedStateHandle: SavedStateHandle,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Immutable snapshot that is replaced through copy() after every load. The row builders read
     * only this snapshot, so a field must be stored here before any state update that should show
     * it.
     */
    private var viewModelState: ViewModelState
    /**
     * Stays null until the first matching account emission with transactions enabled;
     * handleAccountsLoaded tests it so the paged list and its factory are built only once.
     */
    private var pagedList: LiveData<PagedList<Any>>? = null
    /**
     * Assigned only in setPagedList. clearReceiptPromotion, disposeDataSource,
     * applyTransactionFilter and refreshTransactions all use it, so calling any of them before a
     * paged list is built throws UninitializedPropertyAccessException.
     */
    private lateinit var dataSourceFactory: TransactionPagingSourceFactory
    /**
     * Handed to the paging factory together with initialLoadState; both start as null until
     * something posts a value to them.
     */
    private val networkState: MutableLiveData<Resource<Any>?> = MutableLiveData(null)
    private val initialLoadState: MutableLiveData<Resource<Any>?> = MutableLiveData(null)
    /**
     * Synchronized lists shared with the paging factory as its loaded transactions and page keys.
     * The factory receives them through unchecked casts, so they may hold only
     * AccountTransactionDto and String? values.
     */
    private var dataList: MutableList<Any> = Collections.synchronizedList(mutableListOf<Any>())
    private var nextPageKey: MutableList<Any> = Collections.synchronizedList(mutableListOf<Any>())
    /**
     * Page size for the LivePagedListBuilder. The network and display page sizes handed to the
     * factory come from settings toggles instead.
     */
    private val pagingConfig: PagedList.Config =
        PagedList.Config.Builder().setPageSize(20).build()

    /**
     * The BUFFERED capacity lets trySend queue events without suspending while no collector runs.
     * Once the buffer is full, trySend returns a failed result instead of suspending.
     */
    internal val uiEventChannel = Channel<ViewAction>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector, so an event is consumed once and is
     * not replayed to a later collector.
     */
    private val uiEventFlow: Flow<ViewAction> = uiEventChannel.receiveAsFlow()
    /**
     * Starts as Loading. Its single loading BalanceSummary row is what the first
     * handleAccountsLoaded and refreshContentState carry forward.
     */
    private val mutableState: MutableStateFlow<DetailsState> = MutableStateFlow(DetailsState.Loading)
    private val stateFlow: Flow<DetailsState> = mutableState

    /**
     * Pairs the account in detail with the primary account, which is null when no loaded account
     * has isPrimary true. openFixedSavingPayment reads both for the payment's from and to
     * accounts.
     */
    data class FabState(
        val accountInDetail: AccountWithBalance,
        val primaryAccount: AccountWithBalance?,
    )

    /**
     * Listeners built by createPromotionParams: the first two open a link as a navigation event,
     * and the third rebuilds the rows. Stored in ViewModelState; each balance load and
     * resetBalanceState clear it to null.
     */
    data class PromotionParams(
        val navigationClickListener: ((String) -> Unit)?,
        val marketingStandaloneClickListener: ((String) -> Unit)?,
        val marketingStandaloneCloseClickListener: (() -> Unit)?,
    ) {
        /** A promotion's link opened (PaymentCardNavigation): the navigation listener. */
        val onNavigate: ((String) -> Unit)? get() = navigationClickListener
    }

    /**
     * One-shot events for the screen, all sent by trySend on uiEventChannel. In both
     * payment-opening methods, ClearPaymentAction is sent before the NavigateAction.
     */
    sealed interface ViewAction {
        object ResetAction : ViewAction
        object ClearPaymentAction : ViewAction
        class NavigateAction(val directions: NavDirections) : ViewAction
        class AccountLoadedAction(
            val accountInDetail: AccountWithBalance,
            val primaryAccount: AccountWithBalance?
        ) : ViewAction {
            /** The payment menu's default source: the primary account, else this account. */
            val from: AccountWithBalance get() = primaryAccount ?: accountInDetail
            /** The payment menu's default destination: this account. */
            val to: AccountWithBalance get() = accountInDetail
        }
        /**
         * Sent once, right after the paged list is built; later account emissions send ResetAction
         * instead.
         */
        object ReceiptSetupAction : ViewAction
    }

    /**
     * The defaults give no title, no details action and no account number. ListState, Loading and
     * PlaceholderState keep these defaults, so a rebuild from one of those states that copies
     * it.title carries a null title.
     */
    interface DetailsState {
        val title: String?
            get() = null

        val itemList: List<ListItem>

        val hasDetailsAction: Boolean
            get() = false

        val showAccountNumber: Boolean
            get() = false

        /** The rows the screen's details list shows. */
        val listItems: List<ListItem>
            get() = itemList

        /** The header's params that a rebuild of the rows carries over (the status handlers): its title, */
        val accountViewParamsFormatterParams: String?
            get() = title

        /** whether it offers the details action, */
        val detailsFormatterParams: Boolean
            get() = hasDetailsAction

        /** and whether its line shows the account number. */
        val summaryFormatterParams: Boolean
            get() = showAccountNumber

        /**
         * Error state from setErrorState: the message shown over the previous rows. Its title
         * defaults to null, so a later rebuild that copies it.title loses the account name until
         * handleAccountsLoaded or refreshContentState sets it again.
         */
        class ListState(
            val message: String,
            override val itemList: List<ListItem>,
        ) : DetailsState

        object Loading : DetailsState {
            /**
             * A single BalanceSummary with loading true. refreshContentState keeps a list only
             * when its last row is a BalanceSummary, so it can keep this one.
             */
            override val itemList: List<ListItem> = listOf(BalanceSummary(null, null, loading = true))
        }

        /**
         * The only state that carries fabState. Its header extras (lastUpdated, accounts and the
         * two action flags) derive from fabState and the flags.
         */
        class ContentState(
            override val title: String? = null,
            override val hasDetailsAction: Boolean,
            override val showAccountNumber: Boolean,
            override val itemList: List<ListItem>,
            val fabState: FabState? = null,
        ) : DetailsState {
            /** The status handlers' form: the header's params carried over, the rebuilt rows and the header's line (kept where the account number is shown). */
            constructor(
                accountViewParamsFormatterParams: String?,
                detailsFormatterParams: Boolean,
                summaryFormatterParams: Boolean,
                detailItems: List<ListItem>,
                lastUpdated: String?,
            ) : this(accountViewParamsFormatterParams, detailsFormatterParams, summaryFormatterParams, detailItems) {
                // This body runs after the class's property initializers, including headerLine's
                // null initializer below, so the value set here stays. Example:
                // summaryFormatterParams false with lastUpdated "123" gives headerLine null.
                headerLine = lastUpdated?.takeIf { summaryFormatterParams }
            }

            /**
             * Set only by the secondary constructor. The primary constructor leaves it null, so
             * lastUpdated falls back to fabState's account number.
             */
            private var headerLine: String? = null

            /** The header's line under the title: the account number where it is shown; null keeps the line as it is. */
            val lastUpdated: String?
                get() = headerLine ?: fabState?.accountInDetail?.account?.accountNumber?.takeIf { showAccountNumber }
            /** The payment menu's accounts (from the primary account to this one), once both are known. */
            val accounts: Pair<AccountWithBalance, AccountWithBalance>?
                get() = fabState?.let { state -> state.primaryAccount?.let { it to state.accountInDetail } }
            /** The header's first action (the account's conditions) is offered. */
            val showFirstAction: Boolean
                get() = hasDetailsAction
            /** The header's second action (the transactions' filter) is offered once the account is loaded. */
            val showSecondAction: Boolean
                get() = fabState != null
        }

        /**
         * Set directly by appendStateMessage. It replaces every row with one SimpleText and drops
         * the title, the flags and fabState.
         */
        class PlaceholderState(
            val text: String,
        ) : DetailsState {
            val message: String get() = text
            override val itemList: List<ListItem> = listOf(SimpleText())
        }
    }

    /**
     * Runs once per ViewModel. The arguments must be stored first because loadAccounts reads
     * providerType and providerId from viewModelState.
     */
    init {
        val args = AccountDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)
        viewModelState = ViewModelState(
            providerType = args.providerType,
            providerId = args.providerId,
            accountIdentifier = args.accountIdentifier
        )

        // Unchecked cast: the store must return a Boolean for this toggle, or a ClassCastException
        // is thrown here. Every toggle read in this class relies on the same cast.
        val promotionFlag = featureTogglingService.load(AccountDetailPromotionsToggle) as Boolean
        if (promotionFlag) {
            // Started before loadAccounts so promotion updates can arrive while the accounts load.
            // When the toggle is off, viewModelState.promotionParams stays null, so the standalone
            // row gets no close or click listener beyond the dismissal and click registration.
            observePromotions()
        }

        loadAccounts()
    }

    private fun observePromotions() {
        viewModelScope.launch(dispatcherIo) {
            // A null flow from the service means nothing is collected. Each emission only swaps in
            // fresh listeners and does not rebuild the rows, so new promotions show at the next
            // rebuild.
            promotionsService.observePromotions(PromotionLocation.ACCOUNT_DETAIL)
                ?.collect {
                    viewModelState = viewModelState.copy(promotionParams = createPromotionParams())
                }
        }
    }

    /**
     * Called at start with forceUpdate false and by the refresh entry points with true. Each call
     * starts new collections without cancelling earlier ones, and each call fetches promotions
     * again.
     */
    private fun loadAccounts(forceUpdate: Boolean = false) {
        viewModelScope.launch(dispatcherIo) {
            // Fetches promotions in its own coroutine so a slow fetch never delays the account
            // load below.
            promotionsService.fetchPromotions()
        }
        viewModelScope.launch {
            // The provider values are read once per call, so a later change to viewModelState does
            // not redirect this collection.
            val providerType = viewModelState.providerType
            val providerId = viewModelState.providerId
            loadBalanceForProvider(providerType, providerId, forceUpdate).collect {
                handleAccountsLoaded(it, providerType, forceUpdate)
            }
        }
    }

    /**
     * Chooses the account source by the provider type string, compared exactly and
     * case-sensitively: "Internal", "External", or anything else.
     */
    private fun loadBalanceForProvider(
        providerType: String,
        providerId: String?,
        forceUpdate: Boolean,
    ): Flow<Resource<List<AccountDto>>> =
        when (providerType) {
            "Internal" -> loadInternalBalance(forceUpdate)
            "External" -> externalBalanceFlow(forceUpdate, providerId)
            else -> {
                Logger.log("Unknown provider type $providerType")
                // An unknown type completes without emitting, so handleAccountsLoaded never runs
                // and the screen stays in Loading.
                emptyFlow()
            }
        }

    /**
     * Unchecked cast of the repository flow. flowOn moves the upstream work to the IO dispatcher
     * while collection stays in the caller's context.
     */
    private fun loadInternalBalance(forceUpdate: Boolean): Flow<Resource<List<AccountDto>>> =
        (internalAccountRepository.getAccounts(forceUpdate) as Flow<Resource<List<AccountDto>>>).flowOn(dispatcherIo)

    /**
     * Loads the balances for the account's provider and hands each emission to
     * updateAccountBalance. An unknown provider type produces no emission.
     */
    private fun loadTransactions(
        accountWithBalance: AccountWithBalance,
        forceUpdate: Boolean,
    ) {
        val balanceFlow: Flow<Resource<List<BalanceDto>>> =
            when (accountWithBalance.account.providerType) {
                "Internal" -> internalTransactionsFlow(
                    accountWithBalance,
                    forceUpdate
                )
                "External" -> externalTransactionsFlow(
                    accountWithBalance,
                    forceUpdate
                )
                else -> emptyFlow()
            }

        viewModelScope.launch {
            // Each balance emission calls updateAccountBalance, which in turn starts new card and
            // saving-agreement collections.
            balanceFlow.collect {
                updateAccountBalance(it, accountWithBalance, forceUpdate)
            }
        }
    }

    /**
     * External balances are keyed by the account's externalId; internal ones by the account
     * category mapped through toBalanceCategory.
     */
    private fun externalTransactionsFlow(
        accountWithBalance: AccountWithBalance,
        forceUpdate: Boolean,
    ): Flow<Resource<List<BalanceDto>>> =
        (balanceRepository.fetchExternalBalances(
            accountWithBalance.account.externalId,
            forceUpdate,
        ) as Flow<Resource<List<BalanceDto>>>).flowOn(dispatcherIo)

    private fun internalTransactionsFlow(
        accountWithBalance: AccountWithBalance,
        forceUpdate: Boolean,
    ): Flow<Resource<List<BalanceDto>>> =
        (balanceRepository.fetchBalances(
            accountWithBalance.account.accountCategory.toBalanceCategory(),
            forceUpdate,
        ) as Flow<Resource<List<BalanceDto>>>).flowOn(dispatcherIo)

    private fun loadSavingAgreements(forceUpdate: Boolean) {
        // Resets to an empty list, not null, before the flow emits. buildDetailItems then treats
        // the account as having no agreements, which can show the promotion card until data
        // arrives.
        viewModelState = viewModelState.copy(savingAgreements = listOf())
        viewModelScope.launch {
            val savingAgreementsFlow = savingAgreementsFlow(forceUpdate)
            // Collects for as long as the flow emits. An emptyFlow leaves savingAgreements as the
            // empty list set above.
            savingAgreementsFlow.collect(::handleSavingAgreements)
        }
    }

    private fun loadCards(forceUpdate: Boolean) {
        val enabled = featureTogglingService.load(AccountCardsToggle) as Boolean

        if (enabled) {
            // Clears the old cards first, so a rebuild during the load shows no card rows.
            viewModelState = viewModelState.copy(cards = listOf())
            viewModelScope.launch {
                cardsFlow(forceUpdate).collect { cards ->
                    viewModelState = viewModelState.copy(cards = cards.data.orEmpty())
                    mutableState.update {
                        DetailsState.ContentState(
                            title = it.title,
                            hasDetailsAction = it.hasDetailsAction,
                            showAccountNumber = it.showAccountNumber,
                            itemList = buildDetailItems(),
                            fabState = viewModelState.fabState,
                        )
                    }
                }
            }
        } else {
            // With cards turned off, this still rebuilds the rows, so the balance row appears
            // without a card load; it also clears promotionParams.
            resetBalanceState()
        }
    }

    private fun cardsFlow(fetchFromBackend: Boolean): Flow<Resource<List<CardDto>>> =
        (cardRepository.getCards(fetchFromBackend) as Flow<Resource<List<CardDto>>>).flowOn(dispatcherIo)

    /**
     * The provider id is passed only on a forced update. Example: forceUpdate false with
     * providerId "p1" calls fetchAccounts(false, null), while forceUpdate true calls
     * fetchAccounts(true, "p1").
     */
    private fun externalBalanceFlow(
        forceUpdate: Boolean,
        providerId: String?,
    ): Flow<Resource<List<AccountDto>>> =
        (externalAccountRepository.fetchAccounts(
            forceUpdate,
            providerId.takeIf { forceUpdate },
        ) as Flow<Resource<List<AccountDto>>>).flowOn(dispatcherIo)

    private fun savingAgreementsFlow(forceUpdate: Boolean): Flow<Resource<List<StandingOrderDto>>> {
        // Non-null assertion: the callers reach this only after updateAccountBalance has stored an
        // account, or, through refreshAccountDetails, when one is stored. Otherwise it throws
        // NullPointerException.
        val accountWithBalance = viewModelState.accountWithBalance!!
        val account = accountWithBalance.account
        val flagEnabled = featureTogglingService.load(SavingAgreementsToggle) as Boolean

        // All four must hold: the internal provider, the account's eligibility flag, a saving
        // subcategory and the toggle. Otherwise an empty flow leaves the list empty.
        return if (account.providerType == "Internal" &&
            account.isEligibleForAgreements && account.isSavingAccount() && flagEnabled
        ) {
            (loadStandingOrdersUseCase.observeStandingOrders(forceUpdate, null) as Flow<Resource<List<StandingOrderDto>>>).flowOn(dispatcherIo)
        } else {
            emptyFlow()
        }
    }

    /**
     * Extension on a nullable receiver, so a missing account gives false without a separate null
     * check; only the two saving subcategories count.
     */
    private fun AccountDto?.isSavingAccount(): Boolean {
        if (this == null) {
            return false
        }
        return arrayOf(AccountSubCategory.STOCK_SAVING_ACCOUNT, AccountSubCategory.SAVING_ACCOUNT).contains(subCategory)
    }

    /**
     * Persists the dismissal that buildReceiptPromotion checks, then asks the factory to refresh.
     * The preference is read only when a paged list is built.
     */
    private fun clearReceiptPromotion() {
        sharedPreferences.edit().putBoolean("preference_key_show_receipt_promotion", false).apply()
        dataSourceFactory.refresh()
    }

    /**
     * Runs for every account-list emission, including emissions without data. Nothing changes
     * until the list contains an account whose identifier equals the one from the arguments.
     */
    private fun handleAccountsLoaded(
        resource: Resource<List<AccountDto>>,
        providerType: String,
        forceUpdate: Boolean,
    ) {
        val accountDto = resource.data?.firstOrNull {
            it.accountIdentifier == viewModelState.accountIdentifier
        }
        val accountWithBalance = accountDto?.toAccountWithBalance()
        // The primary account is the first one with isPrimary true; a null flag counts as not
        // primary. It may be the account in detail itself.
        val primaryAccount = resource.data?.firstOrNull { it.isPrimary == true }?.toAccountWithBalance()

        if (accountWithBalance != null) {
            viewModelState = viewModelState.copy(accountWithBalance = accountWithBalance, fabState = FabState(accountWithBalance, primaryAccount))
            // The null check builds the paged list only on the first matching emission. Each later
            // emission sends ResetAction, and so does every emission when transactions are
            // disabled.
            if (isTransactionsEnabled() && pagedList == null) {
                setPagedList(accountWithBalance)
                uiEventChannel.trySend(ViewAction.ReceiptSetupAction)
            } else {
                uiEventChannel.trySend(ViewAction.ResetAction)
            }

            // Sent after the setup or reset event, so the screen receives them in that order. The
            // account is non-null here because it was stored just above.
            uiEventChannel.trySend(ViewAction.AccountLoadedAction(viewModelState.accountWithBalance!!, primaryAccount))

            // Keeps the previous rows (at first, the Loading row) and only sets the header; the
            // rows are rebuilt once balances arrive.
            mutableState.update {
                DetailsState.ContentState(
                    title = viewModelState.accountWithBalance?.account?.accountName,
                    hasDetailsAction = buildAccountDialog(viewModelState.accountWithBalance) != null,
                    showAccountNumber = shouldShowAccountNumber(providerType),
                    itemList = it.itemList,
                    fabState = viewModelState.fabState,
                )
            }
            // Chains the balance load. Each account emission starts another balance collection
            // alongside the earlier ones.
            loadTransactions(viewModelState.accountWithBalance!!, forceUpdate)
        }
    }

    /**
     * Stores the balance whose identifier matches the account. With no match, the balance becomes
     * null and buildDetailItems shows a SimpleText placeholder instead of a balance row.
     */
    private fun updateAccountBalance(
        balances: Resource<List<BalanceDto>>,
        accountWithBalance: AccountWithBalance,
        forceUpdate: Boolean,
    ) {
        val balance = balances.data?.firstOrNull {
            it.accountIdentifier == accountWithBalance.account.accountIdentifier
        }
        // The stored account is the one captured when this balance load started, marked as loaded
        // and not errored whatever the resource status. promotionParams is dropped here and is
        // restored only by the next promotion emission.
        viewModelState = viewModelState.copy(
            accountWithBalance = accountWithBalance.copy(balance = balance, isLoading = false, isError = false),
            promotionParams = null,
        )

        mutableState.update {
            DetailsState.ContentState(
                title = it.title,
                hasDetailsAction = it.hasDetailsAction,
                showAccountNumber = it.showAccountNumber,
                itemList = buildDetailItems(),
                fabState = viewModelState.fabState,
            )
        }

        // Cards and saving agreements reload after every balance emission, in this order.
        loadCards(forceUpdate)
        loadSavingAgreements(forceUpdate)
    }

    /**
     * Builds the paging factory from the account's identifier, provider type and externalId, the
     * shared state holders and lists, both page sizes from settings, and the optional receipt
     * promotion card.
     */
    private fun setPagedList(accountWithBalance: AccountWithBalance) {
        val accountInfo =
            AccountInfoDto(
                accountWithBalance.account.accountIdentifier,
                accountWithBalance.account.providerType,
                accountWithBalance.account.externalId,
            )

        // The page sizes arrive as Long from the settings store and are narrowed with toInt().
        dataSourceFactory =
            TransactionPagingSourceFactory(
                accountTransactionRepository,
                accountInfo,
                networkState,
                initialLoadState,
                dataList as MutableList<AccountTransactionDto>,
                nextPageKey as List<String?>,
                viewModelScope,
                dispatcherIo,
                (featureTogglingService.load(TransactionsNetworkPageSize) as Long).toInt(),
                (featureTogglingService.load(TransactionsDisplayPageSize) as Long).toInt(),
                buildReceiptPromotion(),
            )

        // The builder's result is cast to a PagedList of Any, and getPagedList exposes it to the
        // screen.
        pagedList = LivePagedListBuilder(dataSourceFactory, pagingConfig).build() as LiveData<PagedList<Any>>
    }

    /**
     * Returns a card only when the toggle is on and the preference, which defaults to true, has
     * not been set to false by clearReceiptPromotion. The card's dismiss action calls
     * clearReceiptPromotion.
     */
    private fun buildReceiptPromotion(): FeatureCard? {
        val showPromo = sharedPreferences.getBoolean("preference_key_show_receipt_promotion", true)
        return if (featureTogglingService.load(ReceiptPromotionToggle) as Boolean && showPromo) {
            FeatureCard(
                applicationContextService.getString(R.string.receipt_promotion_title),
                applicationContextService.getString(R.string.receipt_promotion_message),
                R.drawable.ic_receipt_promotion,
                null,
                LoadingState.IDLE,
                null,
                { clearReceiptPromotion() },
                null,
            )
        } else {
            null
        }
    }

    /**
     * Used when cards are turned off: it empties the cards, drops promotionParams and rebuilds the
     * rows under the current header.
     */
    private fun resetBalanceState() {
        viewModelState = viewModelState.copy(
            cards = listOf(),
            promotionParams = null,
        )
        mutableState.update {
            DetailsState.ContentState(
                title = it.title,
                hasDetailsAction = it.hasDetailsAction,
                showAccountNumber = it.showAccountNumber,
                itemList = buildDetailItems(),
                fabState = viewModelState.fabState,
            )
        }
    }

    /**
     * A resource with null data stores null, which drops the whole agreements section, promotion
     * card included, at the next rebuild.
     */
    private fun handleSavingAgreements(resource: Resource<List<StandingOrderDto>>) {
        viewModelState = viewModelState.copy(savingAgreements = resource.data)
        mutableState.update {
            DetailsState.ContentState(
                title = it.title,
                hasDetailsAction = it.hasDetailsAction,
                showAccountNumber = it.showAccountNumber,
                itemList = buildDetailItems(),
                fabState = viewModelState.fabState,
            )
        }
    }

    /**
     * Used while a load is in progress. The rows are kept only when the last one is a
     * BalanceSummary, which holds for the Loading list. Example: an empty list, or one whose last
     * row is any other type, falls back to Loading.
     */
    private fun refreshContentState() {
        mutableState.update { state ->
            val lastDetailItem = state.itemList.lastOrNull()
            if (state.itemList.isEmpty() || lastDetailItem !is BalanceSummary) {
                DetailsState.Loading
            } else {
                // Only the leading balance summary reflects the balance loading flag
                val items = state.itemList.mapIndexed { index, item ->
                    if (index == 0 && item is BalanceSummary) {
                        // With no account stored yet, the row shows as loading.
                        item.copy(loading = viewModelState.accountWithBalance?.isLoading ?: true)
                    } else {
                        item
                    }
                }
                // The header is recomputed from the stored account rather than copied, so a null
                // title left by an error state is restored here.
                val hasDetailsAction = buildAccountDialog(viewModelState.accountWithBalance) != null
                val account = viewModelState.accountWithBalance?.account
                DetailsState.ContentState(
                    title = account?.accountName,
                    hasDetailsAction = hasDetailsAction,
                    showAccountNumber = shouldShowAccountNumber(account?.providerType),
                    itemList = items,
                    fabState = viewModelState.fabState,
                )
            }
        }
    }

    /**
     * Only internal accounts can show the number, and only when the toggle is on; a null or
     * external type gives false.
     */
    private fun shouldShowAccountNumber(providerType: String?): Boolean =
        if (providerType == "Internal") {
            featureTogglingService.load(InternalAccountNumberToggle) as Boolean
        } else {
            false
        }

    /**
     * Any provider type other than the two known strings counts as disabled.
     */
    fun isProviderFeatureEnabled(providerType: String): Boolean =
        when (providerType) {
            "Internal" -> featureTogglingService.load(InternalProviderToggle) as Boolean
            "External" -> featureTogglingService.load(ExternalProviderToggle) as Boolean
            else -> false
        }

    /**
     * Decided by the provider type from the navigation arguments, not by the loaded account's own
     * provider type.
     */
    fun isTransactionsEnabled(): Boolean =
        when (viewModelState.providerType) {
            "Internal" -> featureTogglingService.load(InternalTransactionsToggle) as Boolean
            "External" -> featureTogglingService.load(ExternalTransactionsToggle) as Boolean
            else -> false
        }

    /**
     * Rebuilt from viewModelState on every call, in a fixed order: the balance row, the card rows,
     * the saving agreements or their promotion card, then the standalone marketing promotion.
     */
    fun buildDetailItems(): List<ListItem> {
        val items = mutableListOf<ListItem>()
        val accountWithBalance = viewModelState.accountWithBalance
        val balance = accountWithBalance?.balance
        val viewType = balance?.viewType

        // Each BalanceViewType maps to one helper. External card and loan balances get no balance
        // row, and a missing balance gets a SimpleText placeholder.
        val balanceItem =
            when (viewType) {
                BalanceViewType.EXTERNAL,
                BalanceViewType.EXTERNAL_CONSUMPTION,
                BalanceViewType.EXTERNAL_LOCKED_SAVINGS,
                BalanceViewType.EXTERNAL_OPEN_SAVINGS,
                BalanceViewType.EXTERNAL_UNKNOWN,
                BalanceViewType.DEPOSIT -> viewHelper.createBalanceItem(balance)
                BalanceViewType.LOAN,
                BalanceViewType.CREDIT_CARD -> viewHelper.createCreditBalanceItem(balance)
                BalanceViewType.CREDIT_CARD_RESTRICTED -> viewHelper.createRestrictedCreditCardItem(balance)
                BalanceViewType.BSU -> viewHelper.createBsuBalanceItem(balance)
                BalanceViewType.EXTERNAL_CARD,
                BalanceViewType.EXTERNAL_LOAN -> null
                null -> SimpleText()
            }

        balanceItem?.let(items::add)

        // Card rows appear only when cards are stored; loadCards stores an empty list while a load
        // is starting or when the resource has no data.
        if (viewModelState.cards.isNotEmpty()) {
            items.addAll(buildCardItems())
        }

        // Null skips the section. An empty list means the promotion card may be offered instead.
        viewModelState.savingAgreements?.let {
            if (it.isNotEmpty()) {
                // Each agreement is paired with its listener; any type other than transfer and
                // payment orders gets null.
                items.addAll(viewHelper.createSavingAgreementItems(it.associateWith { createStandingOrderClickListener(it) }))
            } else {
                items.addAll(savingAgreementPromo(accountWithBalance, it) {
                    openFixedSavingPayment()
                })
            }
        }

        // The listeners may be null when promotions were never observed or a balance load has just
        // cleared them; the row can still appear.
        addMarketingStandalonePromotion(
            items,
            viewModelState.promotionParams?.marketingStandaloneCloseClickListener,
            viewModelState.promotionParams?.marketingStandaloneClickListener,
        )

        return items
    }

    // Only transfer and payment orders can be opened from the list
    private fun createStandingOrderClickListener(standingOrderDto: StandingOrderDto): ((StandingOrderDto) -> Unit)? =
        if (arrayOf(StandingOrderType.TRANSFER_ORDER, StandingOrderType.PAYMENT_ORDER).contains(standingOrderDto.standingOrderType)) {
            this::openSavingAgreement
        } else {
            null
        }

    /**
     * Offers the card only for a saving account with no agreements, the toggle on and the
     * preference still true. The first callback opens a fixed saving payment.
     */
    private fun savingAgreementPromo(
        accountWithBalance: AccountWithBalance?,
        savingAgreements: List<StandingOrderDto>,
        onClick: () -> Unit,
    ): List<ListItem> {
        // isSavingAccount accepts the nullable account from the safe call, so a missing account
        // gives false.
        val showPromo = accountWithBalance?.account.isSavingAccount() && savingAgreements.isEmpty()
        val flagEnabled = featureTogglingService.load(SavingAgreementsToggle) as Boolean
        val promoCardEnabled = sharedPreferences.getBoolean("preference_show_saving_agreement_promo_card", true)
        return if (flagEnabled && showPromo && promoCardEnabled) {
            viewHelper.createSavingAgreementPromoItems(onClick) {
                // Hide the promo card for good and rebuild the list without it
                val editor = sharedPreferences.edit()
                editor.putBoolean("preference_show_saving_agreement_promo_card", false)
                // apply() updates the in-memory preferences at once, so the rebuild below already
                // reads false and omits the card.
                editor.apply()
                mutableState.update {
                    DetailsState.ContentState(
                        title = it.title,
                        hasDetailsAction = it.hasDetailsAction,
                        showAccountNumber = it.showAccountNumber,
                        itemList = buildDetailItems(),
                        fabState = viewModelState.fabState,
                    )
                }
            }
        } else {
            emptyList()
        }
    }

    /**
     * Opens the payment flow for an existing agreement. ClearPaymentAction goes first so the
     * screen can drop earlier payment state before navigating.
     */
    fun openSavingAgreement(savingAgreement: StandingOrderDto) {
        val navigateAction = ViewAction.NavigateAction(
            MinbankNavDirections.actionToPayment(
                type = PaymentType.FIXED_SAVING,
                paymentSavingsAgreement = savingAgreement,
            )
        )
        uiEventChannel.trySend(ViewAction.ClearPaymentAction)
        uiEventChannel.trySend(navigateAction)
    }

    /** A saving agreement's row clicked (SavingAgreementRef names it): opens the agreement as [openSavingAgreement] does. */
    fun onSavingAgreementClicked(standingOrder: StandingOrderDto) = openSavingAgreement(standingOrder)

    /**
     * Starts a new fixed saving payment from the primary account to this account, monthly and with
     * the frequency preselected. Before the accounts load, either account may be null, and the
     * factories receive that null.
     */
    fun openFixedSavingPayment() {
        val paymentFlowUIState = PaymentFlowUIState(
            paymentType = PaymentType.FIXED_SAVING,
            dataState = PaymentFlowUIState.DataState.create(
                fromAccount = { factory: PaymentAccountDto.Factory ->
                    factory.create(viewModelState.fabState?.primaryAccount)
                },
                toAccount = { factory: PaymentAccountDto.Factory ->
                    factory.create(viewModelState.fabState?.accountInDetail)
                },
                paymentFrequency = AgreementFrequency.MONTHLY,
                selectedFrequency = true
            ),
        )
        val navigateAction = ViewAction.NavigateAction(
            MinbankNavDirections.actionToPayment(
                type = PaymentType.FIXED_SAVING,
                flowState = paymentFlowUIState,
            )
        )
        uiEventChannel.trySend(ViewAction.ClearPaymentAction)
        uiEventChannel.trySend(navigateAction)
    }

    /**
     * Without a loaded account, everything is reloaded. With one, only the saving agreements are
     * forced again, not the balance or the cards.
     */
    fun refreshAccountDetails() = when (viewModelState.accountWithBalance) {
        null -> loadAccounts(forceUpdate = true)
        else -> loadSavingAgreements(forceUpdate = true)
    }

    /**
     * Always reloads the whole chain with forceUpdate true, starting from the account list.
     */
    fun reloadAccountData() = loadAccounts(forceUpdate = true)

    /**
     * Joins the given message and the formatted error with a space and keeps the current rows
     * under it. Example: "Load failed" and "Timeout" give "Load failed Timeout".
     */
    private fun setErrorState(message: String, resource: Resource<*>) {
        val errorMessage = resource.formatErrorFromModel(applicationContextService)
        mutableState.update {
            DetailsState.ListState("$message $errorMessage", it.itemList)
        }
    }

    /**
     * Passes the converted transaction and the fixed source label "ACCOUNTS" to the transaction
     * details destination.
     */
    fun openTransactionDetails(accountTransactionDto: AccountTransactionDto) {
        val directions = MinbankNavDirections.actionToTransactionDetails(
            accountTransactionDto.toTransaction(),
            "ACCOUNTS",
        )
        uiEventChannel.trySend(ViewAction.NavigateAction(directions))
    }

    /**
     * Unlike setErrorState, this assigns the state directly and replaces all rows with a
     * placeholder.
     */
    private fun appendStateMessage(message: String, resource: Resource<*>) {
        val errorMessage = resource.formatErrorFromModel(applicationContextService)
        mutableState.value = DetailsState.PlaceholderState("$message $errorMessage")
    }

    /**
     * Cancels every coroutine in viewModelScope, including the promotion observer and all balance,
     * card and agreement collections; none restarts until a load entry point is called. Then it
     * clears the factory, which must already exist.
     */
    fun disposeDataSource() {
        viewModelScope.coroutineContext.cancelChildren()
        dataSourceFactory.clear()
    }

    /**
     * Null until the first matching account emission with transactions enabled.
     */
    fun getPagedList(): LiveData<PagedList<Any>>? = pagedList

    fun getNetworkState(): MutableLiveData<Resource<Any>?> {
        return networkState
    }

    fun getInitialLoadState(): MutableLiveData<Resource<Any>?> {
        return initialLoadState
    }

    /**
     * False until an account loads. After that, only the saving-agreements toggle and a saving
     * subcategory decide; eligibility and provider type are not checked here, unlike in
     * savingAgreementsFlow.
     */
    fun canShowSavingAgreements(): Boolean {
        val flagEnabled = featureTogglingService.load(SavingAgreementsToggle) as Boolean
        val accountDto = viewModelState.accountWithBalance?.account

        return if (accountDto == null) {
            false
        } else {
            flagEnabled && accountDto.isSavingAccount()
        }
    }

    /**
     * True only for the unsecured loan and credit card categories with the loan actions toggle on;
     * false before an account loads.
     */
    fun canShowLoanActions(): Boolean {
        val flagEnabled = featureTogglingService.load(LoanActionsToggle) as Boolean
        val accountDto = viewModelState.accountWithBalance?.account

        val isLoanAccount = accountDto?.let {
            listOf(
                AccountCategory.UNSECUREDLOAN,
                AccountCategory.CREDITCARD
            ).contains(it.accountCategory)
        } ?: false

        return flagEnabled && isLoanAccount
    }

    /**
     * A null filter is ignored. Otherwise the factory, which must already exist, takes the new
     * search parameters.
     */
    fun applyTransactionFilter(transactionSearchParams: UpdateTransactionDto?) {
        if (transactionSearchParams != null) {
            dataSourceFactory.applyFilter(transactionSearchParams)
        }
    }

    /**
     * Does nothing before an account loads. The identifier and name are captured first, so the
     * launched call uses their values at this moment.
     */
    fun updateTransactionFilter() {
        val account = viewModelState.accountWithBalance?.account

        if (account != null) {
            val accountIdentifier = account.accountIdentifier
            val accountName = account.accountName
            viewModelScope.launch {
                accountTransactionRepository.updateFilter(accountIdentifier, accountName)
            }
        }
    }

    /**
     * A null card list maps to an empty one, and each card gets its own listener or null.
     */
    private fun mapCardsWithClickListeners(cards: List<CardDto>?): List<Pair<CardDto, View.OnClickListener?>> {
        return cards?.map { it to createCardClickListener(it) } ?: listOf()
    }

    private fun createCardClickListener(card: CardDto): View.OnClickListener? =
        when (card.cardStatus) {
            CardStatus.ORDER_IN_PROCESS -> null // ignoring onTap event when ORDER_IN_PROCESS
            else -> View.OnClickListener {
                val navDirections = AccountDetailsFragmentDirections.actionToCardDetails(
                    card.cardId,
                    card.sourceAccountId ?: card.accountNumber,
                    card.owner
                )
                uiEventChannel.trySend(ViewAction.NavigateAction(navDirections))
            }
        }

    /**
     * Adds at most one row: the first promotion for this location whose content is the standalone
     * contextual type. Nothing is added when none matches.
     */
    private fun addMarketingStandalonePromotion(
            items: MutableList<ListItem>,
            closeClickListener: (() -> Unit)?,
            clickListener: ((String) -> Unit)?
    ) {
        promotionsService.getPromotionsForLocation(PromotionLocation.ACCOUNT_DETAIL)
                .firstOrNull { it.content is PromotionContent.MarketingStandaloneContextual }
                ?.let { it.id to (it.content as PromotionContent.MarketingStandaloneContextual) }?.let { (promotionId, contextual) ->
                    MarketingStandaloneContextualModel(
                            contextual.title,
                            contextual.message,
                            contextual.illustration.iconResId,
                            contextual.label,
                            contextual.label,
                            {
                                viewModelScope.launch(dispatcherIo) {
                                    // The dismissal runs on the IO dispatcher without being
                                    // awaited, and the close listener is invoked right away, not
                                    // after the dismissal completes.
                                    promotionsService.dismissPromotion(promotionId)
                                }
                                closeClickListener?.invoke()
                            },
                            {
                                viewModelScope.launch(dispatcherIo) {
                                    // The click is registered in the background, and the link is
                                    // handed to the click listener, if there is one.
                                    promotionsService.registerPromotionClick(promotionId)
                                }
                                clickListener?.invoke(contextual.link)
                            }
                    )
                }?.let { items.add(it) }
    }

    /**
     * Filters out hidden cards and sorts the rest, then passes the helper the sorted cards, the
     * first one with the payment brand tested below, and an optional navigation nudge.
     */
    private fun buildCardItems(): List<ListItem> {
        val cards = mapCardsWithClickListeners(viewModelState.cards)
        // Sort keys, in order: systemSortingOrder compared as text, so 10 sorts before 9; then the
        // card account name, with null as empty; then the card id.
        val visibleCards = cards.filter { isCardVisible(it.first) }
                .sortedWith(
                    compareBy<Pair<CardDto, View.OnClickListener?>>(
                        { it.first.systemSortingOrder.toString() },
                        { it.first.cardAccountName.orEmpty() },
                        { it.first.cardId }
                    )
                )

        // The first visible card in sorted order whose source product has this payment brand type;
        // null when there is none.
        val mastercardCard = visibleCards.firstOrNull {
            it.first.sourceProduct.paymentBrand is CardSourceProductPaymentBrand.MastercardPaymentBrand
        }

        // The nudge comes from the first connected-navigation promotion. With the toggle off it
        // becomes a pair of nulls, and with no such promotion it is null; both give the helper
        // null text and a null click.
        val cardNavigationNudge = promotionsService.getPromotionsForLocation(PromotionLocation.ACCOUNT_DETAIL)
                .firstOrNull {
                    it.content is PromotionContent.MarketingPaymentCardConnectedNavigation
                }?.let { it.id to (it.content as PromotionContent.MarketingPaymentCardConnectedNavigation) }
                ?.let { (_, navigation) ->
                    val canShow = featureTogglingService.load(CardNavigationPromotionToggle) as Boolean
                    if (canShow) {
                        // Opens the promotion's link as a navigation event when tapped.
                        val onNavigationClick: () -> Unit = {
                            uiEventChannel.trySend(
                                ViewAction.NavigateAction(MinbankNavDirections.actionToDestination(navigation.link))
                            )
                        }
                        navigation.text to onNavigationClick
                    } else {
                        null to null
                    }
                }

        return viewHelper.createCardItems(
            visibleCards,
            mastercardCard,
            cardNavigationNudge?.first,
            cardNavigationNudge?.second
        )
    }

    /**
     * A NOT_ACTIVE card is always hidden. A BLOCKED card shows only if the user owns it, reissue
     * is allowed or the block is temporary, and any other status shows. Example: a blocked card
     * that is not owned, has no reissue and has a permanent block is hidden.
     */
    private fun isCardVisible(card: CardDto): Boolean =
            (card.isOwner() || card.isReissueAllowed || card.blockingInfo.isTemporary || card.cardStatus != CardStatus.BLOCKED) && card.cardStatus != CardStatus.NOT_ACTIVE

    /**
     * Both link listeners navigate the same way. The close listener rebuilds the rows under the
     * state's current header so the dismissed promotion can drop out.
     */
    private fun createPromotionParams(): PromotionParams =
        PromotionParams(
            { link: String ->
                uiEventChannel.trySend(ViewAction.NavigateAction(MinbankNavDirections.actionToDestination(link)))
            },
            { link: String ->
                uiEventChannel.trySend(ViewAction.NavigateAction(MinbankNavDirections.actionToDestination(link)))
            },
            {
                mutableState.update {
                    DetailsState.ContentState(
                        title = it.title,
                        hasDetailsAction = it.hasDetailsAction,
                        showAccountNumber = it.showAccountNumber,
                        itemList = buildDetailItems(),
                        fabState = viewModelState.fabState,
                    )
                }
            },
        )

    /**
     * Sends the conditions navigation only when buildAccountDialog finds one, and returns early
     * before an account loads.
     */
    fun showAccountDialog() {
        buildAccountDialog(viewModelState.accountWithBalance ?: return)?.let {
            uiEventChannel.trySend(ViewAction.NavigateAction(it))
        }
    }

    /**
     * Also decides hasDetailsAction, so the header action appears exactly when this returns
     * directions. Deposit accounts with the deposit toggle get deposit conditions; unsecured loans
     * and credit cards with the credit toggle get credit conditions with the balance's credit,
     * which may be null; every other case gives null.
     */
    private fun buildAccountDialog(accountWithBalance: AccountWithBalance?): NavDirections? {
        var result: NavDirections? = null

        if (accountWithBalance != null) {
            val accountCategory = accountWithBalance.account.accountCategory

            if (accountCategory != null) {
                // The deposit toggle is read first; the credit toggle is read only when this
                // branch does not match.
                if (featureTogglingService.load(DepositConditionsToggle) as Boolean && accountCategory == AccountCategory.DEPOSIT) {
                    result = AccountDetailsFragmentDirections.actionToAccountConditionsDeposit(
                            accountWithBalance.account.accountNumber,
                            accountWithBalance.account.accountIdentifier
                    )
                } else if (featureTogglingService.load(CreditConditionsToggle) as Boolean && (accountCategory == AccountCategory.UNSECUREDLOAN || accountCategory == AccountCategory.CREDITCARD)) {
                    result = AccountDetailsFragmentDirections.actionToAccountConditionsCredit(
                            accountWithBalance.account.accountNumber,
                            accountWithBalance.account.accountIdentifier,
                            accountWithBalance.balance?.credit
                    )
                }
            }
        }

        return result
    }

    /**
     * Events sent before anything collects stay in the channel's buffer until a collector receives
     * them.
     */
    fun getEventFlow(): Flow<ViewAction> {
        return uiEventFlow
    }

    /**
     * Exposes the state as read-only; it starts as Loading.
     */
    fun getStateFlow(): Flow<DetailsState> {
        return stateFlow
    }

    // The members the screen (AccountDetailsFragment) calls.

    /** The loading state of the list's end (the paging source's second state). */
    val bottomNetworkState: MutableLiveData<Resource<Any>?>
        get() = initialLoadState

    /** Loads the account's balance again (after a payment from the screen); without an account, everything. */
    fun refreshBalance() {
        // The balance reload also restarts the card and saving-agreement loads through
        // updateAccountBalance.
        viewModelState.accountWithBalance?.let { loadTransactions(it, true) } ?: loadAccounts(forceUpdate = true)
    }

    /** Loads the saving agreements again (after a standing order was changed or deleted). */
    fun refreshStandingOrders() = refreshAccountDetails()

    /** Loads the transactions again from the first page. */
    fun refreshTransactions() = dataSourceFactory.clear()

    /** The screen shows the account's transactions. */
    fun showsTransactions(): Boolean = isTransactionsEnabled()

    /** The payment menu offers transfers (loans and credit cards). */
    fun hasTransferActions(): Boolean = canShowLoanActions()

    /** The payment menu offers the saving actions (saving accounts). */
    fun hasSavingsActions(): Boolean = canShowSavingAgreements()

    /** The header's first action: the account's conditions. */
    fun onFirstActionClicked() = showAccountDialog()

    /** The header's second action: the filter of the account's transactions. */
    fun onSecondActionClicked() {
        // Does nothing before an account loads; the filter destination gets the account's
        // identifier and name.
        val account = viewModelState.accountWithBalance?.account ?: return
        uiEventChannel.trySend(
            ViewAction.NavigateAction(AccountDetailsFragmentDirections.actionToAccountFilter(account.accountIdentifier, account.accountName))
        )
    }

    /** A transaction of this account opens its details when the account's provider is enabled. */
    fun canOpenTransactions(accountId: String): Boolean =
        accountId == viewModelState.accountIdentifier && isProviderFeatureEnabled(viewModelState.providerType)

    /**
     * Forwards to openTransactionDetails without a provider check; canOpenTransactions is asked
     * separately.
     */
    fun onTransactionClicked(accountTransactionDto: AccountTransactionDto) = openTransactionDetails(accountTransactionDto)

    /**
     * The defaults describe the state before loading: no account, no cards, agreements null
     * (section hidden), and no promotion listeners or fab state.
     */
    internal data class ViewModelState(
        val providerType: String,
        val providerId: String?,
        val accountIdentifier: String,
        val accountWithBalance: AccountWithBalance? = null,
        val cards: List<CardDto> = listOf(),
        val savingAgreements: List<StandingOrderDto>? = null,
        val promotionParams: PromotionParams? = null,
        val fabState: FabState? = null
    ) {
        /** The account in detail (SameAccountFilter). */
        val accountId: String get() = accountIdentifier

        /** The account's fixed payments: the standing orders to it, its saving agreements (StandingOrdersStatusHandler). */
        val fixedPayments: List<StandingOrderDto>? get() = savingAgreements

        /** The header's line: the account's number (ContentState shows it where the account number is shown). */
        val lastUpdated: String? get() = accountWithBalance?.account?.accountNumber
    }

    /** The screen's current state (SameAccountFilter, PaymentCardNavigation read it; BalanceStatusHandler replaces it). */
    internal var viewModelStateFor: ViewModelState
        get() = viewModelState
        set(value) { viewModelState = value }

    /** AccountStatusHandler: the loaded accounts, for the account in detail (the id the handler was made with). */
    @Suppress("UNCHECKED_CAST")
    internal fun updateAccountsFor(resource: Resource<*>, accountId: String, reload: Boolean) {
        // Results for any other account identifier are ignored. The provider type from the
        // arguments is used, and reload passes through as forceUpdate.
        if (accountId == viewModelState.accountIdentifier)
            handleAccountsLoaded(resource as Resource<List<AccountDto>>, viewModelState.providerType, reload)
    }

    /** BalanceStatusHandler: the loaded balances, for this account. */
    @Suppress("UNCHECKED_CAST")
    internal fun updateBalanceFor(resource: Resource<*>, balance: AccountWithBalance, reload: Boolean) =
        updateAccountBalance(resource as Resource<List<BalanceDto>>, balance, reload)

    /** The status handlers: a load's error message replaces the screen's content. */
    internal fun appendStateMessageFor(message: String, resource: Resource<*>) = appendStateMessage(message, resource)

    /** The status handlers: a load in progress refreshes the content (the balance row's loading). */
    internal fun refreshContentFor() = refreshContentState()

    /** The status handlers (cards, standing orders): the screen's state flow they rebuild. */
    internal val _state: MutableStateFlow<DetailsState>
        get() = mutableState

    /** The promotions' listeners, as observePromotions sets them (CardListHandler, CardsStatusHandler). */
    internal val promotionParams: PromotionParams
        get() = createPromotionParams()

    /** The status handlers: a load's error message shown over the current rows. */
    internal fun setErrorStateFor(message: String, resource: Resource<*>) = setErrorState(message, resource)
}

/** StandingOrdersStatusHandler: the state with these fixed payments as the account's saving agreements. */
internal fun AccountDetailsViewModel.ViewModelState.copy(fixedPayments: List<StandingOrderDto>?) =
    copy(savingAgreements = fixedPayments)
