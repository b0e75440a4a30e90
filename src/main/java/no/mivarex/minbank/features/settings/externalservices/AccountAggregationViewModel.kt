/*
 * Turns repository and balance flows into LiveData that collect on the injected IO dispatcher,
 * builds lists of carousel row models for the external-provider settings screens, and clears
 * cached data or SharedPreferences alert flags. Every LiveData-returning call wraps a fresh flow
 * in a new LiveData, so each caller gets its own subscription rather than a shared one. Many
 * members are second names that delegate to others; the cast variants only give the repository's
 * flows the Resource types the screens read. The cache-clearing methods are the way a screen makes
 * later reads fetch again after a consent or provider change.
 */
package no.mivarex.minbank.features.settings.externalservices

import android.content.SharedPreferences
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.balances.BalanceRepositoryContract
import app.constants.IntConstants
import app.card.epoxy.Separator
import app.card.epoxy.Spacer
import app.card.epoxy.TextAlert
import app.card.epoxy.TextModel
import app.card.epoxy.TextWithSwitch
import accounts.external.ExternalProviderService
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.models.ExternalProviderConsentStatus
import no.mivarex.minbank.models.ExternalProviderStatus
import no.mivarex.minbank.models.aws.AccountExternalProviderAuthRequest
import no.mivarex.minbank.models.aws.AccountExternalProviderConsentRequest
import no.mivarex.minbank.models.aws.AccountExternalProviderInitAuthRequest
import no.mivarex.minbank.models.cache.CacheService
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDto
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.resources.ResourceProvider
import app.items.SectionHeader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import accounts.external.fetchAccountsByStatus
import no.mivarex.minbank.models.dto.AccountExternalProviderInitAuthDto
import no.mivarex.minbank.models.dto.AccountsExternalConsentDto
import no.mivarex.minbank.models.dto.AccountsPatchedExternalConsentDto
import status.Resource
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.AccountExternalProviderAuthDto
import no.mivarex.minbank.models.dto.BalanceDto

/**
 * Holds no mutable state of its own; everything it reads or writes lives in the constructor
 * dependencies.
 */
