/*
 * Builds the ordered card list for a loans-and-credit screen and gives that screen LiveData
 * loaders and event flows. The screen loads data through the load and get methods, which wrap
 * repository and use-case flows as LiveData collected on the IO dispatcher. It then pushes the
 * results back through the setters into this view model's fields. buildLoanCards, or its wrapper
 * buildItems, reads those fields together with feature toggles and promotion preferences, so it
 * must run after the setters and run again whenever they change. Card buttons report back through
 * two channels: loanEvents for the mortgage and unsecured promotions and uiEvents for link-row
 * statuses.
 */
package no.mivarex.minbank.features.fenvirix

import accounts.AccountRepository
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import account.balance.ExternalAccountsWithBalancesUseCase
import account.balance.GetExternalAccountsWithBalancesUseCaseParams
import account.balance.GetExternalProvidersUseCase
import account.balance.GetExternalProvidersUseCaseParams
import app.card.epoxy.CellContainer
import app.card.epoxy.FeatureCard
import app.card.epoxy.PromoCard
import app.card.epoxy.TextWithProgress
import app.items.SectionHeader
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import linkitems.LinkItemsBuilder
import app.loans.StudentLoanCardParams
import log.Logger
import app.money.toMoneyDto
import no.mivarex.minbank.common.util.formatMoney
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.eufemia.library.widget.EufemiaSausageBar
import no.mivarex.minbank.common.util.LocaleHelper
import no.mivarex.minbank.common.util.MoneyFormatting
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.core.epoxy.models.TextWithProgressModel
import no.mivarex.minbank.features.links.LinkV2
import no.mivarex.minbank.features.vehicle.VehicleInfoFormatKt.formatVehicle
import no.mivarex.minbank.models.BalanceViewType
import no.mivarex.minbank.models.ExternalProviderStatus
import no.mivarex.minbank.models.aws.TalteZoAppStatus
import no.mivarex.minbank.models.cache.CacheService
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDto
import no.mivarex.minbank.models.dto.TalteZoAppDto
import no.mivarex.minbank.models.dto.TalteZoInfoDto
import no.mivarex.minbank.models.dto.VehicleLoanDto
import no.mivarex.minbank.models.dto.buildAppCard
import no.mivarex.minbank.models.dto.buildAppModel
import no.mivarex.minbank.models.dto.toSausageBarModel
import wellarel.WellaRelLetterService
import wellarel.QualificationLetterCarousel
import remoteconfig.StudentLoanProviderName
import resources.Drawables
import app.constants2.IconRes
import resources.Strings
import app.resources.ResourceProvider
import sso.links.LinkService
import status.LinkStatus
import status.Resource
import status.ResourceState
import app.store.ItemStateStore
import strings.StringLookup
import toggles.ConsumerFinanceInfoToggle
import toggles.LocalizedLinkToggle
import toggles.OptionalLinkToggle
import toggles.QualificationLettersToggle
import toggles.StudentLoanCardToggle
import toggles.UnsecuredLoanPromotionToggle
import toggles.VehicleLoansToggle
import vehicles.VehicleDataSource

/**
 * Holds no data of its own until the screen calls the setters. Each build method reads the current
 * field values at call time, so the cards it returns reflect the state at that moment. A later
 * setter call does not change cards that were already built.
 */
