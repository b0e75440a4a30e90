/*
 * Builds the list of carousel items for a screen where the user switches an external account
 * provider on or off, and turns swipes on account rows into delayed id events. The caller sets the
 * provider, accounts, loading state and error flags through the setters at the end, then calls
 * buildItems to get a new list. The provider must be set first, because every builder helper reads
 * the lateinit provider. buildItems picks one of three layouts: an unavailable error, a failure
 * error, or the status header with optional banner, warning and account rows.
 */
package no.mivarex.minbank.features.settings.externalservices

import app.accounts.epoxy.AccountEpoxyModel
import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.card.epoxy.LogoIcon
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.TextModel
import app.card.epoxy.TextWithSwitch
import app.constants.IntConstants
import app.items.SectionHeader
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import no.mivarex.common.countryflags.DnbCountry
import no.mivarex.minbank.common.util.AccountNumberMasker
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.ExternalProviderStatus
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDto
import resources.HeaderBinding
import app.constants2.IconRes
import app.resources.ResourceProvider
import app.store.ItemStateStore
import toggles.FeatureToggle
import app.ui2.AccountFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * State lives in plain mutable fields rather than observable ones, so a change only reaches the
 * screen when buildItems is called again.
 */
class EnableExternalAccountViewModel(
    private val applicationContextService: ResourceProvider,
    private val featureTogglingService: ItemStateStore,
) : ViewModel() {
    /**
     * Reading this before setSelectedProvider throws UninitializedPropertyAccessException, and
     * errorItems, addStatusItems, addAccountItems and countryFlagRes all read it.
     */
    lateinit var provider: AccountsExternalProvidersDto
    /**
     * Set through setAccountsLoading; adds the banner placeholder right after the logo and switch
     * rows.
     */
    var showBannerInfo: Boolean = false
    /**
     * Set through setAccountsError; adds a warning message, but the account rows are still added
     * after it.
     */
    var showWarningMessage: Boolean = false
    /**
     * Checked first in buildItems, so it wins when showFailureError is also true.
     */
    var showUnavailableError: Boolean = false
    var showFailureError: Boolean = false
    /**
     * Passed unchanged to the switch row as its loading state.
     */
    var loadingState: LoadingState = LoadingState.IDLE
    /**
     * Null and an empty list give the same result: no section header and no account rows.
     */
    var accounts: List<AccountWithBalance>? = null

    // Receives the swiped account id, followed by null to reset it
    private val channel = Channel<String?>(Channel.UNLIMITED)
    /**
     * The channel is unlimited, so a value not yet received is kept until it is read.
     */
    val liveData: LiveData<String?> = channel.receiveAsFlow()
        .distinctUntilChanged()
        .filter { it != null }
        .transformLatest {
            // Each new value cancels the pending delay, so Unit is emitted only once values stop
            // arriving for 300 ms. The null after it keeps a later observer from receiving it again.
            delay(300); emit(it); emit(null)
        }.asLiveData()

    /**
     * Returns a new list on each call, and the listener is only handed to the switch row. For
     * example, with showFailureError and showWarningMessage both true, the result is just the logo
     * and the failure message, because the warning and accounts belong to the last branch only.
     */
    fun buildItems(switchCheckedListener: CompoundButton.OnCheckedChangeListener?): List<CarouselDefaults> =
        mutableListOf<CarouselDefaults>().apply {
            if (showUnavailableError) {
                addAll(
                    errorItems(
                        applicationContextService.getString(HeaderBinding.unavailableErrorTitle),
                        applicationContextService.getString(HeaderBinding.errorMessage),
                    ),
                )
            } else if (showFailureError) {
                addAll(
                    errorItems(
                        applicationContextService.getString(HeaderBinding.failureErrorTitle),
                        applicationContextService.getString(HeaderBinding.errorMessage),
                    ),
                )
            } else {
                // In the normal layout, the logo and the switch always come before the banner, the
                // warning and the accounts.
                addStatusItems(switchCheckedListener)
                if (showBannerInfo) {
                    add(
                        ShimmerPlaceholder(
                            viewType = 3,
                            text = applicationContextService.getString(HeaderBinding.bannerText),
                        ),
                    )
                }
                if (showWarningMessage) {
                    add(
                        MessageWithIcon(
                            title = applicationContextService.getString(HeaderBinding.warningTitle),
                            message = applicationContextService.getString(HeaderBinding.errorMessage),
                            icon = IconRes.errorIcon,
                            buttonText = null,
                            onButtonClick = null,
                        ),
                    )
                }
                addAccountItems()
            }
        }

    /**
     * The header is added whenever the list is non-empty, but the rows depend on provider.status.
     * OPTED_IN gives swipeable account models, EXPIRED gives plain text rows, and any other status
     * leaves the header with no rows under it.
     */
    private fun MutableList<CarouselDefaults>.addAccountItems() {
        accounts?.let { accounts ->
            if (accounts.isNotEmpty()) {
                add(
                    SectionHeader(
                        text = applicationContextService.getString(HeaderBinding.accountsSectionTitle),
                    ),
                )
                accounts.forEach { account ->
                    when (provider.status) {
                        ExternalProviderStatus.OPTED_IN -> {
                            add(
                                accountEpoxyModel(
                                    account,
                                    onSwipe = {
                                        viewModelScope.launch {
                                            // The id is followed by a null so that
                                            // distinctUntilChanged lets a second swipe of the same
                                            // account through. The filter then drops the nulls.
                                            // For example, two swipes on account A send A, null,
                                            // A, null, and both A values reach transformLatest.
                                            channel.send(it)
                                            channel.send(null)
                                        }
                                    },
                                ),
                            )
                        }

                        ExternalProviderStatus.EXPIRED -> {
                            // Uses the same balance line helper, with the same false argument, as
                            // the clipped field of accountEpoxyModel.
                            val balance = AccountFormatter.INSTANCE.accountBalanceLine(
                                applicationContextService,
                                account, false,
                            )
                            // The expired row shows the masked account number and the account's
                            // name instead of its alias, and it carries no swipe action.
                            add(
                                TextModel(
                                    title = account.account.name,
                                    iban = AccountNumberMasker.INSTANCE.formatAccountNumber(account.account.accountNumber),
                                    balance = balance,
                                    logoRes = provider.resIcon,
                                    countryFlagRes = countryFlagRes(),
                                    fullClickArea = true,
                                ),
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun MutableList<CarouselDefaults>.addStatusItems(switchCheckedListener: CompoundButton.OnCheckedChangeListener?) {
        // The explanatory text under the switch exists only for an expired provider. For every
        // other status, infoText is null.
        val info = if (provider.status == ExternalProviderStatus.EXPIRED) {
            // formatLoginTokenExpiry returns a date only when the expiry has already passed;
            // otherwise it returns an empty string, which is then placed into the format.
            val date = formatLoginTokenExpiry(provider.loginTokenExpiry)
            String.format(applicationContextService.getString(HeaderBinding.expiredInfo), date)
        } else {
            null
        }

        val items = listOf(
            LogoIcon(
                logoAsset = provider.resIcon,
                logoUrl = null,
                backgroundColor = IntConstants.defaultBackground,
                title = null,
                subtitle = null,
                onClick = null,
                padding = 0,
                countryFlagRes = countryFlagRes(),
            ),
            TextWithSwitch(
                text = applicationContextService.getString(HeaderBinding.switchTitle),
                info = String.format(applicationContextService.getString(HeaderBinding.switchDescription), provider.providerName),
                checked = provider.status == ExternalProviderStatus.OPTED_IN,
                loading = loadingState,
                infoText = info,
                checkedChangeListener = switchCheckedListener,
            ),
        )

        addAll(items)
    }

    /**
     * Builds the row for an opted-in account. The swipe callback is passed only for accounts that
     * are not the toggled product, so those rows have no supportSwipe.
     */
    private fun accountEpoxyModel(accountWithBalance: AccountWithBalance, onSwipe: (String) -> Unit): AccountEpoxyModel {
        val account = accountWithBalance.account
        val balance = accountWithBalance.balance

        // Accounts matching the toggled product get neither a subtitle nor a swipe action
        val isDebt = account.productCode == featureTogglingService.load(FeatureToggle.DEBT_ACCOUNT)

        // An account with an alias gets the primary icon background, and one without gets the
        // secondary background; the alias also decides the title.
        val iconBg = account.alias?.let { IntConstants.primaryIcon } ?: IntConstants.secondaryIcon

        return AccountEpoxyModel(
            title = account.alias ?: applicationContextService.getString(HeaderBinding.defaultAccountTitle),
            subtitle = when {
                isDebt -> null
                else -> account.description
            },
            swipeId = account.id,
            key = "expand${account.id}",
            iconBackground = iconBg,
            style = IntConstants.primaryIcon,
            accountName = account.displayName,
            logoRes = provider.resIcon,
            countryFlagRes = countryFlagRes(),
            mainPortfolio = true,
            paymentModel = false,
            isSelected = false,
            expanded = false,
            supportSwipe = onSwipe
                .takeIf {
                    !isDebt
                },
            bubbleText = null,
            bubbleStyle = null,
            balance = balance?.let {
                // With no balance, orEmpty turns the null into an empty balance text instead of
                // failing.
                CurrencyFormatter.formatDecimalDefaults(
                    it.displayBalance.amount,
                    it.displayBalance.currency,
                )
            }.orEmpty(),
            availableBalance = applicationContextService.getString(HeaderBinding.availableBalance),
            clipped = AccountFormatter.INSTANCE.accountBalanceLine(
                applicationContextService,
                accountWithBalance, false,
            ),
        )
    }

    /**
     * Uses the same logo header as addStatusItems, so the error layouts keep the provider logo and
     * flag but drop the switch.
     */
    private fun errorItems(errorTitle: String, errorMessage: String): List<CarouselDefaults> = listOf(
        LogoIcon(
            logoAsset = provider.resIcon,
            logoUrl = null,
            backgroundColor = IntConstants.defaultBackground,
            title = null,
            subtitle = null,
            onClick = null,
            padding = 0,
            countryFlagRes = countryFlagRes(),
        ),
        MessageWithIcon(
            title = errorTitle,
            message = errorMessage,
            icon = IconRes.errorIcon,
            buttonText = null,
            onButtonClick = null,
        ),
    )

    /**
     * The expiry is compared as epoch milliseconds. For example, an expiry one hour before now
     * gives that day's date, and an expiry one hour ahead gives an empty string, as does null.
     */
    private fun formatLoginTokenExpiry(loginTokenExpiry: Long?): String {
        val dateNow = Date().time
        // The pattern gives day.month.year, and a new formatter is made on each call with the
        // device's default locale.
        val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        return if (loginTokenExpiry != null && dateNow >= loginTokenExpiry) {
            dateFormatter.format(Date(loginTokenExpiry))
        } else {
            ""
        }
    }

    /**
     * Yields null for NORWAY, so Norwegian providers show no country flag in the logo, account
     * rows or text rows; other countries get their drawableId.
     */
    private fun countryFlagRes(): Int? = provider.country.takeIf { it != DnbCountry.NORWAY }?.drawableId

    /*
     * The setters the enable-external-account screen calls: the provider shown, its accounts, the
     * switch's loading state and the errors of the loads (shown as the failure or unavailable
     * error, the accounts' loading as the banner), and the swiped account ids (providerIdEvents).
     * The properties' own setters hold the JVM names setAccounts / setLoadingState.
     */
    fun setSelectedProvider(provider: AccountsExternalProvidersDto) { this.provider = provider }
    /**
     * The JvmName keeps this function from clashing with the property's own generated setter of
     * the same JVM name.
     */
    @JvmName("updateAccounts") fun setAccounts(accounts: List<AccountWithBalance>?) { this.accounts = accounts }
    @JvmName("updateLoadingState") fun setLoadingState(loadingState: LoadingState) { this.loadingState = loadingState }
    fun setAccountsLoading(loading: Boolean) { showBannerInfo = loading }
    fun setAccountsError(error: Boolean) { showWarningMessage = error }
    /**
     * The failure flag this sets only shows if setUnlinkError has not also set the unavailable
     * flag.
     */
    fun setAuthError(error: Boolean) { showFailureError = error }
    fun setUnlinkError(error: Boolean) { showUnavailableError = error }
    /**
     * Returns the same LiveData instance on every call, so all observers share one debounced
     * stream of swiped ids.
     */
    fun providerIdEvents(): LiveData<String?> = liveData
}