class AccountAggregationViewModel(
    private val contextService: ResourceProvider,
    private val externalAccountRepository: ExternalProviderService,
    private val balanceRepository: BalanceRepositoryContract,
    private val sharedPreferences: SharedPreferences,
    private val cacheService: CacheService,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    /**
     * asLiveData collects the flow in dispatcherIo while the LiveData has an active observer and
     * cancels it a short timeout after the last observer leaves, so re-observing soon after keeps
     * the same collection.
     */
    fun accounts(forceUpdate: Boolean = false, providerId: String? = null) =
        externalAccountRepository.fetchAccounts(forceUpdate, providerId).asLiveData(dispatcherIo)

    /**
     * A null status is handed on to the imported fetchAccountsByStatus extension unchanged.
     */
    fun accountsByStatus(status: String? = null) =
        externalAccountRepository.fetchAccountsByStatus(status).asLiveData(dispatcherIo)

    /**
     * The second argument is fixed to false here and in loadBalances, so callers cannot choose it.
     */
    fun providerBalances(providerId: String) =
        balanceRepository.fetchExternalBalances(providerId, false).asLiveData(dispatcherIo)

    fun consent(forceUpdate: Boolean = false) =
        externalAccountRepository.fetchConsent(forceUpdate).asLiveData(dispatcherIo)

    /**
     * Yields nothing, not even the header, when no provider is OPTED_IN. Otherwise one header
     * followed by a row and a separator per opted-in provider; for example, three providers with
     * two opted in give 1 + 2 × 2 = 5 models, in the input order.
     */
    fun buildProviderItems(
        providers: List<AccountsExternalProvidersDto>,
        title: String,
        bottomDescription: (item: AccountsExternalProvidersDto) -> String,
        onClickListener: (item: AccountsExternalProvidersDto) -> Unit
    ): List<CarouselDefaults> {
        val epoxyModels = mutableListOf<CarouselDefaults>()

        val optedIn = providers.filter { it.status == ExternalProviderStatus.OPTED_IN }

        if (optedIn.isNotEmpty()) {
            epoxyModels.add(
                SectionHeader(
                    title
                )
            )

            optedIn.forEach { provider ->
                val emphasisedText = contextService.getString(SlotConstants.optedInLabel)

                epoxyModels.addAll(
                    listOf(
                        TextModel(
                            title = provider.providerName,
                            infoText = bottomDescription(provider),
                            rightTextEmphasised = emphasisedText,
                            icon = provider.resIcon,
                            showIconCircularBackground = true,
                            onClickListener = View.OnClickListener {
                                // The lambda captures this provider, so each row reports its own
                                // item to the caller's callback.
                                onClickListener(provider)
                            },
                            isIconCentered = true
                        ),
                        Separator()
                    )
                )
            }
        }

        return epoxyModels
    }

    /**
     * Always returns the switch row, a separator and the terms row; the switch is on only for
     * ACCEPTED.
     */
    fun buildConsentItems(
        consentTitle: String,
        consentDescription: String,
        consentStatus: ExternalProviderConsentStatus,
        onCheckedChangeListener: CompoundButton.OnCheckedChangeListener,
        termsInfo: String,
        warning: String,
        clickListener: View.OnClickListener
    ): List<CarouselDefaults> {
        val epoxyModels: MutableList<CarouselDefaults> = mutableListOf(
            TextWithSwitch(
                title = consentTitle,
                description = consentDescription,
                switchState = consentStatus == ExternalProviderConsentStatus.ACCEPTED,
                checkChangeListener = onCheckedChangeListener
            ),
            Separator(),
            TextModel(
                title = termsInfo,
                onClickListener = clickListener
            )
        )

        // Only PENDING adds the warning as a fourth model; any other non-accepted status shows the
        // switch off with no alert.
        if (consentStatus == ExternalProviderConsentStatus.PENDING) {
            epoxyModels.add(
                TextAlert(
                    warning
                )
            )
        }

        return epoxyModels
    }

    /**
     * Keeps only EXPIRED providers and, unlike buildProviderItems, adds no header, so an empty
     * result means no expired providers. Each provider gives a row and a separator, all sharing
     * the same description, colour and warning; two expired providers give four models.
     */
    fun buildExpiredItems(
        providers: List<AccountsExternalProvidersDto>,
        rightSideDescription: String,
        rightSideDescriptionColor: Int,
        clickListener: (item: AccountsExternalProvidersDto) -> Unit,
        warningMessage: String
    ): List<CarouselDefaults> {
        val expired = providers.filter { it.status == ExternalProviderStatus.EXPIRED }

        val epoxyModels = mutableListOf<CarouselDefaults>()

        expired.forEach { provider ->
            epoxyModels.addAll(
                listOf(
                    TextModel(
                        title = provider.providerName,
                        rightSideDescription = rightSideDescription,
                        warningText = warningMessage,
                        rightSideDescriptionColor = rightSideDescriptionColor,
                        icon = provider.resIcon,
                        showIconCircularBackground = true,
                        onClickListener = View.OnClickListener {
                            clickListener(provider)
                        },
                        isIconCentered = true
                    ),
                    Separator()
                )
            )
        }

        return epoxyModels
    }

    /**
     * Always four models: a spacer of the given height using IntConstants.resourceD, then the link
     * row framed by separators, with the icon fixed to AttributeIdsF.sectionLinkIcon.
     */
    fun buildSectionItems(
        title: String,
        separatorHeight: Int,
        clickListener: View.OnClickListener
    ): List<CarouselDefaults> {
        return listOf(
            Spacer(separatorHeight, IntConstants.resourceD),
            Separator(),
            TextModel(
                title = title,
                icon = AttributeIdsF.sectionLinkIcon,
                onClickListener = clickListener
            ),
            Separator()
        )
    }

    // The target URL is where the provider redirects back to after authentication
    @Suppress("UNCHECKED_CAST")
    fun initAuth(providerId: String) =
        (externalAccountRepository.initAuth(
            AccountExternalProviderInitAuthRequest(
                providerId = providerId,
                clientRedirectUrl = "app://callback.example/external-provider/auth?provider_id=$providerId"
            )
        ) as Flow<Resource<AccountExternalProviderInitAuthDto>>).asLiveData(dispatcherIo)

    /**
     * Untyped counterpart of unlink, which casts the same repository flow.
     */
    fun logout(providerId: String) = externalAccountRepository.logout(providerId).asLiveData(dispatcherIo)

    /**
     * edit without commit = true writes through apply, so the flag is stored asynchronously and
     * this returns Unit rather than a success value.
     */
    fun resetConsentRejectedAlertShown() = sharedPreferences.edit {
        putBoolean("preference_key_consent_rejected_alert_shown", false)
    }

    /**
     * Shares its key with setConsentUpdatedAlertShown and resetConsentUpdate; all three must keep
     * the same string or one will toggle a flag the others never read.
     */
    fun resetConsentUpdatedAlertShown() = sharedPreferences.edit {
        putBoolean("preference_key_consent_updated_alert_shown", false)
    }

    fun setConsentUpdatedAlertShown() = sharedPreferences.edit {
        putBoolean("preference_key_consent_updated_alert_shown", true)
    }

    /**
     * Same request path as updateConsent, without the result cast.
     */
    fun postConsent(consentRequest: AccountExternalProviderConsentRequest) =
        externalAccountRepository.postConsent(consentRequest).asLiveData(dispatcherIo)

    /**
     * Same request path as authorizeExternalProvider, without the result cast.
     */
    fun startAuth(authRequest: AccountExternalProviderAuthRequest) =
        externalAccountRepository.startAuth(authRequest).asLiveData(dispatcherIo)

    /**
     * Only drops the cached data; nothing is refetched until something reads it again.
     */
    fun clearSpendingCategories() = cacheService.clearSpendingCategories()

    fun clearSavings() = cacheService.clearSavings()

    /*
     * The names the providers and consent screens call, on the members above: the repository's
     * flows typed as the screens read them, the rows built by the build* functions, and the caches
     * that a consent change makes stale.
     */
    @Suppress("UNCHECKED_CAST")
    fun getExternalConsent(forceUpdate: Boolean = false) =
        (externalAccountRepository.fetchConsent(forceUpdate) as Flow<Resource<AccountsExternalConsentDto>>).asLiveData(dispatcherIo)

    /**
     * Plain alias of getExternalConsent, except that forceUpdate has no default here.
     */
    fun getExternalProviderConsent(forceUpdate: Boolean) = getExternalConsent(forceUpdate)

    /**
     * The null is passed as the first argument and forceUpdate second, the reverse of
     * fetchAccounts' parameter order. The cast is unchecked for the type argument, so a wrong
     * element type would surface only where an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    fun getExternalProviders(forceUpdate: Boolean = false) =
        (externalAccountRepository.fetchExternalProviders(null, forceUpdate) as Flow<Resource<List<AccountsExternalProvidersDto>>>).asLiveData(dispatcherIo)

    /**
     * Typed counterpart of postConsent; the cast does not change the request.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateConsent(consentRequest: AccountExternalProviderConsentRequest) =
        (externalAccountRepository.postConsent(consentRequest) as Flow<Resource<AccountsPatchedExternalConsentDto>>).asLiveData(dispatcherIo)

    /**
     * Alias of updateConsent.
     */
    fun updateExternalProviderConsent(consentRequest: AccountExternalProviderConsentRequest) = updateConsent(consentRequest)

    /**
     * Builds the same request and redirect URL as initAuth; the two strings have to be changed
     * together for both paths to return to the same place.
     */
    @Suppress("UNCHECKED_CAST")
    fun initExternalProviderAuth(providerId: String) =
        (externalAccountRepository.initAuth(
            AccountExternalProviderInitAuthRequest(
                providerId = providerId,
                clientRedirectUrl = "app://callback.example/external-provider/auth?provider_id=$providerId"
            )
        ) as Flow<Resource<AccountExternalProviderInitAuthDto>>).asLiveData(dispatcherIo)

    /**
     * Alias of buildProviderItems with the same arguments in the same order.
     */
    fun createProviderItems(
        providers: List<AccountsExternalProvidersDto>,
        title: String,
        bottomDescription: (item: AccountsExternalProvidersDto) -> String,
        onClickListener: (item: AccountsExternalProvidersDto) -> Unit
    ) = buildProviderItems(providers, title, bottomDescription, onClickListener)

    /**
     * Despite the name, the rows come only from providers with status EXPIRED.
     */
    fun createHighlightedProviderItems(
        providers: List<AccountsExternalProvidersDto>,
        rightSideDescription: String,
        rightSideDescriptionColor: Int,
        clickListener: (item: AccountsExternalProvidersDto) -> Unit,
        warningMessage: String
    ) = buildExpiredItems(providers, rightSideDescription, rightSideDescriptionColor, clickListener, warningMessage)

    /** The add-provider link: the section rows of buildSectionItems, with the given icon. */
    fun createAddProviderItems(title: String, icon: Int, clickListener: View.OnClickListener): List<CarouselDefaults> =
        listOf(
            Spacer(),
            Separator(),
            TextModel(title = title, icon = icon, onClickListener = clickListener),
            Separator()
        )

    /**
     * Each clear only empties a cache entry in CacheService; the next read of that data has to
     * fetch it again.
     */
    fun clearAccounts() = cacheService.clearAccounts()
    /**
     * Clears the external-accounts cache, not a separate details cache.
     */
    fun clearAccountDetails() = cacheService.clearExternalAccounts()
    fun clearExternalConsent() = cacheService.clearAccountsExternalConsent()
    fun clearExternalProviders() = cacheService.clearAccountExternalProviders()
    /**
     * These five are aliases: invalidateAccountGroups clears external accounts, resetConsentState
     * the consent cache, resetProviderState the providers cache, and resetConsentUpdate sets the
     * consent-updated flag back to false.
     */
    fun invalidateAccounts() = clearAccounts()
    fun invalidateAccountGroups() = clearAccountDetails()
    fun resetConsentState() = clearExternalConsent()
    fun resetProviderState() = clearExternalProviders()
    fun resetConsentUpdate() = resetConsentUpdatedAlertShown()

    /*
     * The names the enable-external-account and auth-success screens call: the providers, a
     * provider's accounts and balances, the log-out (unlink) and authorisation calls typed as the
     * screens read them, and the caches that a provider's new status makes stale.
     */
    fun getProviders() = getExternalProviders()

    /**
     * Typed counterpart of accounts, with the same defaults and argument order.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAccounts(forceUpdate: Boolean = false, providerId: String? = null) =
        (externalAccountRepository.fetchAccounts(forceUpdate, providerId) as Flow<Resource<List<AccountDto>>>).asLiveData(dispatcherIo)

    /**
     * Typed counterpart of providerBalances.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadBalances(providerId: String) =
        (balanceRepository.fetchExternalBalances(providerId, false) as Flow<Resource<List<BalanceDto>>>).asLiveData(dispatcherIo)

    /**
     * Typed counterpart of logout; the result is read only as a Resource whose data may be
     * anything or null.
     */
    @Suppress("UNCHECKED_CAST")
    fun unlink(providerId: String) =
        (externalAccountRepository.logout(providerId) as Flow<Resource<Any?>>).asLiveData(dispatcherIo)

    /** The providers are fetched again on their next read. */
    fun refreshProviders() = clearExternalProviders()

    /**
     * Typed counterpart of startAuth.
     */
    @Suppress("UNCHECKED_CAST")
    fun authorizeExternalProvider(authRequest: AccountExternalProviderAuthRequest) =
        (externalAccountRepository.startAuth(authRequest) as Flow<Resource<AccountExternalProviderAuthDto>>).asLiveData(dispatcherIo)

    /** A provider was connected: its accounts and the providers' statuses are fetched again. */
    fun onExternalProviderAuthorized() {
        // Both the general accounts cache and the external-accounts cache are cleared alongside
        // the providers; the consent cache is left as it is.
        clearAccounts()
        clearAccountDetails()
        clearExternalProviders()
    }
}
