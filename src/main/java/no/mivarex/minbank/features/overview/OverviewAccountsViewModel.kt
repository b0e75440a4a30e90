/*
 * Turns the combined internal and external account data into the item list for the account
 * overview screen. The screen observes that list as a StateFlow and also reads a stream of one-off
 * actions. On construction it may start observing home promotions, and it always starts the
 * account collection. Each AccountData emission is cached in accountData and rebuilt into items in
 * this order: shimmer rows or a failure banner, account rows, the promotion placeholder, loading
 * rows, the add-more banner and a footer. Item callbacks never call the UI directly; they post
 * Action values through a buffered channel. The class also checks and logs drag-and-drop between
 * accounts and keeps a few SharedPreferences values: the shimmer count and the consent alert
 * flags.
 */
package no.mivarex.minbank.features.overview

import app.ui.CustomAction
import accounts2.AccountData
import accounts2.AccountFilter
import accounts2.DataLoadingState
import accounts2.ExternalAccountsParams
import accounts2.ExternalAccountsSync
import accounts.AccountRepository
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.accounts.epoxy.AccountEpoxyModel
import app.accounts.epoxy.AccountFailureView
import app.accounts.epoxy.AddMoreAccountsEpoxyModel
import app.accounts.epoxy.MarketingAccountPlaceholder as MarketingAccountPlaceholderEpoxyModel
import app.accounts.epoxy.SingleActionView
import app.accounts.epoxy.TitleDescriptionView
import app.util.ErrorMessages
import accounts.external.ExternalProviderService
import app.store.ItemStateStore
import flags.AccountCustomActionsFlag
import flags.AddMoreAccountsFlag
import flags.ExternalAccountTransferFlag
import app.flags.ExternalAccountsFlag
import flags.HomeAccountPromotionsFlag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.AnalyticsLogger
import logging.logAnalyticEvent
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.features.accounts.LoadingState
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.AccountValidation
import no.mivarex.minbank.models.ExternalProviderStatus
import no.mivarex.minbank.models.aws.PromotionContent
import no.mivarex.minbank.models.aws.PromotionLocation
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.ErrorType
import no.mivarex.minbank.models.dto.PaymentAccountDto
import promotion.PromotionRepository
import app.constants2.SlotConstants
import app.constants2.ViewIds
import app.resources.ResourceProvider
import java.math.BigDecimal
import no.mivarex.minbank.features.overview.OverviewItemFactoryKt.createAccountItem
import no.mivarex.minbank.features.overview.OverviewItemFactoryKt.createLoadingItems

/**
 * All background work is launched on dispatcherIo in viewModelScope. The only exception is
 * handleAction, which sends on Dispatchers.Main. Every launched job is cancelled when the
 * ViewModel is cleared.
 */