class FenviRixViewModel(
        private val applicationContextService: ResourceProvider,
        private val featureTogglingService: ItemStateStore,
        private val internalAccountRepository: AccountRepository,
        private val vehicleRepository: VehicleDataSource,
        private val qualificationsRepository: WellaRelLetterService,
        private val getExternalAccountsWithBalancesUseCase: ExternalAccountsWithBalancesUseCase,
        private val getExternalProvidersUseCase: GetExternalProvidersUseCase,
        private val letterEpoxyHelper: QualificationLetterCarousel,
        private val linkEpoxyHelper: LinkItemsBuilder,
        private val linkService: LinkService,
        private val cacheService: CacheService,
        private val sharedPreferences: SharedPreferences,
        private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    /**
     * Promotion visibility is read from these keys with a default of true. A key that was never
     * written therefore means the promotion is shown, and only a stored false hides it.
     */
    companion object {
        private const val PREFERENCE_EXTERNAL_UNSECURED_LOAN_PROMOTION = "preference_external_unsecured_loan_promotion"
        private const val PREFERENCE_MORTGAGE_LOAN_PROMOTION = "preference_mortgage_loan_promotion"
        private const val PREFERENCE_STUDENT_LOAN_PROMOTION = "preference_student_loan_promotion"
    }

    /**
     * Read only when the mortgage promotion card is built, so a change takes effect in the card's
     * loading state at the next build.
     */
    private var loading = false
    /**
     * Has effect only together with ConsumerFinanceInfoToggle: the consumer-finance info card is
     * added when both are true.
     */
    private var showTalteZoCard = false
    /**
     * Null and empty mean different things here. The student-loan card needs this list to be
     * non-null even if it is empty, while otherLoanItems treats null as no rows.
     */
    private var otherLoanAccounts: List<AccountWithBalance>? = null
    /**
     * Searched by providerId in hasExternalProviderOptedOut. When it is null, no provider is found
     * and the student-loan card stays out.
     */
    private var externalProviders: List<AccountsExternalProvidersDto>? = null
    /**
     * Passed whole to the letter carousel helper. When it is null, no letter cards are built.
     */
    private var qualificationLetter: Resource<*>? = null
    /**
     * Set to the link whose observation last reported an Error and cleared by any other status. It
     * is passed back into buildLinkItems on the next build.
     */
    private var selectedLink: LinkV2? = null

    /**
     * The screen's main account list. The credit, restricted-card and secured-loan sections each
     * filter it by category or balance view type, and buildWebLinks adds the no-accounts link when
     * it is empty.
     */
    var accounts: List<AccountWithBalance> = mutableListOf()
    /**
     * Split by application status: talteZoCards takes WAITING_FOR_E_SIGNING, FAILED and CANCELLED,
     * and waitingTalteZoItems takes WAITING_FOR_PRIME and COMPLETED.
     */
    var talteZoApps: List<TalteZoAppDto> = listOf()
    /**
     * Each entry becomes one vehicle card, and the vehicle section is present exactly when this
     * list is non-empty.
     */
    var vehicleLoans: List<VehicleLoanDto> = listOf()
    /**
     * Accounts whose id is listed get no online-transactions listener on their credit or
     * secured-loan card.
     */
    var excludedAccountIds: List<String> = mutableListOf()

    /**
     * Emitted by the mortgage and unsecured promotion buttons. OpenUrl carries the loan address to
     * open, and Dismissed follows after an opened URL, after an error, or after the close button.
     */
    sealed class Event {
        class OpenUrl(val uri: Uri) : Event()
        object Dismissed : Event()
    }

    /**
     * Created with the default rendezvous capacity, so each send in linkCards suspends its IO
     * coroutine until the screen's collector takes the status. receiveAsFlow hands each value to
     * one collector only.
     */
    private val uiEventChannel = Channel<LinkStatus>()
    val uiEvents: Flow<LinkStatus> = uiEventChannel.receiveAsFlow()

    /**
     * Buffered, so the promotion buttons can send OpenUrl and then Dismissed without waiting for a
     * collector, up to the buffer size.
     */
    private val loanChannel = Channel<Event>(Channel.BUFFERED)
    val loanEvents: Flow<Event> = loanChannel.receiveAsFlow()

    /**
     * A null amount is shown as zero NOK rather than an empty string, which also gives the credit
     * and loan bars their zero side. Both branches format without decimals.
     */
    private fun formatMoney(moneyDto: MoneyDto?): String {
        return when (moneyDto) {
            null -> BigDecimal(0).toMoneyDto("NOK").formatMoney(showDecimals = false)
            else -> moneyDto.formatMoney(showDecimals = false)
        }
    }

    /**
     * Returns null for categories other than credit card, unsecured loan and loan. For those three
     * it fills the matching summary string with the name, the limit or disbursed amount, and a
     * balance blurb.
     */
    private fun formatBalanceLine(
            balanceFormatted: String,
            accountName: String,
            loanOrCreditAmount: String,
            accountCategory: AccountCategory
    ): String? {
        // An empty balance string, used while a balance is loading or has failed, drops the blurb
        // instead of formatting an empty amount.
        val balanceBlurb = when {
            balanceFormatted.isNotEmpty() -> applicationContextService.getFormattedString(Strings.balance_format, balanceFormatted)
            else -> ""
        }
        return when (accountCategory) {
            AccountCategory.CREDITCARD, AccountCategory.UNSECUREDLOAN -> applicationContextService.getFormattedString(Strings.credit_account_summary, accountName, loanOrCreditAmount, balanceBlurb)
            AccountCategory.LOAN -> applicationContextService.getFormattedString(Strings.loan_account_summary, accountName, loanOrCreditAmount, balanceBlurb)
            else -> null
        }
    }

    /**
     * Falls back to a fixed string when the account has no name, so each card always gets a
     * non-null title.
     */
    private fun getAccountName(account: AccountDto): String {
        return account.name ?: applicationContextService.getString(Strings.account_name_fallback)
    }

    /**
     * Waiting-for-signature apps come first and receive the click listener and credit title. The
     * failed or cancelled apps follow with no listener and a different flag. Returns null when
     * both lists are empty, so no empty container is added.
     */
    private fun talteZoCells(
            inProgressTalteZoAppsWaitingSignature: List<TalteZoAppDto>,
            inProgressTalteZoAppsNotActionable: List<TalteZoAppDto>,
            listener: () -> Unit
    ): CarouselDefaults? {
        val talteZoAppCells =
                inProgressTalteZoAppsWaitingSignature.map { appDto ->
                    appDto.buildAppModel(
                            applicationContextService.getString(Strings.consumer_finance_waiting_signature),
                            false,
                            listener,
                            getCreditTitle())
                } + inProgressTalteZoAppsNotActionable
                        .map { appDto ->
                            appDto.buildAppModel(
                                    applicationContextService.getString(Strings.consumer_finance_not_actionable),
                                    true,
                                    null)
                        }
        // The container id keeps this carousel's identity stable across rebuilds.
        return if (talteZoAppCells.isNotEmpty()) CellContainer(talteZoAppCells,
                "TalteZoAppsCellContainer",
                true) else null
    }

    /**
     * Takes only WAITING_FOR_PRIME and COMPLETED apps. talteZoCards takes
     * WAITING_FOR_E_SIGNING, FAILED and CANCELLED, and apps in any other status are shown by
     * neither.
     */
    private fun waitingTalteZoItems(listener: Function1<Any, Unit>): List<CarouselDefaults> {
        // Apps in any other status fall through both this filter and the ones in talteZoCards.
        val waitingForPrimeOrCompleted = talteZoApps.filter {
            it.applicationStatus == TalteZoAppStatus.WAITING_FOR_PRIME ||
                    it.applicationStatus == TalteZoAppStatus.COMPLETED
        }
        return waitingForPrimeOrCompleted.map {
            // Built once per app and used twice: as the card badge and as the last argument of the
            // summary text.
            val badge = applicationContextService.getString(Strings.consumer_finance_app_badge)
            it.buildAppCard(
                    title = null,
                    badge = badge,
                    progress = 0,
                    barType = EufemiaSausageBar.EufemiaSausageBarType.STANDARD,
                    loadingState = LoadingState.IDLE,
                    content = applicationContextService.getFormattedString(
                            Strings.consumer_finance_app_summary,
                            it.productName,
                            it.grantedLoanAmount.formatMoney(showDecimals = false),
                            badge),
                    additionalBadge = null,
                    cardListener = listener)
        }
    }

    /**
     * A null info object gives the promo card a null title and description while keeping its image
     * and button texts.
     */
    private fun talteZoInfoCard(
            contactClickListener: () -> Unit,
            closeClickListener: () -> Unit,
            talteZoInfoDto: TalteZoInfoDto?
    ): CarouselDefaults {
        return PromoCard(
                title = talteZoInfoDto?.productName,
                description = talteZoInfoDto?.productDescription,
                promoImage = IconRes.consumer_finance_promo,
                buttonText = applicationContextService.getString(Strings.consumer_finance_info_button),
                footerLinkText = applicationContextService.getString(Strings.consumer_finance_info_footer),
                buttonClickListener = contactClickListener,
                footerLinkClickListener = closeClickListener
        )
    }

    /**
     * Collects credit-card and unsecured-loan accounts, except those whose balance view type is
     * CREDIT_CARD_RESTRICTED, which creditCardRestrictedItems shows instead. An account with no
     * balance object is kept, because its null view type is not the restricted one.
     */
    private fun creditAccountCards(
            clickListenerFactory: FenviRixFragment.AccountClickListenerFactory,
            listener: Function1<Any, Unit>
    ): List<CarouselDefaults> {
        val creditAccounts = accounts.filter {
            (it.account.category == AccountCategory.CREDITCARD
                    || it.account.category == AccountCategory.UNSECUREDLOAN)
                    && it.balance?.viewType != BalanceViewType.CREDIT_CARD_RESTRICTED
        }
        return creditAccounts.map {
            // displayBalance is taken as a signed amount. Multiplying by -100 below turns a
            // negative balance into a positive share of the limit.
            val currentBalance = it.balance?.displayBalance
            val creditLimit = it.balance?.creditLimit
            val progress = when {
                // The signum check keeps divide from throwing on a zero limit. divide keeps the
                // dividend's scale, so -2500.00 / 10000.00 gives -0.25, and times -100 gives a
                // progress of 25.
                currentBalance != null && creditLimit != null && creditLimit.value.signum() != 0 ->
                    ((currentBalance.value.divide(creditLimit.value, RoundingMode.HALF_EVEN)).toFloat() * -100).toInt()
                else -> null
            }
            val accountName = getAccountName(it.account)
            val rightItemBody = formatMoney(creditLimit)
            // Blank while the balance is loading or has failed, so no stale or zero amount is
            // shown. The same blank string then drops the balance blurb in formatBalanceLine.
            val graphLeftItemBody = if (!it.balanceHasFailed && !it.balanceIsLoading) formatMoney(currentBalance) else ""
            val leftItemBody = formatBalanceLine(graphLeftItemBody, accountName, rightItemBody, it.account.category)
            val cardTitle = applicationContextService.getString(Strings.loan_card_action)
            val leftItemTitle = it.account.accountNumber
            // Null when loading or failed, and otherwise the formatted zero from
            // formatMoney(null).
            val graphRightItemBody = if (!it.balanceHasFailed && !it.balanceIsLoading) formatMoney(null) else null
            val barType = EufemiaSausageBar.EufemiaSausageBarType.STANDARD

            // Loading takes precedence over failure if both flags are set.
            val loadingState = when {
                it.balanceIsLoading -> LoadingState.LOADING
                it.balanceHasFailed -> LoadingState.FAILED
                else -> LoadingState.IDLE
            }

            val onlineTransactionsState =
                    if (excludedAccountIds.contains(it.account.id)) null else listener

            it.toSausageBarModel(
                    leftItemTitle,
                    accountName,
                    graphLeftItemBody,
                    null,
                    graphRightItemBody,
                    rightItemBody,
                    progress,
                    barType,
                    leftItemBody,
                    cardTitle,
                    loadingState,
                    clickListenerFactory.createClickListener(it),
                    TextWithProgressModel.TextWithProgressAnimationDirection.MAX_TO_MIN,
                    onlineTransactionsState)
        }
    }

    /**
     * Order of the result: localized link (toggle only), default link, no-accounts link (only when
     * accounts is empty), secondary link, optional link (toggle only). listOfNotNull drops the
     * branches that gave null.
     */
    private fun buildWebLinks(): List<LinkV2.WebLinkSSO> {
        val orderHistoryTitle = if (accounts.isEmpty())
            LinkV2.WebLinkSSO(
                    Drawables.web_link,
                    Strings.link_no_accounts_title,
                    Strings.link_no_accounts_subtitle)
        else
            null

        // The localized link is limited to the Norwegian locale. The !! throws if LocaleHelper
        // returns no such locale while the toggle is on.
        return listOfNotNull(
                if (featureTogglingService.load(LocalizedLinkToggle))
                    LinkV2.WebLinkSSO(
                            Drawables.web_link,
                            Strings.link_localized_title,
                            Strings.link_localized_subtitle,
                            availableInLocales = listOf(LocaleHelper.INSTANCE.getNorwegianLocale()!!)
                    )
                else null,
                LinkV2.WebLinkSSO(
                        Drawables.web_link,
                        Strings.link_default_title,
                        Strings.link_default_subtitle
                ),
                orderHistoryTitle,
                LinkV2.WebLinkSSO(
                        Drawables.web_link,
                        Strings.link_secondary_title,
                        Strings.link_secondary_subtitle
                ),
                if (featureTogglingService.load(OptionalLinkToggle))
                    LinkV2.WebLinkSSO(
                            Drawables.web_link,
                            Strings.link_optional_title,
                            Strings.link_optional_subtitle
                    )
                else null)
    }

    /**
     * Builds the mortgage promotion. Its button asks linkService for the loan URL and forwards the
     * outcome through loanChannel, and its close button stores a false preference and sends
     * Dismissed.
     */
    private fun buildSettingsCard(): PromoCard {
        return PromoCard(
                title = applicationContextService.getString(Strings.mortgage_promo_title),
                description = applicationContextService.getString(Strings.mortgage_promo_description),
                promoImage = IconRes.mortgage_promo,
                buttonText = applicationContextService.getString(Strings.mortgage_promo_button),
                buttonActionIsExternal = true,
                loadingState = if (loading) LoadingState.LOADING else LoadingState.IDLE,
                buttonClickListener = {
                    viewModelScope.launch {
                        // Collected inside viewModelScope, so the observation ends when the view
                        // model is cleared. Every status clears the loading flag, whichever branch
                        // it takes.
                        linkService.observeLoanUrl(applicationContextService.getString(Strings.mortgage_promo_link))
                                .collect { linkStatus: LinkStatus ->
                                    when {
                                        // The uri is checked for null before it is used, so only a
                                        // usable address becomes an OpenUrl event.
                                        linkStatus is LinkStatus.Url && linkStatus.uri != null -> {
                                            setLoading(false)
                                            loanChannel.send(Event.OpenUrl(linkStatus.uri!!))
                                            // Dismissed is sent after OpenUrl so the screen both
                                            // opens the address and removes the promotion, in that
                                            // order.
                                            loanChannel.send(Event.Dismissed)
                                        }
                                        // An error closes the promotion through Dismissed without
                                        // opening anything.
                                        linkStatus is LinkStatus.Error -> {
                                            setLoading(false)
                                            loanChannel.send(Event.Dismissed)
                                        }
                                        else -> {
                                            setLoading(false)
                                            // Statuses other than a URL or an error are only
                                            // logged, and no event reaches the screen.
                                            Logger.log("Failed to get url")
                                        }
                                    }
                                }
                    }
                },
                closeButtonClickListener = {
                    sharedPreferences.edit().putBoolean(StringLookup.get(5573), false).apply()
                    viewModelScope.launch {
                        // apply() has already queued the preference write, and this launch only
                        // tells the screen to dismiss.
                        loanChannel.send(Event.Dismissed)
                    }
                }
        )
    }

    /**
     * One row per external loan account, showing only the account number, name and balance. These
     * rows have no graph values, no progress, no click listener and no animation. A null list
     * gives no rows.
     */
    private fun otherLoanItems(): List<CarouselDefaults> {
        return otherLoanAccounts?.map {
            it.toSausageBarModel(
                    it.account.accountNumber,
                    getAccountName(it.account),
                    if (!it.balanceHasFailed && !it.balanceIsLoading) formatMoney(it.balance?.displayBalance) else "",
                    null,
                    null,
                    null,
                    null,
                    EufemiaSausageBar.EufemiaSausageBarType.STANDARD,
                    loadingState = when {
                        // Loading takes precedence over failure here too.
                        it.balanceIsLoading -> LoadingState.LOADING
                        it.balanceHasFailed -> LoadingState.FAILED
                        else -> LoadingState.IDLE
                    },
                    clickListener = null,
                    animationDirection = null,
                    animationListener = null
            )
        } ?: listOf()
    }

    /**
     * Selected only by the CREDIT_CARD_RESTRICTED view type, whatever the account category. The
     * card shows the name and the balance (blank while loading or failed), and the restricted
     * description built from both is used as the accessibility text.
     */
    private fun creditCardRestrictedItems(clickListener: FenviRixFragment.AccountClickListenerFactory): List<CarouselDefaults> {
        val restrictedAccounts = accounts.filter { it.balance?.viewType == BalanceViewType.CREDIT_CARD_RESTRICTED }
        return restrictedAccounts.map {
            val title = getAccountName(it.account)
            val content = if (!it.balanceHasFailed && !it.balanceIsLoading) formatMoney(it.balance?.displayBalance) else ""
            // When the balance is blank, the accessibility text gets an empty amount.
            val additionalBadge = applicationContextService.getFormattedString(Strings.restricted_card_description, title, content)

            it.toSausageBarModel(
                    it.account.accountNumber,
                    title,
                    content,
                    null,
                    null,
                    null,
                    null,
                    EufemiaSausageBar.EufemiaSausageBarType.STANDARD,
                    accessibilityText = additionalBadge,
                    loadingState = when {
                        // Loading takes precedence over failure.
                        it.balanceIsLoading -> LoadingState.LOADING
                        it.balanceHasFailed -> LoadingState.FAILED
                        else -> LoadingState.IDLE
                    },
                    clickListener = clickListener.createClickListener(it),
                    animationDirection = null,
                    animationListener = null
            )
        }
    }

    /**
     * One bar per LOAN account, measured against the mortgage's total disbursed amount rather than
     * a credit limit. The summary string from formatBalanceLine is passed in the card-title
     * position, and the action text follows it.
     */
    private fun securedLoanItems(
            clickListenerFactory: FenviRixFragment.AccountClickListenerFactory,
            listener: Function1<Any, Unit>
    ): List<CarouselDefaults> {
        val loanAccounts = accounts.filter { it.account.category == AccountCategory.LOAN }
        return loanAccounts
                .map {
                    val currentBalance = it.balance?.displayBalance
                    // Null for loans without a disbursed amount, which leaves progress null and
                    // shows zero on the right.
                    val creditLimit = it.balance?.mortgageTotalDisbursedAmount

                    val progress = when {
                        // Progress is computed only when the disbursed amount's integer part is
                        // non-zero, which also keeps divide from throwing. For example, -750000.00
                        // / 1000000.00 gives -0.75, so the progress is 75.
                        currentBalance != null && creditLimit != null && creditLimit.value.toInt() != 0 -> ((currentBalance.value.divide(creditLimit.value, RoundingMode.HALF_EVEN)).toFloat() * -100).toInt()
                        else -> null
                    }
                    val rightItemBody = formatMoney(creditLimit)
                    val leftItemTitle = getAccountName(it.account)
                    val leftItemBody = when {
                        // Blank while loading or failed, which also removes the balance blurb from
                        // the summary built below.
                        !it.balanceHasFailed && !it.balanceIsLoading -> formatMoney(currentBalance)
                        else -> ""
                    }
                    val cardTitle =
                            formatBalanceLine(leftItemBody, leftItemTitle, rightItemBody, it.account.category)
                    val addButtonTitle = applicationContextService.getString(Strings.loan_card_action)
                    // Null while loading or failed, and otherwise the formatted zero.
                    val graphRightItemBody = when {
                        !it.balanceHasFailed && !it.balanceIsLoading -> formatMoney(null)
                        else -> null
                    }
                    val barType = EufemiaSausageBar.EufemiaSausageBarType.STANDARD
                    // Loading takes precedence over failure.
                    val loadingState = when {
                        it.balanceIsLoading -> LoadingState.LOADING
                        it.balanceHasFailed -> LoadingState.FAILED
                        else -> LoadingState.IDLE
                    }

                    // Accounts listed in excludedAccountIds get no online-transactions listener.
                    val onlineTransactionsState =
                            if (excludedAccountIds.contains(it.account.id)) null else listener

                    it.toSausageBarModel(
                            it.account.accountNumber,
                            leftItemTitle,
                            leftItemBody,
                            null,
                            graphRightItemBody,
                            rightItemBody,
                            progress,
                            barType,
                            cardTitle,
                            addButtonTitle,
                            loadingState,
                            clickListenerFactory.createClickListener(it),
                            TextWithProgressModel.TextWithProgressAnimationDirection.MAX_TO_MIN,
                            onlineTransactionsState)
                }
    }

    /**
     * Returns nothing, one header plus one container, or the header alone never: the header
     * condition and the container condition are both true exactly when one of the three lists is
     * non-empty. Inside the container come the credit cards, then the restricted cards, then the
     * waiting or completed apps.
     */
    private fun unsecuredLoanCards(
            clickListenerFactory: FenviRixFragment.AccountClickListenerFactory,
            listener: Function1<Any, Unit>
    ): List<CarouselDefaults> {
        val cells = mutableListOf<CarouselDefaults>()
        val creditAccountCards = creditAccountCards(clickListenerFactory, listener)
        val creditCardRestrictedItems = creditCardRestrictedItems(clickListenerFactory)
        val waitingTalteZoItems = waitingTalteZoItems(listener)
        if (creditAccountCards.isNotEmpty() || creditCardRestrictedItems.isNotEmpty() || waitingTalteZoItems.isNotEmpty()) {
            cells += SectionHeader(applicationContextService.getString(Strings.unsecured_section_header), false, false)
        }
        // Concatenated in this fixed order, so restricted cards always follow the regular credit
        // cards.
        val unsecuredCells = creditAccountCards + creditCardRestrictedItems + waitingTalteZoItems
        if (unsecuredCells.isNotEmpty()) {
            cells += CellContainer(
                    unsecuredCells,
                    "UnsecuredCellContainer",
                    true)
        }
        return cells
    }

    /**
     * The unsecured-loan promotion. Its close listener stores a false preference and sends
     * Dismissed, and its last listener does nothing. The button text is passed twice, in the
     * fourth and sixth positions.
     */
    private fun buildQualificationCard(): CarouselDefaults = FeatureCard(
            applicationContextService.getString(Strings.unsecured_promo_title),
            applicationContextService.getString(Strings.unsecured_promo_description),
            IconRes.unsecured_promo,
            applicationContextService.getString(Strings.unsecured_promo_button),
            LoadingState.IDLE,
            applicationContextService.getString(Strings.unsecured_promo_button),
            {
                // apply() writes the preference in the background, so the next build may run
                // before the write reaches storage. The change is visible to reads through this
                // same SharedPreferences object at once.
                sharedPreferences.edit().putBoolean(StringLookup.get(5591), false).apply()
                viewModelScope.launch {
                    loanChannel.send(Event.Dismissed)
                }
            },
            {}
    )

    /**
     * Adds the header and container only when otherLoanItems gives at least one row. With null or
     * empty otherLoanAccounts, the section is absent.
     */
    private fun otherLoanCards(): List<CarouselDefaults> {
        val cells = mutableListOf<CarouselDefaults>()
        val otherLoanItems = otherLoanItems()
        if (otherLoanItems.isNotEmpty()) {
            cells += SectionHeader(applicationContextService.getString(Strings.other_loans_section_header), false, false)
            cells += CellContainer(
                    otherLoanItems,
                    "otherLoansCellContainerId",
                    true)
        }
        return cells
    }

    /**
     * Returns the helper's models for the stored letter resource, or an empty list when no
     * resource has been set.
     */
    private fun qualificationLetterCards(letterClickListener: Function1<String, Unit>): Collection<CarouselDefaults> {
        return qualificationLetter?.let {
            letterEpoxyHelper.buildModels(
                    it,
                    false,
                    {},
                    letterClickListener
            )
        } ?: emptyList()
    }

    /**
     * The header and container are added together, only when there is at least one LOAN account.
     */
    private fun securedLoanCards(
            clickListenerFactory: FenviRixFragment.AccountClickListenerFactory,
            listener: Function1<Any, Unit>
    ): List<CarouselDefaults> {
        val cells = mutableListOf<CarouselDefaults>()
        val securedLoanItems = securedLoanItems(clickListenerFactory, listener)
        if (securedLoanItems.isNotEmpty()) {
            cells += SectionHeader(applicationContextService.getString(Strings.secured_loans_section_header), false, false)
            cells += CellContainer(
                    securedLoanItems,
                    "securedLoanCellContainerId",
                    true)
        }
        return cells
    }

    /**
     * The section is present exactly when vehicleLoans is non-empty. Unlike the other sections,
     * its container gets false as its third argument.
     */
    private fun vehicleLoanCards(vehicleLoanClickListener: Function1<Any, Unit>): List<CarouselDefaults> {
        val cells = mutableListOf<CarouselDefaults>()
        val vehicleLoanCards = vehicleLoans.map {
            vehicleLoanCard(it, vehicleLoanClickListener)
        }
        if (vehicleLoans.isNotEmpty()) {
            cells += SectionHeader(applicationContextService.getString(Strings.vehicle_loans_section_header), false, false)
            cells += CellContainer(
                    vehicleLoanCards,
                    "vehicleLoanCellContainerId",
                    false)
        }
        return cells
    }

    /**
     * Clears three caches in order: pending payments, cards, then heroes.
     */
    fun clearCaches() {
        cacheService.clearPendingPayments()
        cacheService.clearCards()
        cacheService.clearHeroes()
    }

    /**
     * Casts the use case's flow to the state type the screen observes. asLiveData collects it in
     * the view model's context with dispatcherIo while the LiveData has active observers, and
     * cancels after the default timeout once none remain.
     */
    fun loadAccounts(
            params: GetExternalAccountsWithBalancesUseCaseParams):
            LiveData<ResourceState<List<AccountWithBalance>>> {
        return (getExternalAccountsWithBalancesUseCase.mapWithScheduler(params) as Flow<ResourceState<List<AccountWithBalance>>>).asLiveData(viewModelScope.coroutineContext + dispatcherIo)
    }

    fun loadExternalProviders(
            params: GetExternalProvidersUseCaseParams):
            LiveData<ResourceState<List<AccountsExternalProvidersDto>>> {
        // Same wrapping as loadAccounts, for the external providers that the screen later passes
        // to setExternalProviders.
        return (getExternalProvidersUseCase.fetchExternalProviders(params) as Flow<ResourceState<List<AccountsExternalProvidersDto>>>).asLiveData(viewModelScope.coroutineContext + dispatcherIo)
    }

    fun loadAccountsFromCache(forceUpdate: Boolean): LiveData<ResourceState<List<AccountDto>>> {
        // Collected on dispatcherIo alone, without viewModelScope's context. forceUpdate goes
        // straight to the repository.
        return (internalAccountRepository.getAccounts(forceUpdate) as Flow<ResourceState<List<AccountDto>>>).asLiveData(dispatcherIo)
    }

    fun loadQualificationLetters(forceUpdate: Boolean): LiveData<out Resource<*>> {
        // With QualificationLettersToggle off, the LiveData wraps an empty flow and never emits,
        // so the screen's observer is never called.
        return if (featureTogglingService.load(QualificationLettersToggle)) qualificationsRepository.fetchLetters(forceUpdate).asLiveData(viewModelScope.coroutineContext + dispatcherIo) else emptyFlow<Resource<*>>().asLiveData(viewModelScope.coroutineContext + dispatcherIo)
    }

    fun loadVehicleLoans(forceUpdate: Boolean): LiveData<ResourceState<List<VehicleLoanDto>>> {
        // With VehicleLoansToggle off, the returned LiveData never emits, and vehicleLoans stays
        // as last set.
        return if (featureTogglingService.load(VehicleLoansToggle)) (vehicleRepository.getVehicleLoans(forceUpdate) as Flow<ResourceState<List<VehicleLoanDto>>>).asLiveData(viewModelScope.coroutineContext + dispatcherIo)
            else emptyFlow<ResourceState<List<VehicleLoanDto>>>().asLiveData(viewModelScope.coroutineContext + dispatcherIo)
    }

    /**
     * Passes the web links and the last failed link, with 0 and false, to the link builder. Each
     * click observes the chosen link on dispatcherIo.
     */
    fun linkCards(): List<CarouselDefaults> {
        return linkEpoxyHelper.buildLinkItems(
                buildWebLinks(),
                selectedLink,
                0,
                false,
                { linkItem: LinkV2 ->
                    viewModelScope.launch(dispatcherIo) {
                        // Every status is forwarded to the screen. An Error marks the clicked link
                        // as selected and any other status clears the selection, but the effect
                        // appears only on the next build.
                        linkService.observeLink(linkItem).collect { linkStatus ->
                            selectedLink = if (linkStatus is LinkStatus.Error) linkItem else null

                            uiEventChannel.send(linkStatus)
                        }
                    }
                }
        ) as List<CarouselDefaults>
    }

    /**
     * Fixed order of sections: letters, unsecured promotion, TalteZo apps, unsecured accounts,
     * secured loans, vehicle loans, other loans, student-loan promotion, consumer-finance info,
     * mortgage promotion, links. Sections with nothing to show add no cards.
     */
    fun buildLoanCards(
            accountClickListener: FenviRixFragment.AccountClickListenerFactory,
            talteZoAppClickListener: () -> Unit,
            talteZoContactClickListener: () -> Unit,
            talteZoCancelClickListener: () -> Unit,
            onlineTransactionsListener: Function1<Any, Unit>,
            talteZoInfoDto: TalteZoInfoDto?,
            studentLoanCardParams: StudentLoanCardParams,
            vehicleLoanClickListener: Function1<Any, Unit>,
            qualificationLetterClickListener: Function1<String, Unit>
    ): List<CarouselDefaults> {
        val cards = mutableListOf<CarouselDefaults>()
        cards.addAll(qualificationLetterCards(qualificationLetterClickListener))
        // Shown only when the toggle is on and the stored preference is not false.
        if (featureTogglingService.load(UnsecuredLoanPromotionToggle) &&
                !isUnsecuredPromotionHidden()) {
            cards.add(buildQualificationCard())
        }
        // talteZoCards may still add nothing when every app is in a status it does not take.
        if (talteZoApps.isNotEmpty()) {
            cards.addAll(talteZoCards(talteZoAppClickListener))
        }
        cards.addAll(unsecuredLoanCards(accountClickListener, onlineTransactionsListener))
        cards.addAll(securedLoanCards(accountClickListener, onlineTransactionsListener))
        cards.addAll(vehicleLoanCards(vehicleLoanClickListener))
        cards.addAll(otherLoanCards())
        // All four must hold. For example, an empty otherLoanAccounts list together with a known
        // student-loan provider that is not OPTED_IN and the preference unset adds the card, while
        // a null otherLoanAccounts list does not.
        if (
                featureTogglingService.load(StudentLoanCardToggle) &&
                otherLoanAccounts != null &&
                hasExternalProviderOptedOut() &&
                !isStudentPromotionHidden()
        ) {
            cards.add(buildStudentLoanCard(studentLoanCardParams))
        }
        if (
                featureTogglingService.load(ConsumerFinanceInfoToggle) &&
                showTalteZoCard
        ) cards.add(
                talteZoInfoCard(
                        talteZoContactClickListener,
                        talteZoCancelClickListener,
                        talteZoInfoDto))
        // Needs no toggle: only a stored false preference hides the mortgage promotion.
        if (!isMortgagePromotionHidden()) {
            cards.add(buildSettingsCard())
        }
        // Links always come last, after every loan section.
        cards.addAll(linkCards())
        return cards
    }

    /**
     * Fills the credit title format with the credit title name string.
     */
    private fun getCreditTitle() = applicationContextService.getFormattedString(Strings.credit_title_format, applicationContextService.getString(Strings.credit_title_name))

    /**
     * Reads the unsecured key with a default of true, so it returns true only after false has been
     * stored.
     */
    private fun isUnsecuredPromotionHidden() = !sharedPreferences.getBoolean(PREFERENCE_EXTERNAL_UNSECURED_LOAN_PROMOTION, true)

    // True only when the student loan provider is known and the user has not opted in to it
    private fun hasExternalProviderOptedOut(): Boolean {
        // Compares each provider's id with the provider name loaded from the toggle store and
        // takes the first match.
        val provider = externalProviders?.find {
            it.providerId == featureTogglingService.load(StudentLoanProviderName)
        }
        return provider != null && provider.status != ExternalProviderStatus.OPTED_IN
    }

    /**
     * Same default rule as the unsecured key, for the mortgage promotion.
     */
    private fun isMortgagePromotionHidden() = !sharedPreferences.getBoolean(PREFERENCE_MORTGAGE_LOAN_PROMOTION, true)

    /**
     * Same default rule, for the student-loan promotion.
     */
    private fun isStudentPromotionHidden() = !sharedPreferences.getBoolean(PREFERENCE_STUDENT_LOAN_PROMOTION, true)

    /**
     * The header is added under the same condition in which talteZoCells returns a
     * container.
     */
    private fun talteZoCards(listener: () -> Unit): MutableList<CarouselDefaults> {
        val cards = mutableListOf<CarouselDefaults>()
        // Apps waiting for e-signing form the actionable group and receive the click listener.
        val inProgressTalteZoAppsWaitingSignature = talteZoApps.filter {
            it.applicationStatus == TalteZoAppStatus.WAITING_FOR_E_SIGNING
        }
        // Failed and cancelled apps are shown without a listener.
        val inProgressTalteZoAppsNotActionable = talteZoApps.filter {
            it.applicationStatus == TalteZoAppStatus.FAILED ||
                    it.applicationStatus == TalteZoAppStatus.CANCELLED
        }

        if (inProgressTalteZoAppsWaitingSignature.isNotEmpty() || inProgressTalteZoAppsNotActionable.isNotEmpty()) {
            cards += SectionHeader(applicationContextService.getString(Strings.consumer_finance_section_header), false, false)
        }
        val talteZoCells = talteZoCells(inProgressTalteZoAppsWaitingSignature, inProgressTalteZoAppsNotActionable, listener)
        talteZoCells?.let { cards += it }
        return cards
    }

    /**
     * The close listener stores a false preference and then calls the screen's close callback. The
     * add-button listener comes from the params' generator, given the student-loan provider name
     * from the toggle store and cast to Function0.
     */
    private fun buildStudentLoanCard(studentLoanCardParams: StudentLoanCardParams): CarouselDefaults {
        return FeatureCard(
                applicationContextService.getString(Strings.student_loan_promo_title),
                applicationContextService.getString(Strings.student_loan_promo_description),
                IconRes.student_loan_promo,
                applicationContextService.getString(Strings.student_loan_promo_button),
                LoadingState.IDLE,
                null,
                {
                    // The preference is queued with apply() before the screen's callback runs, so
                    // a rebuild the callback starts reads the new value from this
                    // SharedPreferences object.
                    sharedPreferences.edit().putBoolean(StringLookup.get(5584), false).apply()
                    studentLoanCardParams.closeButtonListener.invoke()
                },
                studentLoanCardParams.addButtonClickListenerGenerator.invoke(featureTogglingService.load(StudentLoanProviderName)) as Function0<*>
        )
    }

    /**
     * Builds one vehicle loan card with no graph values or progress. Its summary combines the
     * formatted vehicle, the loan's registration number and the remaining debt.
     */
    private fun vehicleLoanCard(vehicleLoanDto: VehicleLoanDto, vehicleLoanClickListener: Function1<Any, Unit>): CarouselDefaults {
        val loanInfo = vehicleLoanDto.loanInfo
        val vehicle = vehicleLoanDto.vehicleInfo
        val remainingDebt = loanInfo.remainingDebt
        // Prefers the vehicle's own registration number, falling back to the loan's when vehicle
        // info is missing or has none.
        val loanId = vehicle?.registrationNumber ?: loanInfo.vehicleRegistrationNumber
        formatMoney(remainingDebt)
        // A click passes the loan's account number to the listener, not the registration number.
        return TextWithProgress(
                loanInfo.accountNumber,
                formatVehicle(vehicle),
                "",
                null,
                loanId,
                null,
                null,
                null,
                applicationContextService.getFormattedString(Strings.vehicle_loan_summary, formatVehicle(vehicle), loanInfo.vehicleRegistrationNumber, formatMoney(loanInfo.remainingDebt)),
                applicationContextService.getString(Strings.vehicle_loan_card_title),
                null,
                EufemiaSausageBar.EufemiaSausageBarType.STANDARD,
                LoadingState.IDLE,
                View.OnClickListener { vehicleLoanClickListener.invoke(vehicleLoanDto.loanInfo.accountNumber) },
                TextWithProgressModel.TextWithProgressAnimationDirection.MAX_TO_MIN,
                null
        )
    }

    /**
     * Like the other setters below, this only stores the value and does not rebuild the cards.
     */
    fun setShowTalteZoCard(value: Boolean) {
        showTalteZoCard = value
    }

    /**
     * A null list keeps the student-loan card out, while an empty list does not.
     */
    fun setOtherLoanAccounts(newOtherLoanAccounts: List<AccountWithBalance>?) {
        otherLoanAccounts = newOtherLoanAccounts
    }

    /**
     * Consulted by hasExternalProviderOptedOut at the next build.
     */
    fun setExternalProviders(newExternalProviders: List<AccountsExternalProvidersDto>?) {
        externalProviders = newExternalProviders
    }

    /**
     * Stored whole and passed to the letter helper at the next build.
     */
    fun setQualificationLetter(letter: Resource<*>?) {
        qualificationLetter = letter
    }

    /**
     * Changes the mortgage card's loading state only at the next build. The button's handler
     * clears it on every status it receives.
     */
    fun setLoading(newLoading: Boolean) {
        loading = newLoading
    }

    // Written from the calls of its screen (FenviRixFragment), over the members above that do the
    // same work under other names (the internal accounts, the external loan accounts with their
    // balances, the external providers; the loan registrations are taken to be the letters, whose
    // whole resource the screen passes on as this view model's setter takes it), or with their own
    // fields. The vehicle loans' loader has no caller on the screen.
    private val expandedItems = mutableListOf<String>()

    /**
     * Same LiveData as loadAccountsFromCache, with includeRefresh passed on as forceUpdate.
     */
    fun getAccounts(includeRefresh: Boolean) = loadAccountsFromCache(includeRefresh)

    /**
     * The var accounts already has a JVM setter setAccounts(List), so this function needs another
     * JVM name to avoid a signature clash. Kotlin callers still use setAccounts.
     */
    @JvmName("putAccounts")
    fun setAccounts(newAccounts: List<AccountWithBalance>) {
        accounts = newAccounts
    }

    /**
     * Returns the same list object that the build methods read.
     */
    fun getAccountsWithBalance(): List<AccountWithBalance> = accounts

    private var creditAccounts: List<AccountWithBalance> = listOf()

    fun setCreditAccounts(newCreditAccounts: List<AccountWithBalance>) {
        creditAccounts = newCreditAccounts
    }

    /**
     * Delegates to loadAccounts unchanged.
     */
    fun getExternalAccounts(params: GetExternalAccountsWithBalancesUseCaseParams) = loadAccounts(params)

    /**
     * The screen's external accounts become the other loan accounts. Passing a non-null list here
     * allows the student-loan card check to pass.
     */
    fun setExternalAccounts(externalAccounts: List<AccountWithBalance>) = setOtherLoanAccounts(externalAccounts)

    /**
     * Delegates to loadExternalProviders unchanged.
     */
    fun getExternalProviders(params: GetExternalProvidersUseCaseParams) = loadExternalProviders(params)

    /**
     * Subject to the same toggle: with QualificationLettersToggle off, the LiveData never emits.
     */
    fun getLoanRegistrations(forceUpdate: Boolean) = loadQualificationLetters(forceUpdate)

    /**
     * The resource becomes the qualification letter used by qualificationLetterCards.
     */
    fun setLoanRegistrations(letters: Resource<*>?) = setQualificationLetter(letters)

    /** The credit cards: the internal accounts of the credit-card category (the accounts request). */
    fun getCreditCards(forceUpdate: Boolean): LiveData<Resource<List<AccountDto>>> =
            (internalAccountRepository.getAccounts(forceUpdate) as Flow<Resource<List<AccountDto>>>)
                    .map { resource -> Resource<List<AccountDto>>(resource.status, resource.data?.filter { it.category == AccountCategory.CREDITCARD }, resource.error) }
                    .asLiveData(dispatcherIo)

    /**
     * Holds the list the screen passes to setCreditCards.
     */
    private var creditCards: List<AccountDto> = listOf()

    fun setCreditCards(cards: List<AccountDto>) {
        creditCards = cards
    }

    /**
     * Replaces the apps that talteZoCards and waitingTalteZoItems split by status.
     */
    fun setTalteZoAccounts(apps: List<TalteZoAppDto>) {
        talteZoApps = apps
    }

    /**
     * Feeds the flag checked with ConsumerFinanceInfoToggle for the info card.
     */
    fun setHasTalteZo(value: Boolean) = setShowTalteZoCard(value)

    /**
     * The same flow as loanEvents, so the two names share one channel and each event reaches only
     * one collector.
     */
    fun getEvents(): Flow<Event> = loanEvents

    /**
     * The same flow as uiEvents, over the rendezvous channel.
     */
    fun getLinkEvents(): Flow<LinkStatus> = uiEvents

    /**
     * Returns the live mutable list, so the screen's changes to it are kept here.
     */
    fun getExpandedItems(): MutableList<String> = expandedItems

    /**
     * Delegates to clearCaches.
     */
    fun clearCache() = clearCaches()

    /**
     * Builds StudentLoanCardParams from the item factory's URL action mapper, refresh callback and
     * open-URL listener, in that order, and passes the remaining arguments on to buildLoanCards.
     */
    fun buildItems(
            accountClickListener: FenviRixFragment.AccountClickListenerFactory,
            talteZoAppClickListener: () -> Unit,
            costsAndCalculationClickListener: (() -> Unit)?,
            externalLinkClickListener: (() -> Unit)?,
            expandedItemToggle: ((String) -> Unit)?,
            talteZoInfoDto: TalteZoInfoDto?,
            itemFactory: listitems.LoanCreditItemFactory,
            talteZoClickHandler: (String) -> Unit,
            fenviRixClickHandler: (String) -> Unit
    ): List<CarouselDefaults> = buildLoanCards(
            accountClickListener,
            talteZoAppClickListener,
            // The screen gives no handler for these cards' buttons (the consumer-finance info card's
            // contact and close, a row's online transactions, a vehicle loan, a letter): they do
            // nothing; the screen's own handlers (costs, external link, expanded rows, links) have
            // no card here.
            {},
            {},
            {},
            talteZoInfoDto,
            StudentLoanCardParams(itemFactory.urlActionMapper, itemFactory.refreshItems, itemFactory.openUrlClickListener),
            {},
            {}
    )
}
