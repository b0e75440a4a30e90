/*
 * Builds the card list for a loan details screen from account details and exposes account data and
 * one-off UI events to the view. buildCards chains the loan balance card, the interest and payment
 * cards, an optional promo card and a links block, in that order. Clicks on the promo or on a link
 * start an SSO navigation flow whose results ActionHandler turns into OpenUri or ShowPopup events
 * on a buffered channel. observeAccount also updates selectedAccount on each successful account
 * emission, so that field reflects the latest repository result only while the returned LiveData
 * is observed.
 */
package no.mivarex.minbank.features.loansandcredit

import accounts.AccountRepository
import android.net.Uri
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.card.epoxy.BalanceSummary
import app.card.epoxy.IconResource
import app.card.epoxy.Separator
import app.card.epoxy.TextModel
import app.constants2.AttributeIds
import app.constants2.SlotConstants
import flags.LoanRefinancePromoFlag
import app.items.EpoxyCompose
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import sso.links.LinkService
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.repository.core.Status
import no.mivarex.common.linkhandler.Link
import no.mivarex.common.linkhandler.LinkComponent
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.common.util.MoneyFormatting
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults as CardModel
import no.mivarex.minbank.features.loansandcredit.composables.LoanRefinancePromoCard
import no.mivarex.minbank.models.dto.AccountDetailsDto
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.LoanAccountConditionsDto
import no.mivarex.minbank.models.dto.LoanType
import no.mivarex.minbank.util.popup.PopUpData
import no.mivarex.minbank.util.popup.SnackBarData
import app.resources.ResourceProvider
import phone.ValueHolder
import status.LinkStatus
import status.Resource
import app.store.ItemStateStore
import strings.StringLookup
import app.ui.model.IconSpec
import java.time.LocalDate