class OverviewAccountsViewModel internal constructor(
    private val internalAccountRepository: AccountRepository,
    private val externalAccountRepository: ExternalProviderService,
    private val promotionsService: PromotionRepository,
    private val sharedPreferences: SharedPreferences,
    private val accountsFetchController: ExternalAccountsSync,
    private val featureTogglingService: ItemStateStore,
    private val applicationContextService: ResourceProvider,
    private val multilogger: AnalyticsLogger,
    private val dispatcherIo: CoroutineDispatcher
): ViewModel() {

    /**
     * Holds the running accounts collection, so loadAccounts can cancel it on a forced reload or
     * skip a second start.
     */
    private var accountsJob : Job? = null
    /**
     * Guards promotionsService.refresh so that a new refresh starts only after the previous one
     * has finished.
     */
    private var promotionsJob : Job? = null

    /**
     * The latest emission from observeAccounts. It stays null until the first emission, and until
     * then updateViewState does nothing, findAccount returns null and no account counts as
     * transferable.
     */
    private var accountData: AccountData? = null
    /**
     * Starts empty and is replaced as a whole list on every rebuild. getAccountIdAt indexes into
     * this same list, so item positions must match what the UI shows.
     */
    private val viewState = MutableStateFlow<List<Any>>(emptyList())

    /**
     * One-shot UI events, delivered through actionChannel rather than through viewState, so they
     * are not replayed to a new collector the way state is.
     */
    sealed class Action {
        data class OnAccountClick(val accountId: String?): Action()
        data class OnAccountInfoClick(val accountInfoId: String?): Action()
        data class OnAccountDetailsClick(val accountDetailsId: String?): Action()
        // Built only by emitConsentErrors, so the set holds nothing but consent-related ErrorType
        // values and is never empty.
        data class OnShowConsentError(val errors: Set<ErrorType>): Action()
        object OnShowMore : Action()
        object OnAddMoreAccountsClick : Action()
        object OnPlaceholderClick : Action()

        data class OnAccountPromotionClick(val deepLink: String) : Action()
    }

    /**
     * With a BUFFERED channel, send suspends only when the buffer is full. Actions sent while
     * nobody collects wait in the buffer, and receiveAsFlow hands each action to exactly one
     * collector.
     */
    private val actionChannel = Channel<Action>(Channel.BUFFERED)
    private val actionFlow = actionChannel.receiveAsFlow()

    var isRefreshing: Boolean = false
    /**
     * Switches the list mode. When true, every visible account is shown, followed by a show-more
     * footer. When false, only accounts with showOnOverview are shown. The flag is read during
     * each rebuild, so changing it takes effect on the next updateViewState.
     */
    var hasFooter: Boolean = false

    /**
     * Remembers how many shimmer rows to show on the next cold load. In footer mode one is
     * subtracted from the count of AccountEpoxyModel items; for example, five account models with
     * hasFooter true store 4. A result of zero or less leaves the stored value unchanged.
     */
    fun saveShimmerCount(viewList: List<Any>) {
        val accountEpoxyModelsCount = viewList.filterIsInstance<AccountEpoxyModel>().count()
        val accountsCount = if (hasFooter) {
            accountEpoxyModelsCount - 1
        } else {
            accountEpoxyModelsCount
        }
        if (accountsCount > 0) {
            sharedPreferences.edit {
                putInt("preference_key_overview_account_shimmer_count", accountsCount)
            }
        }
    }

    /**
     * Promotion observation is started before the first load when HomeAccountPromotionsFlag is on.
     * Without that flag, promotion changes only appear when account data changes.
     */
    init {
        if (featureTogglingService.load(HomeAccountPromotionsFlag) as Boolean) {
            observeHomePromotions()
        }
        loadAccounts(forceUpdate = false)
    }

    fun loadAccounts(forceUpdate: Boolean) {
        // Only one accounts collection runs at a time. A forceUpdate=true call from refreshAccounts
        // cancels a running collection and starts a new one; other calls while it is still active
        // are ignored.
        if (forceUpdate || accountsJob == null || accountsJob?.isActive == false) {
            // Cancelling first means a forced reload never leaves two collections writing
            // accountData at the same time.
            accountsJob?.cancel()
            accountsJob = viewModelScope.launch(dispatcherIo) {
                // Merges the internal filter with the optional external parameters.
                // distinctUntilChanged drops an AccountData equal to the previous one, so
                // identical emissions do not rebuild the list. collectLatest abandons an in-flight
                // rebuild when newer data arrives.
                accountsFetchController.observeAccounts(
                    internalAccountsUseCaseFlow(forceUpdate),
                    externalAccountsUseCaseFlow(forceUpdate)
                )
                    .distinctUntilChanged()
                    .collectLatest { accounts ->
                        accountData = accounts
                        // Runs on dispatcherIo. Assigning a StateFlow value from a background
                        // thread is allowed, so the UI only needs to collect viewState.
                        updateViewState()
                    }
            }
        }

        // The promotion refresh ignores forceUpdate and runs at most once at a time, however often
        // loadAccounts is called.
        if (promotionsJob == null || promotionsJob?.isActive == false) {
            promotionsJob = viewModelScope.launch(dispatcherIo) {
                promotionsService.refresh()
            }
        }
    }

    /**
     * Internal accounts are always requested for the DEPOSIT and CREDITCARD categories only.
     * forceUpdate is passed straight through.
     */
    private fun internalAccountsUseCaseFlow(forceUpdate: Boolean): AccountFilter {
        return AccountFilter(forceUpdate, true, listOf(AccountCategory.DEPOSIT, AccountCategory.CREDITCARD))
    }

    /**
     * Returns null when ExternalAccountsFlag is off, so external accounts are not requested. The
     * flag is read on each load, so toggling it matters only from the next loadAccounts call.
     */
    private fun externalAccountsUseCaseFlow(forceUpdate: Boolean): ExternalAccountsParams? {
        return if (featureTogglingService.load(ExternalAccountsFlag) as Boolean) {
            ExternalAccountsParams(
                forceUpdate,
                true,
                listOf(ExternalProviderStatus.OPTED_IN, ExternalProviderStatus.EXPIRED),
                AccountCategory.getExternalCategories()
            )
        } else {
            null
        }
    }

    /**
     * Also used as the retry action of the failure banner. forceUpdate=true restarts the
     * collection even when one is still active.
     */
    fun refreshAccounts() {
        loadAccounts(forceUpdate = true)
    }

    /**
     * A direct view of the internal repository. Its emissions do not go through accountData or
     * viewState.
     */
    fun getAccountsLiveData(forceUpdate: Boolean = false): LiveData<*> =
        internalAccountRepository.getAccounts(forceUpdate)
            .asLiveData(dispatcherIo)


    /**
     * The same for the external provider service. A null providerId is passed through unchanged.
     */
    fun getAccountsLiveDataForProvider(
        forceUpdate: Boolean = false,
        providerId: String? = null
    ): LiveData<*> =
        externalAccountRepository.fetchAccounts(forceUpdate, providerId)
            .asLiveData(dispatcherIo)

    /**
     * Returns null for a position out of range or for a row that is not an account, such as a
     * shimmer, banner, placeholder or footer. Because the placeholder can be inserted at index 1,
     * account rows after it are shifted by one.
     */
    fun getAccountIdAt(position: Int): String? =
        (viewState.value.getOrNull(position) as? AccountEpoxyModel)?.accountIdentifier

    /**
     * Also called for every promotion emission, so promotion changes rebuild from the cached
     * accountData. Each rebuild also calls emitConsentErrors again, so the same consent errors are
     * sent on every rebuild while they persist.
     */
    fun updateViewState() {
        accountData?.let { accounts ->
            val items = buildViewItems(accounts)
            viewState.value = items

            emitConsentErrors(accounts)
        }
    }

    /**
     * Logs nothing when either account is null or cannot be converted to a PaymentAccountDto. The
     * three "transfer to" rejections all share the label transfer_to_not_allowed.
     */
    fun logDragAndDropResult(dragFromAccount: AccountWithBalance?, potentialDropAccount: AccountWithBalance?) {
        if (dragFromAccount != null && potentialDropAccount != null) {
            val dragFromDto = PaymentAccountDto.Factory.fromAccountWithBalance(dragFromAccount) ?: return
            val potentialDropDto = PaymentAccountDto.Factory.fromAccountWithBalance(potentialDropAccount) ?: return
            // The check uses an amount of 1 and today's date, the same inputs validateDragAndDrop
            // uses for internal-only pairs.
            val transferOnlyCheckResult = AccountValidation.checkTransfer(dragFromDto, potentialDropDto, BigDecimal.ONE, DateUtils.today().toLocalDate())
            when (transferOnlyCheckResult) {
                AccountValidation.TransferCheckResult.CREDIT_CARD_TRANSFER_NOT_ALLOWED -> {
                    multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.ERROR, LogEntry.AnalyticEvent.EventAction.DRAG_AND_DROP, "overview_account", "transfer_to_not_allowed")
                }
                AccountValidation.TransferCheckResult.LOAN_TRANSFER_NOT_ALLOWED -> {
                    multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.ERROR, LogEntry.AnalyticEvent.EventAction.DRAG_AND_DROP, "overview_account", "transfer_to_not_allowed")
                }
                AccountValidation.TransferCheckResult.TRANSFER_TO_NOT_ALLOWED -> {
                    multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.ERROR, LogEntry.AnalyticEvent.EventAction.DRAG_AND_DROP, "overview_account", "transfer_to_not_allowed")
                }
                AccountValidation.TransferCheckResult.TRANSFER_FROM_NOT_ALLOWED -> {
                    multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.ERROR, LogEntry.AnalyticEvent.EventAction.DRAG_AND_DROP, "overview_account", "transfer_from_not_allowed")
                }
                AccountValidation.TransferCheckResult.NO_MINIMUM_BALANCE -> {
                    multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.ERROR, LogEntry.AnalyticEvent.EventAction.DRAG_AND_DROP, "overview_account", "no_minimum_balance")
                }
                AccountValidation.TransferCheckResult.NO_ERROR -> {
                    multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION, LogEntry.AnalyticEvent.EventAction.DRAG_AND_DROP, "overview_account", "successful")
                }
            }
        }
    }

    /**
     * Reads hasFooter, the feature flags and the current promotions at call time. It does not
     * touch viewState; updateViewState stores the result.
     */
    fun buildViewItems(accountData: AccountData): List<Any> {
        val items = mutableListOf<Any>()

        // Key true holds accounts marked showOnOverview, and key false holds the other visible
        // accounts.
        val groupedAccounts = mutableMapOf<Boolean, List<AccountWithBalance>>()
        groupAccounts(accountData, groupedAccounts)
        addAccountsSection(accountData, items, groupedAccounts)

        return items
    }

    /**
     * Only accounts whose isVisible is exactly true are kept, and a null showOnOverview counts as
     * false. Sorting happens before groupBy, so each group keeps the comparator order. For
     * example, A(visible, shown), B(visible, showOnOverview null) and C(isVisible null) give
     * {true: [A], false: [B]}.
     */
    private fun groupAccounts(accounts: AccountData, groupedAccounts: MutableMap<Boolean, List<AccountWithBalance>>) {
        groupedAccounts.putAll(
            accounts.accounts.filter { it.account.isVisible == true }.sortedWith(AccountWithBalanceComparators).groupBy {
                it.account.showOnOverview ?: false
            }
        )
    }

    private fun addAccountsSection(
        accounts: AccountData,
        items: MutableList<Any>,
        groupedAccounts: Map<Boolean, List<AccountWithBalance>>
    ) {
        val loadingState = accounts.loadingState

        // Shimmer rows appear only while nothing visible has arrived and either side is still
        // loading. Once any visible account exists, the list is shown with a loading row at the
        // end instead.
        if (groupedAccounts.isEmpty() && isLoading(loadingState)) {
            items.addAll(createShimmerItems())
        } else {
            // Accounts failure
            if (hasAccounts(accounts)) {
                // hasAccounts is true when either result has failures. The first internal failure
                // code is used if there is one, otherwise the first external one. With no code,
                // the message argument becomes an empty string.
                val errorCode = (accounts.internalResult.failures.values.firstOrNull()?.errorCode ?: accounts.externalResult.failures.values.firstOrNull()?.errorCode)
                val errorMessage = errorCode?.let { ErrorMessages.getMessage(it, applicationContextService) } ?: ""
                // The retry lambda calls refreshAccounts, which cancels the current collection and
                // reloads with forceUpdate.
                items += AccountFailureView(
                    applicationContextService.getFormattedString(SlotConstants.accountsFetchFailedMessage, errorMessage),
                    { refreshAccounts() }
                )
            }

            // flatten follows the order of the group keys, which is the order in which each key
            // first appeared in the sorted list. If the first sorted account has showOnOverview
            // false, the whole false group comes before the true group in footer mode.
            addAccountItems(items, groupedAccounts.values.flatten(), groupedAccounts[true], accounts, loadingState)
        }
    }

    private fun addAccountItems(
        items: MutableList<Any>,
        accounts: List<AccountWithBalance>,
        internalAccounts: List<AccountWithBalance>?,
        accountData: AccountData,
        loadingState: DataLoadingState
    ) {
        // In footer mode every visible account gets a row, regardless of showOnOverview.
        items.addAll(if (hasFooter) {
            accounts.map { accountWithBalance ->
                val accountId = accountWithBalance.account.accountId
                // Each row captures its own accountId for the click action and gets a fresh
                // actions provider.
                createAccountItem(
                    applicationContextService, accountWithBalance, {
                        handleAction(Action.OnAccountClick(accountId))
                    },
                    createAccountActionsProvider()
                )
            }
        } else if (internalAccounts.isNullOrEmpty() && !isLoading(loadingState) && !hasAccounts(accountData)) {
            // The empty-state view needs three things together: no showOnOverview accounts,
            // nothing loading, and no failures. When there are failures, the failure banner is
            // shown instead.
            listOf(
                TitleDescriptionView(
                    applicationContextService.getString(SlotConstants.noAccountsTitle),
                    applicationContextService.getString(SlotConstants.noAccountsDescription)
                )
            )
        } else {
            // Otherwise only the showOnOverview group is shown. It can contain external accounts
            // as well as internal ones, and a missing group adds no rows.
            internalAccounts?.map { accountWithBalance ->
                val accountId = accountWithBalance.account.accountId
                createAccountItem(
                    applicationContextService, accountWithBalance, {
                        handleAction(Action.OnAccountClick(accountId))
                    },
                    createAccountActionsProvider()
                )
            } ?: emptyList()
        })
        // Only the first MarketingAccountPlaceholder promotion for the home account list is used.
        // Any further ones are ignored.
        promotionsService.getPromotionsForLocation(PromotionLocation.HOME_ACCOUNT_LIST)
            .firstOrNull {
                it.content is PromotionContent.MarketingAccountPlaceholder
            }?.let {
                val promotionId = it.id
                // The cast matches the content type tested in firstOrNull just above.
                val placeholder = it.content as PromotionContent.MarketingAccountPlaceholder
                // Placed after the first item when the list already has items
                items.add(
                    if (items.isNotEmpty()) 1 else 0, MarketingAccountPlaceholderEpoxyModel(
                        placeholder.title,
                        placeholder.description,
                        placeholder.icon.resId,
                        placeholder.buttonText,
                        {
                            // Click tracking runs in its own IO coroutine. The action is sent
                            // straight away, whether or not tracking succeeds.
                            viewModelScope.launch(dispatcherIo) {
                                promotionsService.trackClick(
                                    promotionId,
                                    PromotionLocation.HOME_ACCOUNT_LIST
                                )
                            }
                            handleAction(Action.OnAccountPromotionClick(placeholder.deepLink))
                        },
                        {
                            // The second callback records a dismissal and then sends
                            // OnPlaceholderClick.
                            viewModelScope.launch(dispatcherIo) {
                                promotionsService.trackDismissed(
                                    promotionId,
                                    PromotionLocation.HOME_ACCOUNT_LIST
                                )
                            }
                            handleAction(Action.OnPlaceholderClick)
                        }
                    )
                )
            }
        // Runs after the placeholder is inserted, and it only looks for account rows, so the
        // insertion does not affect which row is matched.
        applyEmbeddedPromotion(items)
        // One loading row is appended while either the internal or the external side is still
        // loading, even when accounts are already shown.
        if (isLoading(loadingState)) {
            items.addAll(createLoadingItems(1))
        }

        addExternalAccountBanner(items, accounts, hasFooter)

        // The footer is always the last item, after the add-more banner.
        if(hasFooter) {
            items += SingleActionView {
                handleAction(
                    Action.OnShowMore
                )
            }
        }
    }

    /**
     * The banner is shown in footer mode, or when no listed account has origin "External", and
     * only when ExternalAccountsFlag or AddMoreAccountsFlag is on. For example, with no footer and
     * one External account in the list, no banner is shown.
     */
    private fun addExternalAccountBanner(
        items: MutableList<Any>,
        accounts: List<AccountWithBalance>,
        hasFooter: Boolean
    ) {
        if (hasFooter || !accounts.any { it.account.origin == "External" }) {
            if ((featureTogglingService.load(ExternalAccountsFlag) as Boolean || featureTogglingService.load(AddMoreAccountsFlag) as Boolean)) {
                items += AddMoreAccountsEpoxyModel(
                    onClickAddMoreAccounts = {
                        handleAction(Action.OnAddMoreAccountsClick)
                    }
                )
            }
        }
    }

    /**
     * Uses the first embedded-message promotion only. It is attached to the first account row
     * whose name contains accountMatch, ignoring case; rows with a null name never match. The
     * model is changed in place, and at most one row gets the message.
     */
    private fun applyEmbeddedPromotion(items: MutableList<Any>) {
        val promotion = promotionsService.getPromotionsForLocation(PromotionLocation.HOME_ACCOUNT_LIST)
            .firstOrNull {
                it.content is PromotionContent.MarketingAccountEmbeddedMessage
            }

        if (promotion != null) {
            val embeddedMessage = promotion.content as PromotionContent.MarketingAccountEmbeddedMessage
            val account = items.find {
                it is AccountEpoxyModel &&
                        it.accountName?.lowercase()?.contains(embeddedMessage.accountMatch.lowercase()) ?: false
            }

            (account as? AccountEpoxyModel)?.showEmbeddedMessage(embeddedMessage.text)
        }
    }

    /**
     * True when the internal or the external result reports any failure. It says nothing about
     * whether accounts were returned.
     */
    private fun hasAccounts(accountData: AccountData) =
        accountData.internalResult.failures.isNotEmpty() ||
        accountData.externalResult.failures.isNotEmpty()

    /**
     * If observePromotions returns null, nothing is collected. Each emitted value is ignored and
     * only triggers a rebuild from accountData. The collection lasts as long as viewModelScope.
     */
    private fun observeHomePromotions() {
        viewModelScope.launch(dispatcherIo) {
            promotionsService
                .observePromotions(PromotionLocation.HOME_ACCOUNT_LIST)
                ?.collect { _ ->
                updateViewState()
            }
        }
    }

    /**
     * Falls back to 3 rows until saveShimmerCount has stored a positive count.
     */
    fun createShimmerItems(): List<Any> {
        val count =
            sharedPreferences.getInt("preference_key_overview_account_shimmer_count", 3)
        return createLoadingItems(count)
    }

    /**
     * Combines the general error types, the external failure error types and the provider errors.
     * It keeps only the three consent types and removes duplicates with toSet.
     */
    fun getConsentErrors(accountData: AccountData): Set<ErrorType> {
        return (accountData.errorTypes.values +
                accountData.externalResult.failures.values.map { it.errorType } +
                accountData.externalResult.providerErrors.values)
            .filter {
                it == ErrorType.CONSENT_REJECTED || it == ErrorType.CONSENT_UPDATED || it == ErrorType.CONSENT_PENDING
            }
            .toSet()
    }

    /**
     * The returned lambda is evaluated for each accountId when the row asks for its actions, so
     * the flag and the account data are read at that moment, not when the row is built. Both
     * actions are offered only for a transferable account.
     */
    private fun createAccountActionsProvider() : (String?) -> Set<CustomAction> {
        return { accountId ->
            mutableSetOf<CustomAction>().apply {
                if (featureTogglingService.load(AccountCustomActionsFlag) as Boolean) {
                    if (isAccountEnabled(accountId)) {
                        add(
                            CustomAction(
                                ViewIds.accountDetailsAction,
                                applicationContextService.getString(SlotConstants.accountDetailsActionTitle),
                                { id, _ ->
                                    handleAction(Action.OnAccountDetailsClick(id as String?))
                                    false
                                }
                            )
                        )
                    }
                    if (isAccountEnabled(accountId)) {
                        add(
                            CustomAction(
                                ViewIds.accountInfoAction,
                                applicationContextService.getString(SlotConstants.accountInfoActionTitle),
                                { id, _ ->
                                    handleAction(Action.OnAccountInfoClick(id as String?))
                                    false
                                }
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Enabled currently means the same as transferable.
     */
    fun isAccountEnabled(accountIdentifier: String?): Boolean {
        return isAccountTransferable(accountIdentifier)
    }

    /**
     * The account must be present in the latest accountData, allowed by isTransferEnabled, have a
     * non-null balance, and be neither blocked nor closed. A null accountId matches only an
     * account whose own accountId is null.
     */
    fun isAccountTransferable(accountId: String?): Boolean {
        val accountWithBalance = findAccount(accountId)
        return (accountWithBalance != null && isTransferEnabled(accountWithBalance)
                && accountWithBalance.balance != null
                && (!accountWithBalance.isBlocked && !accountWithBalance.isClosed))
    }

    /**
     * Accounts whose origin is not "External" always pass. External accounts need both
     * ExternalAccountsFlag and ExternalAccountTransferFlag.
     */
    private fun isTransferEnabled(accountWithBalance: AccountWithBalance): Boolean {
        return accountWithBalance.account.origin != "External" ||
                (featureTogglingService.load(ExternalAccountsFlag) as Boolean && featureTogglingService.load(ExternalAccountTransferFlag) as Boolean)
    }

    /**
     * Returns whether the drop is allowed, plus a message to show when it is not. A null account,
     * a null name or a failed DTO conversion gives (false, null). A pair with an External side is
     * checked as a payment; otherwise it is checked as a transfer with amount 1 and today's date.
     */
    fun validateDragAndDrop(dragFromAccount: AccountWithBalance?, potentialDropAccount: AccountWithBalance?): Pair<Boolean, String?> {
        if (dragFromAccount != null) {
            val dragFromName = dragFromAccount.account?.name ?: return Pair(false, null)
            if (potentialDropAccount != null) {
                val potentialDropName = potentialDropAccount.account?.name ?: return Pair(false, null)

                val dragFromDto = PaymentAccountDto.Factory.fromAccountWithBalance(dragFromAccount) ?: return Pair(false, null)
                val potentialDropDto = PaymentAccountDto.Factory.fromAccountWithBalance(potentialDropAccount) ?: return Pair(false, null)
                // Every branch of the payment when returns, so only the else branch ever gives
                // transferOnlyCheckResult a value.
                val transferOnlyCheckResult = if(potentialDropAccount.account.origin == "External" || dragFromAccount.account.origin == "External") {
                    val checkPaymentResult = AccountValidation.checkPayment(dragFromDto, potentialDropDto)
                    when (checkPaymentResult) {
                        AccountValidation.PaymentCheckResult.PAYMENT_FROM_NOT_ALLOWED -> {
                            return Pair(
                                false,
                                String.format(
                                    applicationContextService.getString(
                                        SlotConstants.paymentFromNotAllowedMessage
                                    ),
                                    dragFromName
                                )
                            )
                        }
                        AccountValidation.PaymentCheckResult.PAYMENT_TO_NOT_ALLOWED -> {
                            return Pair(
                                false,
                                String.format(
                                    applicationContextService.getString(
                                        SlotConstants.paymentToNotAllowedMessage
                                    ),
                                    potentialDropName
                                )
                            )
                        }
                        AccountValidation.PaymentCheckResult.NO_ERROR -> {
                            return Pair(true, null)
                        }
                    }
                } else {
                    AccountValidation.checkTransfer(dragFromDto, potentialDropDto, BigDecimal.ONE, DateUtils.today().toLocalDate())
                }
                // Rejections about the target are formatted with the drop account's name.
                // Rejections about the source use the dragged account's name.
                when (transferOnlyCheckResult) {

                    AccountValidation.TransferCheckResult.CREDIT_CARD_TRANSFER_NOT_ALLOWED -> {
                        return Pair(
                            false,
                            String.format(
                                applicationContextService.getString(
                                    SlotConstants.transferToNotAllowedMessage
                                ),
                                potentialDropName
                            )
                        )
                    }
                    AccountValidation.TransferCheckResult.LOAN_TRANSFER_NOT_ALLOWED -> {
                        return Pair(
                            false,
                            String.format(
                                applicationContextService.getString(
                                    SlotConstants.transferToNotAllowedMessage
                                ),
                                potentialDropName
                            )
                        )
                    }

                    AccountValidation.TransferCheckResult.TRANSFER_TO_NOT_ALLOWED -> {
                        return Pair(
                            false,
                            String.format(
                                applicationContextService.getString(
                                    SlotConstants.transferToNotAllowedMessage
                                ),
                                potentialDropName
                            )
                        )
                    }
                    AccountValidation.TransferCheckResult.TRANSFER_FROM_NOT_ALLOWED -> {
                        return Pair(
                            false,
                            String.format(
                                applicationContextService.getString(
                                    SlotConstants.transferFromNotAllowedMessage
                                ),
                                dragFromName
                            )
                        )
                    }
                    // This message takes no account name, so it is not formatted.
                    AccountValidation.TransferCheckResult.NO_MINIMUM_BALANCE -> {
                        return Pair(
                            false,
                            applicationContextService.getString(
                                SlotConstants.noMinimumBalanceMessage
                            )
                        )
                    }
                    AccountValidation.TransferCheckResult.NO_ERROR -> {
                        return Pair(true, null)
                    }
                }
            }
        }
        // Reached only when one of the two accounts is null.
        return Pair(false, null)
    }

    /**
     * Sends nothing when no consent error is present, so the UI only hears about consent problems
     * when there are some.
     */
    private fun emitConsentErrors(accounts: AccountData) {
        val accountErrors = getConsentErrors(accounts)
        if (accountErrors.isNotEmpty()) {
            handleAction(Action.OnShowConsentError(accountErrors))
        }
    }

    /**
     * A linear search over all accounts in the latest data, including ones hidden by the isVisible
     * filter.
     */
    fun findAccount(accountId: String?): AccountWithBalance? =
        accountData?.accounts?.find { it.account.accountId == accountId }

    /**
     * Returns the same channel-backed flow on every call. Two collectors would split the actions
     * between them rather than both receiving each one.
     */
    fun getActionFlow(): Flow<Action> = actionFlow

    fun getViewState(): StateFlow<List<Any>> = viewState

    /**
     * Launching on Main lets callbacks post an action without suspending. The send itself waits on
     * Main only if the buffer is full.
     */
    private fun handleAction(action: Action) {
        viewModelScope.launch(Dispatchers.Main) {
            actionChannel.send(action)
        }
    }

    /**
     * Always logged with the GENERAL_INTERACTION type.
     */
    fun trackEvent(action: LogEntry.AnalyticEvent.EventAction, name: String) {
        multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION, action, name)
    }

    /**
     * True when either side is still LOADING.
     */
    private fun isLoading(loadingState: DataLoadingState) =
        loadingState.internalState == LoadingState.LOADING || loadingState.externalState == LoadingState.LOADING

    fun markConsentRejectedAlertShown() {
        sharedPreferences.edit {
            putBoolean("preference_key_consent_rejected_alert_shown", true)
        }
    }

    /**
     * A missing key reads as false. The stored value is read through the all map and cast to
     * Boolean?.
     */
    fun isConsentRejectedAlertShown(): Boolean =
        sharedPreferences.all["preference_key_consent_rejected_alert_shown"] as Boolean? ?: false

    /**
     * Read the same way as the rejected flag, so an unset key gives false.
     */
    fun isConsentUpdatedAlertShown(): Boolean =
        sharedPreferences.all["preference_key_consent_updated_alert_shown"] as Boolean? ?: false
}
