/*
 * Loads the user's accounts and turns each snapshot into the flat list of rows for the account
 * list screen: section headers, cell containers of account rows, error and retry messages, loading
 * placeholders and a links card. reloadAccounts runs one collecting job that posts each new
 * AccountData to a LiveData exposed by accountsState, and buildAccountListItems turns an
 * AccountViewData, which carries that data plus the click and retry callbacks, into the rows.
 * While data is loading it shows placeholder rows, one per account seen in the last loaded list,
 * with counts kept in SharedPreferences. Taps on the two links update the linkState flow that the
 * links card reads, and results go out through two channels.
 */
package no.mivarex.minbank.features.accountlist

import accounts2.AccountData
import accounts2.AccountFilter
import accounts2.ExternalAccountsParams
import accounts2.ExternalAccountsSync
import android.content.SharedPreferences
import androidx.compose.runtime.collectAsState
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounts.epoxy.AccountEpoxyModel
import app.accounts.epoxy.AddMoreAccountsEpoxyModel
import app.accounts.epoxy.EmptyView
import app.card.epoxy.CellContainer
import app.card.epoxy.MessageWithButton
import app.card.epoxy.MessageWithButtonModel
import app.constants2.AttributeIds
import app.constants2.SlotConstants
import app.flags.AddMoreAccountsFeature
import app.flags.BankSwapFeature
import app.flags.ExternalAccountClickFeature
import app.flags.ExternalAccountsFeature
import app.items.EpoxyCompose
import app.items.SectionHeader
import app.resources.ResourceProvider
import app.store.ItemStateStore
import app.util.formatErrorWithContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import promotion.PromotionRepository
import saml.SsoService
import sso.links.LinkService
import status.LinkStatus
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.features.accounts.InternalAccountType
import no.mivarex.minbank.features.accounts.LoadingState
import no.mivarex.minbank.features.links.LinkV2
import no.mivarex.minbank.features.overview.OverviewItemFactoryKt.createAccountItemDefaults as createAccountItem
import no.mivarex.minbank.models.ExternalProviderStatus
import no.mivarex.minbank.models.aws.PromotionContent
import no.mivarex.minbank.models.aws.PromotionLocation
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.ErrorType
import no.mivarex.minbank.util.popup.PopUpData
import no.mivarex.minbank.util.popup.SnackBarData