/**
 * Repository and SSO work run on dispatcherIo, and coroutines started here are tied to
 * viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
class LoanDetailsViewModel(
    private val internalAccountRepository: AccountRepository,
    private val featureTogglingService: ItemStateStore,
    private val applicationContextService: ResourceProvider,
    private val linkService: LinkService,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

    /**
     * One-shot events for the view, either a popup to show or a URI to open.
     */
    sealed interface UiEvent {
        class ShowPopup(val popup: PopUpData) : UiEvent
        class OpenUri(val uri: Uri) : UiEvent
    }

    /**
     * Written by AccountCollector on each SUCCESS emission, where it becomes the first account
     * flagged primary, or null when none is; other statuses leave it unchanged.
     */
    var selectedAccount: AccountDto? = null

    /**
     * trySend is used on this channel from non-suspending callbacks; if the buffer is full the
     * send fails and that event is dropped instead of blocking.
     */
    private val eventChannel =
        Channel<UiEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to a single collector, so with several collectors the events
     * are split between them rather than repeated.
     */
    val events = eventChannel.receiveAsFlow()

    /**
     * Used for RAMMELAN loans and shows two footers: the current credit limit first, then the
     * original one.
     */
    private fun createConditionsCard(
        conditions: LoanAccountConditionsDto,
        progress: IconResource
    ): CardModel {
        val currentCreditAmount = MoneyFormatting
            .formatMoneyDefaults(conditions.currentCreditLimit, null, false, 6, null)
        val originalCreditAmount = MoneyFormatting
            .formatMoneyDefaults(conditions.originalCreditLimit, null, false, 6, null)

        return BalanceSummary(
            title = applicationContextService.getString(SlotConstants.loanBalanceTitle),
            balance = MoneyFormatting.formatMoneyDefaults(conditions.balance, null, false, 6, null),
            progress = progress,
            footerDescription1 = applicationContextService.getString(SlotConstants.currentCreditLimitLabel),
            footerAmount1 = currentCreditAmount,
            footerDescription2 = applicationContextService.getString(SlotConstants.originalCreditLimitLabel),
            footerAmount2 = originalCreditAmount
        )
    }

        /**
         * The result has no bottom description when nextPaymentDate is null, because the format
         * string is applied only to a formatted date.
         */
        private fun createMoneyCard(
            amountPerPayment: MoneyDto,
            nextPaymentDate: LocalDate?
        ): CardModel {
            val formattedNextBalanceDate = nextPaymentDate?.let {
                DateUtils.INSTANCE.formatDate(it)
            }
            return TextModel(
                title = applicationContextService
                    .getString(SlotConstants.amountPerPaymentTitle),
                bottomDescription = formattedNextBalanceDate?.let {
                    String.format(
                        applicationContextService.getString(SlotConstants.nextPaymentDateFormat),
                        it
                    )
                },
                rightSideDescription = MoneyFormatting.formatMoneyDefaults(amountPerPayment, null, false, 6, null)
            )
        }

    /**
     * Returns an empty list when LoanRefinancePromoFlag is off, so buildCards can addAll the
     * result either way.
     */
    private fun getLoanPromoCard(): Collection<EpoxyCompose> {
        return if (featureTogglingService
            .load(LoanRefinancePromoFlag)) {
            listOf(
                EpoxyCompose(
                    id = "EPOXY_COMPOSE_LOAN_REFINANCE_PROMO",
                    null,
                    content = {
                        EufemiaTheme(overlayType = OverlayType.STANDARD) {
                            // The primary button sends an OpenUri event directly, while the
                            // secondary one goes through the SSO flow via openLoanPage.
                            LoanRefinancePromoCard(
                                onPrimaryButtonClicked = {
                                    eventChannel.trySend(
                                        UiEvent.OpenUri(
                                            Uri.parse(StringLookup.get(7657))
                                        )
                                    )
                                },
                                onSecondaryButtonClicked = { openLoanPage() }
                            )
                        }
                    }
                )
            )
        } else {
            emptyList()
        }
    }

    /**
     * The progress uses the negated balance, so a balance of -250000.0 with an original limit of
     * 1000000.0 gives IconResource(250000, 1000000); toInt drops any fractional part.
     */
    private fun createLoanCard(conditions: LoanAccountConditionsDto): CardModel {
        val progress = IconResource(
            -conditions.balance.value.toInt(),
            conditions.originalCreditLimit.value.toInt()
        )

        // Only RAMMELAN loans get the current credit limit footer; other loan types show the
        // original limit alone.
        return if (isRammelan(conditions)) {
            createConditionsCard(conditions, progress)
        } else {
            BalanceSummary(
                title = applicationContextService.getString(SlotConstants.loanBalanceTitle),
                balance = MoneyFormatting.formatMoneyDefaults(conditions.balance, null, false, 6, null),
                progress = progress,
                footerDescription1 = applicationContextService.getString(SlotConstants.originalCreditLimitLabel),
                footerAmount1 = MoneyFormatting.formatMoneyDefaults(conditions.originalCreditLimit, null, false, 6, null)
            )
        }
    }

        /**
         * The nominal rate arrives as a string and is formatted as a percent by CurrencyFormatter.
         */
        private fun createInterestCard(
            nextInterestChangeDate: LocalDate,
            nominalInterestRate: String
        ): CardModel =
            TextModel(
                title = applicationContextService
                    .getString(SlotConstants.interestRateTitle),
                bottomDescription = String.format(
                    applicationContextService.getString(SlotConstants.interestChangeDateFormat),
                    DateUtils.INSTANCE.formatDate(nextInterestChangeDate)
                ),
                rightSideDescription = CurrencyFormatter
                    .formatPercent(nominalInterestRate)
            )

    private fun isRammelan(
        loanAccountConditions: LoanAccountConditionsDto
    ) = loanAccountConditions.loanType == LoanType.RAMMELAN

    /**
     * The flow is collected on dispatcherIo, and each LinkStatus it emits is handled by
     * ActionHandler, which reports back only through eventChannel.
     */
    private fun navigateToSso(path: String) {
        viewModelScope.launch(dispatcherIo) {
            linkService.navigationFlow(path)
                .collect(
                    ActionHandler(
                        model = this@LoanDetailsViewModel
                    )
                )
        }
    }

    /**
     * Yields an empty list when there are no loanAccountConditions; otherwise the money card and a
     * separator are always added, with the interest card before them only when an interest change
     * date exists.
     */
    private fun createDetailCards(
        accountDetails: AccountDetailsDto
    ): List<CardModel> = buildList {
            accountDetails.loanAccountConditions?.let { conditions ->
                val interestRateChangeDate = conditions.interestRateChangeDate
                if (interestRateChangeDate != null) {
                    add(
                        createInterestCard(
                            interestRateChangeDate,
                            (conditions.interestDetails.first() as no.mivarex.minbank.models.aws.LoanInterestDetailsResponse).nominalInterestRate
                        )
                    )
                }

                add(
                    createMoneyCard(
                        conditions.amountPerPayment,
                        conditions.nextPaymentDate
                    )
                )
                add(Separator())
            }
        }

    /**
     * Only SSO web links are handled; any other Link subtype throws UnsupportedOperationException
     * from the click callback.
     */
    private fun handleLink(link: Link) {
        when (link) {
            is Link.WebLinkSso -> navigateToSso(link.ssoPath)
            else -> throw UnsupportedOperationException(
                "Currently only sso links available in vehicle"
            )
        }
    }

    private fun openLoanPage() {
        navigateToSso(
            path = "/segp/apps/besok/dynamicproducts/lan"
        )
    }

    /**
     * Holds at most one card: the loan card when conditions exist, else nothing.
     */
    private fun createLoanCards(
        accountDetails: AccountDetailsDto
    ): List<CardModel> {
        return accountDetails.loanAccountConditions?.let { conditions ->
            listOf(createLoanCard(conditions))
        } ?: emptyList()
    }

    /**
     * Without loan conditions, the list is just the promo card (if its flag is on) followed by the
     * links block, which is always last.
     */
    fun buildCards(accountDetailsDto: AccountDetailsDto): List<CardModel> = buildList {
        addAll(createLoanCards(accountDetailsDto))
        addAll(createDetailCards(accountDetailsDto))
        addAll(getLoanPromoCard())
        add(getLoanLinks())
    }

    /**
     * The content lambda is composable, so stringResource is resolved and the link list is rebuilt
     * on each composition, not when the card model is created.
     */
    fun getLoanLinks(): EpoxyCompose {
        return EpoxyCompose(
            id = "VEHICLE_FRAGMENT_LINKS",
            null
        ) {
            val links: ArrayList<Link> = ArrayList()

            // The link name and description both use the same loanLinkLabel string.
            links.add(
                Link.WebLinkSso(
                    iconDrawable = IconSpec(
                        iconRes =
                            AttributeIds.loanLinkIcon,
                        null
                    ),
                    linkName = stringResource(
                        SlotConstants.loanLinkLabel
                    ),
                    linkDescription = stringResource(
                        SlotConstants.loanLinkLabel
                    ),
                    ssoPath = stringResource(
                        SlotConstants.loanLinkSsoPath
                    ),
                )
            )

            EufemiaTheme(
                overlayType = OverlayType.STANDARD
            ) {
                LinkComponent(
                    title = stringResource(
                        SlotConstants.loanLinksHeading
                    ),
                    links = ValueHolder(links),
                    onLinkClicked = { handleLink(it) },
                    modifier = Modifier.testTag("LoanDetailsTestTags_LINK_COMPONENT"),
                )
            }
        }
    }

    /**
     * Each repository emission becomes one AccountDto? value: the matching account on success,
     * null when there is no match or the status is not SUCCESS.
     */
    fun observeAccount(accountNumber: String): LiveData<AccountDto?> =
        AccountFlow(
            upstream = internalAccountRepository.getAccounts(false) as Flow<Resource<List<AccountDto>>>,
            model = this,
            accountNumber = accountNumber
        ).asLiveData(dispatcherIo)

    /**
     * Delivers the repository's Resource values unchanged, only switched to LiveData on
     * dispatcherIo.
     */
    fun observeAccountDetails(
        accountNumber: String
    ): LiveData<Resource<AccountDetailsDto?>> {
        return internalAccountRepository
            .getAccountDetails(accountNumber).asLiveData(dispatcherIo) as LiveData<Resource<AccountDetailsDto?>>
    }

    /**
     * Collects the SSO navigation flow and maps its statuses to UI events through the owning view
     * model's channel.
     */
    private class ActionHandler(
        private val model: LoanDetailsViewModel
    ) : FlowCollector<LinkStatus> {
        override suspend fun emit(value: LinkStatus) = handleAction(value)

        private fun handleAction(action: LinkStatus) {
            // Url statuses become OpenUri events and Error statuses a snackbar with a fixed
            // message; every other status is ignored.
            when (action) {
                is LinkStatus.Url ->
                    model.eventChannel
                        .trySend(
                            UiEvent.OpenUri(
                                action.uri!!
                            )
                        )
                is LinkStatus.Error -> {
                    val message = model.applicationContextService
                        .getString(SlotConstants.linkErrorMessage)
                    val popup = SnackBarData(
                        message = message
                    )
                    model.eventChannel.trySend(UiEvent.ShowPopup(popup))
                }
                else -> {}
            }
        }
    }

    // Emits the account with the given number and remembers the primary account on success.
    private class AccountFlow(
        private val upstream: Flow<Resource<List<AccountDto>>>,
        private val model: LoanDetailsViewModel,
        private val accountNumber: String
    ) : Flow<AccountDto?> {
        override suspend fun collect(
            collector: FlowCollector<AccountDto?>
        ) {
            upstream.collect(
                AccountCollector(
                    downstream = collector,
                    model = model,
                    accountNumber = accountNumber
                )
            )
        }

        /**
         * Adapts list emissions to single-account emissions for the downstream collector, with
         * selectedAccount as a side effect.
         */
        private class AccountCollector(
            private val downstream: FlowCollector<AccountDto?>,
            private val model: LoanDetailsViewModel,
            private val accountNumber: String,
        ) : FlowCollector<Resource<List<AccountDto>>> {
            override suspend fun emit(value: Resource<List<AccountDto>>) {
                var account: AccountDto? = null

                // Lookups happen only on SUCCESS, so loading or error states reach downstream as
                // null.
                if (value.status == Status.SUCCESS) {
                    val accounts = value.data

                    // If several accounts share the number, the first one in list order wins.
                    account = accounts?.firstOrNull {
                        it.accountNumber == accountNumber
                    }

                    // Set even when no account is primary, which clears any earlier selection to
                    // null.
                    model.selectedAccount =
                        accounts?.firstOrNull { it.primary == true }
                }

                // Emits once per upstream value, including nulls, so observers see each status
                // change.
                downstream.emit(account)
            }
        }
    }

}
