/*
 * Turns one account's loan details into the ordered rows of the loan conditions screen, and also
 * serves the account data itself. The screen observes uiState, which streams the repository's
 * details for the account number taken from the navigation arguments. It then passes each loaded
 * AccountDetailsDto to buildModels. buildModels joins the detail, role, interest and optional loan
 * link rows, in that order. The loan link card's button sends a LaunchSso event through a channel
 * that the screen collects through events.
 */
package no.mivarex.minbank.features.loansandcredit

import kotlinx.coroutines.flow.receiveAsFlow
import accounts.AccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.card.epoxy.Description
import app.card.epoxy.InfoCard
import app.card.epoxy.TextModel
import app.constants2.ApplicationStrings
import app.constants2.SlotConstants
import app.flags.FeatureToggle
import app.items.SectionHeader
import app.resources.ResourceProvider
import app.store.ItemStateStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import no.mivarex.minbank.common.util.AccountNumberMasker
import no.mivarex.minbank.common.util.CopyTextDecorator
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.common.util.MoneyFormatting
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.models.dto.AccountDetailsDto
import no.mivarex.minbank.models.dto.RoleCategory
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Locale
import status.Resource

class LoanConditionsViewModel(
    private val internalAccountRepository: AccountRepository,
    private val applicationContextService: ResourceProvider,
    private val featureTogglingService: ItemStateStore,
    savedStateHandle: SavedStateHandle,
    private val dispatcherIo: CoroutineDispatcher,

) : ViewModel() {

    /**
     * Read once at construction; its accountNumber selects the account that getUiState loads.
     */
    private val navArgs: LoanConditionsFragmentArgs = LoanConditionsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    sealed interface SsoEvent {
        // Carries the path string that buildLoanLinkRows sends when its card's button is pressed.
        data class LaunchSso(val ssoPath: String) : SsoEvent
    }

    /**
     * A channel with default capacity is a rendezvous channel, so send suspends until a collector
     * of events takes the event. receiveAsFlow hands each event to a single collector and never
     * replays it.
     */
    private val eventChannel = Channel<SsoEvent>()

    // One-shot SSO navigation events exposed as a flow
    val events: Flow<SsoEvent> = eventChannel.receiveAsFlow()

    /**
     * Gives the time from today until the given date as whole years plus leftover months, each
     * formatted through a plural string resource. It returns null when the leftover months are
     * negative, which drops the row; buildDetailRows passes the maturity date. Example: a date 26
     * whole months ahead gives totalYears 2 and totalMonths 26 − 24 = 2.
     */
    private fun formatLoanAge(startDate: LocalDate): String? {
        val today = DateUtils.today()
        // Today is the first argument, so a future date gives positive counts and a past date
        // gives negative ones.
        val totalYears = ChronoUnit.YEARS.between(today, startDate).toInt()
        val totalMonths = ChronoUnit.MONTHS.between(today, startDate).toInt() - (totalYears * 12)

        if (totalMonths < 0) {
            return null
        }

        // Each count serves both as the plural selector and as the format argument.
        val yearsPart = applicationContextService.getQuantityString2(SlotConstants.years, totalYears, totalYears)
        val monthsPart = applicationContextService.getQuantityString2(SlotConstants.months, totalMonths, totalMonths)

        return "$yearsPart $monthsPart"
    }

    /**
     * Builds the loan details section. loanAccountConditions must be non-null, because each !!
     * throws NullPointerException otherwise.
     */
    private fun buildDetailRows(accountDetailsDto: AccountDetailsDto): List<CarouselDefaults?> {
        val disbursementDate = accountDetailsDto.loanAccountConditions!!.disbursementDate
        val maturityDate = accountDetailsDto.loanAccountConditions!!.maturityDate

        // Two disclaimer strings joined by a newline, shown as the section's last row.
        val doublePage =
            "${applicationContextService.getString2(ApplicationStrings.loan_conditions_disclaimer_first)}\n${applicationContextService.getString2(ApplicationStrings.loan_conditions_disclaimer_second)}"

        // listOfNotNull drops the rows whose let yields null: a missing disbursement date, a
        // missing maturity date or a null from formatLoanAge, and a missing payment account.
        return listOfNotNull<CarouselDefaults>(
            // Loan Details header
            SectionHeader(applicationContextService.getString2(ApplicationStrings.loan_details_header)),

            // Disbursement date
            disbursementDate?.let {
                TextModel(
                    id = applicationContextService.getString2(ApplicationStrings.disbursement_date),
                    text = DateUtils.INSTANCE.formatDate(it)
                )
            },

            TextModel(
                id = applicationContextService.getString2(ApplicationStrings.account_name),
                text = accountDetailsDto.accountName
            ),

            // Total limit amount
            TextModel(
                id = applicationContextService.getString2(ApplicationStrings.credit_limit),
                text = MoneyFormatting.formatMoneyWithDefaultLocale(accountDetailsDto.loanAccountConditions!!.originalCreditLimit)
            ),

            // Loan term calculated from dates
            maturityDate?.let { maturityDate ->
                val formattedLoanAge = formatLoanAge(maturityDate) ?: return@let null

                TextModel(
                    id = applicationContextService.getString2(ApplicationStrings.remaining_term),
                    text = formattedLoanAge
                )
            },

            // Repayment method
            TextModel(
                id = applicationContextService.getString2(ApplicationStrings.repayment_method),
                text = accountDetailsDto.loanAccountConditions!!.repaymentMethod.localizedName(
                    applicationContextService
                )
            ),

            // Interest type
            TextModel(
                id = applicationContextService.getString2(ApplicationStrings.interest_type),
                text = accountDetailsDto.loanAccountConditions!!.interestType.localizedName(
                    applicationContextService
                )
            ),

            // Payment account
            accountDetailsDto.loanAccountConditions?.paymentAccount?.let { account ->
                val maskedAccount = AccountNumberMasker.INSTANCE.formatAccountNumber(account)
                // The displayed text and the copied value are the same formatted account number.
                CopyTextDecorator.withCopyAction(
                    TextModel(
                        id = applicationContextService.getString2(ApplicationStrings.payment_account),
                        text = maskedAccount
                    ),
                    AccountNumberMasker.INSTANCE.formatAccountNumber(account), true
                )
            },
            // Loan account number
            CopyTextDecorator.withCopyAction(
                TextModel(
                    id = applicationContextService.getString2(ApplicationStrings.account_number),
                    text = AccountNumberMasker.INSTANCE.formatAccountNumber(accountDetailsDto.accountNumber)
                ),
                AccountNumberMasker.INSTANCE.formatAccountNumber(accountDetailsDto.accountNumber), true
            ),
            CopyTextDecorator.withCopyAction(
                TextModel(
                    id = applicationContextService.getString2(ApplicationStrings.iban),
                    text = accountDetailsDto.loanAccountConditions!!.iban
                ),
                accountDetailsDto.loanAccountConditions!!.iban, true
            ),
            CopyTextDecorator.withCopyAction(
                TextModel(
                    id = applicationContextService.getString2(ApplicationStrings.bic),
                    text = accountDetailsDto.loanAccountConditions!!.bic
                ),
                accountDetailsDto.loanAccountConditions!!.bic, true
            ),
            // Add disclaimer text
            Description(doublePage)
        )
    }

    /**
     * Builds the interest section from a header, the nominal rate of the first interestDetails
     * entry, and a disclaimer. interestDetails must be non-empty, or first() throws
     * NoSuchElementException. Its first entry must be a LoanInterestDetailsResponse, or the cast
     * throws ClassCastException.
     */
    private fun buildInterestRows(accountDetailsDto: AccountDetailsDto): List<CarouselDefaults?> {
        accountDetailsDto.loanAccountConditions!!.interestDetails
        return listOf<CarouselDefaults?>(
            // Interest rates section header
            SectionHeader(applicationContextService.getString2(ApplicationStrings.interest_header)),

            // Interest rate value
            TextModel(
                id = applicationContextService.getString2(ApplicationStrings.nominal_interest_rate),
                text = CurrencyFormatter.formatPercent((accountDetailsDto.loanAccountConditions!!.interestDetails.first() as no.mivarex.minbank.models.aws.LoanInterestDetailsResponse).nominalInterestRate)
            ),

            // Disclaimer text for interest rates
            Description(applicationContextService.getString2(ApplicationStrings.interest_disclaimer))
        )
    }

    /**
     * Builds the roles section from roles, a list of pairs of a registration number and that
     * holder's roles. It returns no rows when roles is empty. Otherwise the header is always
     * added, even if the filter below removes every pair.
     */
    private fun buildRoleRows(accountDetailsDto: AccountDetailsDto): List<CarouselDefaults?> {
        return if (accountDetailsDto.roles.isEmpty()) {
            listOf()
        } else {
            val roleRows = mutableListOf<CarouselDefaults?>(
                SectionHeader(applicationContextService.getString2(ApplicationStrings.roles_header), false)
            )

            // Keeps a pair only if at least one of its roles is neither EMPTY_ROLE nor UNKNOWN.
            accountDetailsDto.roles.filter {
                it.second.any { role ->
                    role.roleName != RoleCategory.EMPTY_ROLE && role.roleName != RoleCategory.UNKNOWN
                }
            }
                .forEach { roles ->
                    val registrationNumber = roles.first
                    // Only UNKNOWN is removed here, so any EMPTY_ROLE entries of a kept pair still
                    // appear among the names.
                    val role = roles.second.filter { it.roleName != RoleCategory.UNKNOWN }
                    val roleNames = role.joinToString { it.roleName.localizedName(applicationContextService) }
                    // joinToString separates the names with ", ". After lowercasing, capitalize
                    // upper-cases only the first character, so "Owner, Signatory" becomes "Owner,
                    // signatory".
                    val formattedRoleNames =
                        (roleNames.lowercase(Locale.getDefault())).capitalize()

                    // Each kept pair becomes one row, keyed by its registration number, with the
                    // role names as subtitle.
                    roleRows.add(
                        TextModel(
                            id = registrationNumber,
                            subtitle = formattedRoleNames
                        )
                    )
                }
            roleRows
        }
    }

    /**
     * Returns one InfoCard when the LOAN_LINK toggle is on, otherwise an empty list.
     */
    private fun buildLoanLinkRows(): List<CarouselDefaults?> {
        // The stored toggle value is cast to Boolean, and the cast throws if the value is null or
        // of another type.
        if (!(featureTogglingService.load<Boolean>(FeatureToggle.LOAN_LINK) as Boolean)) return emptyList()
        return listOf(
            InfoCard(
                text = applicationContextService.getString2(ApplicationStrings.loan_link_text),
                cta = applicationContextService.getString2(ApplicationStrings.loan_link_cta),
                showDivider = true,
                ctaAction = {
                    viewModelScope.launch(Dispatchers.Main) {
                        // The send runs in a viewModelScope coroutine because it suspends until
                        // the screen collects events. Clearing the view model cancels a send that
                        // is still waiting.
                        eventChannel.send(SsoEvent.LaunchSso("/segp/apps/besok/dynamicproducts/lan"))
                    }
                }
            )
        )
    }

    /**
     * Entry point for the screen: it joins the sections in display order, which is details, roles,
     * interest, then the loan link. It inherits the preconditions that buildDetailRows and
     * buildInterestRows place on loanAccountConditions and interestDetails.
     */
    fun buildModels(accountDetailsDto: AccountDetailsDto): List<CarouselDefaults?> {
        val models = mutableListOf<CarouselDefaults?>()

        models.addAll(buildDetailRows(accountDetailsDto))
        models.addAll(buildRoleRows(accountDetailsDto))
        models.addAll(buildInterestRows(accountDetailsDto))
        models.addAll(buildLoanLinkRows())
        return models
    }

    /** The account's details as the screen observes them (a Resource of the AccountDetailsDto). */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("uiStateOfDetails")
    val uiState: LiveData<Resource<AccountDetailsDto?>> get() = getUiState() as LiveData<Resource<AccountDetailsDto?>>

    /**
     * Turns the repository's details flow for navArgs.accountNumber into LiveData that is
     * collected on dispatcherIo. The uiState getter casts this result. Its getter is given the JVM
     * name uiStateOfDetails because the default name, getUiState, would clash with this method.
     * Every read of uiState calls this method again and yields a new LiveData.
     */
    fun getUiState(): LiveData<Any> {
        return internalAccountRepository.getAccountDetails(navArgs.accountNumber)
            .asLiveData(dispatcherIo) as LiveData<Any>
    }
}