@Suppress("EXPOSED_PARAMETER_TYPE")
class AccountListViewModel(
    private val accountsFetchController: ExternalAccountsSync,
    private val ssoService: SsoService,
    private val linkService: LinkService,
    private val applicationContextService: ResourceProvider,
    private val sharedPreferences: SharedPreferences,
    private val featureTogglingService: ItemStateStore,
    private val promotionsService: PromotionRepository,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Kept so that reloadAccounts can cancel the previous collection first; without that, two jobs
     * could post snapshots to the same LiveData in turn.
     */
    private var loadJob: Job? = null
    /**
     * Written with postValue because the collector runs on dispatcherIo, not on the main thread.
     */
    private val accountsLiveData = MutableLiveData<AccountData>()
    /**
     * A Channel built with no capacity argument is a rendezvous channel, so send suspends the link
     * collection until a collector of linkResultFlow receives the value. Each value goes to
     * exactly one collector.
     */
    private val linkResultChannel = Channel<LinkStatus>()
    val linkResultFlow = linkResultChannel.receiveAsFlow()
    /**
     * Same rendezvous behaviour as linkResultChannel; carries snackbar popups for the bank swap
     * error.
     */
    private val popupChannel = Channel<UiEvent>()
    val popupFlow = popupChannel.receiveAsFlow()

    /**
     * One container id per section. The shared id also holds the closed internal accounts, so the
     * loading placeholders and the loaded rows use the same container id in each slot.
     */
    private val internalCellContainerId = "CellContainerViewInternal"
    private val sharedCellContainerId = "CellContainerViewShared"
    private val externalCellContainerId = "CellContainerExternal"
    /**
     * Built while the object is being constructed, so the bank swap toggle and the link titles are
     * read once here and again every time createLinkState rebuilds the state.
     */
    private val linkState = MutableStateFlow(createLinkState())

    /**
     * Bundles one snapshot with its callbacks. A null callback leaves the matching click doing
     * nothing, because each call site invokes it with ?.invoke or passes it on as nullable.
     */
    data class AccountViewData(
        val accountData: AccountData,
        val retryCallback: (() -> Unit)?,
        val accountClickListener: ((AccountWithBalance) -> Unit)?,
        val onClickAddMoreAccounts: (() -> Unit)?,
    )

    /**
     * Takes the first PROFILE_ACCOUNT_LIST promotion whose content is an embedded account message
     * and sets its text on the first matching account row, changing that model in place. Example:
     * accountType "savings" matches a product type "HighSavings", because "highsavings" contains
     * "savings". At most one row gets the message, and with no such promotion or no matching row
     * nothing changes.
     */
    private fun attachMarketingMessage(list: List<CarouselDefaults>) {
        promotionsService.getPromotionsForLocation(
            PromotionLocation.PROFILE_ACCOUNT_LIST,
        ).firstOrNull {
            it.content is PromotionContent.MarketingAccountEmbeddedMessage
        }
            ?.let { it.id to it.content as PromotionContent.MarketingAccountEmbeddedMessage }
            ?.let { (_, content) ->
                val flatItems = list.flatMap {
                    when (it) {
                        is CellContainer -> it.items
                        else -> listOf(it)
                    }
                }
                val accountEpoxyModel = flatItems
                    .firstOrNull {
                        // A null product type compares as null == true, so that row is skipped.
                        it is AccountEpoxyModel &&
                            it.accountProductType?.lowercase()
                                ?.contains(content.accountType.lowercase()) == true
                    }
                    as AccountEpoxyModel?

                accountEpoxyModel?.messageBoxMarketing = content.message
            }
    }

    /**
     * Closed accounts appear under the shared accounts header in the shared container, the same
     * slot the shared placeholders take while loading.
     */
    private fun addClosedAccountSection(
        mutableList: MutableList<CarouselDefaults>,
        closedInternalAccounts: List<AccountWithBalance>,
        accountViewData: AccountViewData,
    ) {
        mutableList.add(
            SectionHeader(
                applicationContextService.getString(SlotConstants.sharedAccountsHeader),
                false,
                false,
            ),
        )

        mutableList.add(
            buildAccountSection(
                closedInternalAccounts,
                accountViewData,
                containerId = sharedCellContainerId,
            ),
        )
    }

    /**
     * Mirrors the loaded layout as three header and container pairs filled with EmptyView rows.
     * Each count is the one saved by the last non-loading build, or 3 if none was saved. Example:
     * if the last load had 5 open internal accounts, the internal container gets 5 placeholders,
     * followed by the add-accounts row when that row is enabled. A saved 0 gives an empty
     * container.
     */
    private fun buildLoadingItems(accountViewData: AccountViewData): List<CarouselDefaults> {
        val items = mutableListOf<CarouselDefaults>()

        items.add(
            SectionHeader(
                applicationContextService.getString(SlotConstants.internalAccountsHeader),
                false,
                false,
            ),
        )
        val countInternal = sharedPreferences.getInt(
            "preference_key_account_list_internal_shimmer_count",
            3,
        )
        val shimmerItemsInternal = buildList<CarouselDefaults> {
            for (i in 0 until countInternal) {
                add(EmptyView.INSTANCE)
            }
            // Only the internal container ends with the add-accounts row, matching where
            // buildInternalAccounts places it.
            buildAddAccountsItem(accountViewData)?.let { add(it) }
        }
        items.add(CellContainer(shimmerItemsInternal, internalCellContainerId))

        items.add(
            SectionHeader(
                applicationContextService.getString(SlotConstants.sharedAccountsHeader),
                false,
                false,
            ),
        )
        val countShared = sharedPreferences.getInt(
            "preference_key_account_list_internal_shared_shimmer_count",
            3,
        )
        val shimmerItemsShared = buildList<CarouselDefaults> {
            for (i in 0 until countShared) {
                add(EmptyView.INSTANCE)
            }
        }
        items.add(CellContainer(shimmerItemsShared, sharedCellContainerId))

        items.add(
            SectionHeader(
                applicationContextService.getString(SlotConstants.externalAccountsHeader),
                false,
                false,
            ),
        )
        val countExternal = sharedPreferences.getInt(
            "preference_key_account_list_external_shimmer_count",
            3,
        )
        val shimmerItemsExternal = buildList<CarouselDefaults> {
            for (i in 0 until countExternal) {
                add(EmptyView.INSTANCE)
            }
        }
        items.add(CellContainer(shimmerItemsExternal, externalCellContainerId))
        return items
    }

    /**
     * True for any external error entry, whatever its type or key.
     */
    private fun hasAccountErrors(accountData: AccountData) =
        accountData.externalAccountError.errors.isNotEmpty()

    /**
     * Maps each account to a row through createAccountItem, then appends additionalItems after the
     * account rows. A null containerId becomes an empty id.
     */
    private fun buildAccountSection(
        internalAccounts: List<AccountWithBalance>,
        accountViewData: AccountViewData,
        accountClickListener: ((AccountWithBalance) -> Unit)? = null,
        additionalItems: List<CarouselDefaults> = emptyList(),
        containerId: String?,
    ): CellContainer {
        return internalAccounts.map {
            createAccountItem(
                applicationContextService,
                it.copy(),
                accountClickListener ?: accountViewData.accountClickListener,
                null, 8, null,
            )
        }.let { models ->
            buildList {
                addAll(models)
                addAll(additionalItems)
            }
        }.let {
            CellContainer(it, containerId.orEmpty())
        }
    }

    /**
     * Rebuilds the whole link state from two loading flags. The fourth value comes from the
     * BankSwapFeature toggle for the bank swap link and is fixed to true for the FAQ link. Clicks
     * are bound to the two handlers below.
     */
    private fun createLinkState(isBankSwapLoading: Boolean = false, isAccountLoading: Boolean = false) =
        AccountListLinksState(
            AccountListLinksState.AccountLinkState(
                isBankSwapLoading,
                applicationContextService.getString(SlotConstants.bankSwapTitle),
                AttributeIds.bankSwapIcon,
                (featureTogglingService.load(BankSwapFeature) as Boolean),
                this::onBankSwapLinkClicked,
            ),
            AccountListLinksState.AccountLinkState(
                isAccountLoading,
                applicationContextService.getString(SlotConstants.accountsFaqTitle),
                AttributeIds.accountsFaqIcon,
                true,
                this::onAccountLinkClicked,
            ),
        )

    /**
     * Returns the add-accounts row when either toggle is on and null otherwise. Callers drop the
     * null with listOfNotNull or ?.let.
     */
    private fun buildAddAccountsItem(accountViewData: AccountViewData) =
        when (
            (featureTogglingService.load(AddMoreAccountsFeature) as Boolean) ||
                (featureTogglingService.load(ExternalAccountsFeature) as Boolean)
        ) {
            true -> {
                AddMoreAccountsEpoxyModel(
                    AttributeIds.addAccountsIcon,
                    accountViewData.onClickAddMoreAccounts,
                )
            }

            false -> null
        }

    /**
     * Returns an empty list when there are no external accounts, so an external error alone shows
     * no header or message. With errors, only the first entry's code is shown.
     */
    private fun buildExternalAccountItems(
        accountViewData: AccountViewData,
    ): List<CarouselDefaults> {
        val accountData = accountViewData.accountData
        val items = mutableListOf<CarouselDefaults>()
        val externalAccounts = accountData.data.filter { it.account.isExternal() }
        if (externalAccounts.isEmpty()) return items

        items.add(
            SectionHeader(
                applicationContextService.getString(SlotConstants.externalAccountsHeader),
                false,
                false,
            ),
        )

        if (hasAccountErrors(accountData)) {
            val errorDetail = accountData.externalAccountError.errors.values.firstOrNull()

            // The formatted code is placed into the partial error message and becomes an empty
            // string when there is no code.
            val errorCode = errorDetail?.errorCode?.let {
                app.util.ErrorMessages.formatErrorWithContext(it, applicationContextService)
            }.orEmpty()

            items.add(
                MessageWithButtonModel(
                    title = applicationContextService.getString(SlotConstants.partialErrorTitle),
                    message = applicationContextService.getFormattedString(
                        SlotConstants.partialErrorMessage,
                        errorCode,
                    ),
                    buttonText = applicationContextService.getString(SlotConstants.retryButton),
                    onClickListener = { accountViewData.retryCallback?.invoke() },
                ),
            )
        }

        items.add(
            buildAccountSection(
                externalAccounts,
                accountViewData.copy(accountClickListener = null),
                accountViewData.accountClickListener.takeIf {
                    featureTogglingService.load(ExternalAccountClickFeature) as Boolean
                },
                containerId = externalCellContainerId,
            ),
        )

        // Reached only with at least one external account, so an empty external list leaves the
        // previously saved placeholder count as it was.
        saveExternalShimmerCount(externalAccounts.size)

        return items
    }

    /**
     * A total internal failure shows only the error row, even if some internal accounts came back.
     * With no failure and no internal accounts the list is empty, and the internal and shared
     * counts are not updated.
     */
    private fun buildInternalAccountItems(
        accountViewData: AccountViewData,
    ): List<CarouselDefaults> {
        val accountData = accountViewData.accountData
        val items = mutableListOf<CarouselDefaults>()
        val internalAccounts = accountData.data.filter { it.account.isInternal() }

        when {
            hasInternalFailure(accountData) -> {
                val errorDetail = accountData.internalAccountError.errors[InternalAccountType.ALL_INTERNAL]
                val details = errorDetail?.errorCode?.let {
                    // The formatted code is appended directly after the generic load error text.
                    app.util.ErrorMessages.formatErrorWithContext(it, applicationContextService)
                }.orEmpty()

                val errorMessage = applicationContextService.getFormattedString(
                    SlotConstants.loadErrorMessage,
                    applicationContextService.getString(SlotConstants.internalAccountsHeader),
                ) + details
                items.add(
                    MessageWithButton(
                        applicationContextService.getString(SlotConstants.loadErrorTitle),
                        errorMessage,
                        applicationContextService.getString(SlotConstants.retryButton),
                        { accountViewData.retryCallback?.invoke() },
                    ),
                )
            }

            internalAccounts.isNotEmpty() -> {
                items.addAll(buildInternalAccounts(internalAccounts, accountData, accountViewData))
            }
        }

        // Applied to the internal rows only, so external accounts never carry the marketing
        // message.
        attachMarketingMessage(items)
        return items
    }

    /**
     * The card reads linkState inside its composable content, so a link's loading flag redraws the
     * card without rebuilding the list.
     */
    private fun buildAccountLinkCards() = listOf(
        SectionHeader(applicationContextService.getString(SlotConstants.accountLinksHeader), false, false),
        EpoxyCompose(
            "ACCOUNT_LINKS_CARD",
            null,
            content = {
                AccountListLinks(linkState.collectAsState().value)
            },
        ),
    )

    /**
     * Splits the accounts by isOpen. Open accounts go into the internal container followed by the
     * add-accounts row, and closed accounts get their own section only if there are any. Both
     * counts are saved, including a 0 for closed, so the next loading view matches this layout.
     */
    private fun buildInternalAccounts(
        internalAccounts: List<AccountWithBalance>,
        accountData: AccountData,
        accountViewData: AccountViewData,
    ): List<CarouselDefaults> {
        val items = mutableListOf<CarouselDefaults>()
        // Comparing with == true and == false leaves accounts whose isOpen is null out of both
        // lists.
        val openInternalAccounts = internalAccounts.filter { it.account.isOpen() == true }
        val closedInternalAccounts = internalAccounts.filter { it.account.isOpen() == false }
        items.add(
            SectionHeader(
                applicationContextService.getString(SlotConstants.internalAccountsHeader),
                false,
                false,
            ),
        )

        if (hasPartialInternalFailure(accountData)) {
            items.add(
                buildPartialErrorItem(accountViewData, accountData),
            )
        }

        items.add(
            buildAccountSection(
                openInternalAccounts,
                accountViewData,
                additionalItems = listOfNotNull(buildAddAccountsItem(accountViewData)),
                containerId = internalCellContainerId,
            ),
        )

        saveInternalShimmerCount(openInternalAccounts.size)
        if (closedInternalAccounts.isNotEmpty()) {
            addClosedAccountSection(
                items,
                closedInternalAccounts,
                accountViewData,
            )
        }
        saveSharedShimmerCount(closedInternalAccounts.size)
        return items
    }

    private fun buildPartialErrorItem(
        accountViewData: AccountViewData,
        accountData: AccountData,
    ): CarouselDefaults {
        // Reads the same ALL_INTERNAL entry that hasPartialInternalFailure matched. A missing
        // error code leaves the details empty.
        val errorDetail = accountData.internalAccountError.errors[
            InternalAccountType.ALL_INTERNAL,
        ]
        val details = errorDetail?.errorCode?.let {
            app.util.ErrorMessages.formatErrorWithContext(it, applicationContextService)
        }.orEmpty()
        return MessageWithButtonModel(
            title = applicationContextService.getString(SlotConstants.partialErrorTitle),
            message = applicationContextService.getFormattedString(SlotConstants.partialErrorMessage, details),
            buttonText = applicationContextService.getString(SlotConstants.retryButton),
            onClickListener = { accountViewData.retryCallback?.invoke() },
        )
    }

    private fun isLoading(accountViewData: AccountViewData) =
        accountViewData.accountData.dataLoadingState.state == LoadingState.LOADING

    /**
     * Only the ALL_INTERNAL entry is checked. A missing entry or any other error type gives false,
     * and the same holds for the partial check below.
     */
    private fun hasInternalFailure(accountData: AccountData) =
        accountData.internalAccountError.errors[
            InternalAccountType.ALL_INTERNAL,
        ]?.errorType == ErrorType.FAILED

    private fun hasPartialInternalFailure(accountData: AccountData) =
        accountData.internalAccountError.errors[
            InternalAccountType.ALL_INTERNAL,
        ]?.errorType == ErrorType.PARTIAL_SUCCESS

    /**
     * On Loading it sets the FAQ flag and clears the bank swap flag; any other status resets both.
     * Every status, including Loading, is then sent to linkResultChannel, and each send waits for
     * a receiver.
     */
    private fun onAccountLinkClicked() {
        viewModelScope.launch(dispatcherIo) {
            linkService.getLinkFlow(
                LinkV2.WebLink(
                    AttributeIds.accountsFaqIcon,
                    SlotConstants.accountsFaqTitle,
                    SlotConstants.accountsFaqLink,
                ),
            )
                .collect { result ->
                    linkState.update { current ->
                        when (result) {
                            is LinkStatus.Loading -> {
                                createLinkState(
                                    isBankSwapLoading = false,
                                    isAccountLoading = true,
                                )
                            }
                            else -> {
                                createLinkState()
                            }
                        }
                    }

                    linkResultChannel.send(result)
                }
        }
    }

    /**
     * On Loading it shows the bank swap spinner and keeps the FAQ flag as it is. On Error it
     * clears the spinner and sends a snackbar event. On Success it clears the spinner and sends
     * the result. Any other status changes nothing, so a shown spinner stays on.
     */
    fun onBankSwapLinkClicked() {
        viewModelScope.launch(dispatcherIo) {
            linkService.getLinkFlow(
                LinkV2.WebLinkSSO(
                    AttributeIds.bankSwapIcon,
                    SlotConstants.bankSwapTitle,
                    SlotConstants.bankSwapLink,
                ),
            )
                .collect { result ->

                    fun setLoading(isLoading: Boolean) {
                        // Reads the current FAQ flag inside update, so a concurrent FAQ change is
                        // not overwritten.
                        linkState.update { current ->
                            createLinkState(
                                isBankSwapLoading = isLoading,
                                isAccountLoading = current.faqAccountsLinkState.isLoading,
                            )
                        }
                    }

                    when (result) {
                        is LinkStatus.Loading -> {
                            setLoading(true)
                        }

                        is LinkStatus.Error -> {
                            setLoading(false)
                            popupChannel.send(
                                UiEvent.ShowPopupEvent(
                                    SnackBarData(
                                        message = applicationContextService.getString(
                                            SlotConstants.bankSwapError,
                                        ),
                                    ),
                                ),
                            )
                        }

                        is LinkStatus.Success -> {
                            setLoading(false)
                            linkResultChannel.send(result)
                        }
                        else -> {}
                    }
                }
        }
    }

    private fun saveExternalShimmerCount(count: Int) {
        // The core-ktx edit block applies the changes asynchronously unless commit is requested,
        // so a loading view built right after may still read the old count.
        sharedPreferences.edit {
            putInt(
                "preference_key_account_list_external_shimmer_count",
                count,
            )
        }
    }

    private fun saveInternalShimmerCount(count: Int) {
        sharedPreferences.edit {
            putInt(
                "preference_key_account_list_internal_shimmer_count",
                count,
            )
        }
    }

    private fun saveSharedShimmerCount(count: Int) {
        sharedPreferences.edit {
            putInt(
                "preference_key_account_list_internal_shared_shimmer_count",
                count,
            )
        }
    }

    /**
     * Each call replaces the running collection. Hidden accounts are included only when clearCache
     * is true. External accounts are requested only when ExternalAccountsFeature is on; otherwise
     * null is passed.
     */
    fun reloadAccounts(clearCache: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(dispatcherIo) {
            val accountFilter = AccountFilter(
                showHidden = clearCache,
                fetchBalance = true,
                accountCategory = listOf(
                    AccountCategory.DEPOSIT,
                    AccountCategory.CREDITCARD,
                ),
            )

            val externalAccountsParams = when (
                featureTogglingService.load(
                    ExternalAccountsFeature,
                ) as Boolean
            ) {
                true -> {
                    ExternalAccountsParams(
                        clearCache,
                        true,
                        listOf(
                            ExternalProviderStatus.OPTED_IN,
                            ExternalProviderStatus.EXPIRED,
                        ),
                        AccountCategory.getExternalCategoriesExceptLoan(),
                    )
                }

                false -> null
            }
            accountsFetchController.observeAccounts(
                accountFilter,
                externalAccountsParams,
            )
                .flowOn(dispatcherIo)
                .distinctUntilChanged()
                .collect {
                    accountsLiveData.postValue(it)
                }
        }
    }

    /**
     * While loading it returns only placeholders; otherwise internal rows come before external
     * rows. The links card is appended last in both cases.
     */
    fun buildAccountListItems(accountViewData: AccountViewData): List<CarouselDefaults> {
        val items = mutableListOf<CarouselDefaults>()

        if (isLoading(accountViewData)) {
            items.addAll(buildLoadingItems(accountViewData))
        } else {
            items.addAll(buildInternalAccountItems(accountViewData))
            items.addAll(buildExternalAccountItems(accountViewData))
        }

        items.addAll(buildAccountLinkCards())

        return items
    }

    fun findAccountById(accountId: String): AccountWithBalance? {
        // Searches the last posted snapshot. Gives null before the first emission or when no
        // account has that id, and the first match if ids repeat.
        return accountsState().value?.data?.firstOrNull { it.account.id == accountId }
    }

    fun accountsState(): LiveData<AccountData> = accountsLiveData

    /**
     * One-shot events for the screen; sent through popupChannel.
     */
    sealed interface UiEvent {
        class ShowPopupEvent(val popup: PopUpData) : UiEvent
    }
}
