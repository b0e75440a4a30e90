/*
 * Shows one external account provider: its opt-in switch, its accounts with balances, and errors
 * from linking and unlinking, all as a list that EnableExternalAccountViewModel builds.
 * onViewCreated selects the provider named in the navigation arguments by observing the provider
 * list. A match is stored, shown and, if opted in or expired, has its accounts loaded, with
 * balances joined on afterwards. The switch either starts authorization, which opens an auth URL
 * or routes consent errors to a consent screen, or asks for confirmation and unlinks. Most state
 * changes are written to the view model and then redrawn through updateAdapter.
 */
package no.mivarex.minbank.features.settings.externalservices

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.args.ProviderLoginArgs
import ciam.login.SamlWebLauncher
import environment.EnvironmentProvider
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import ui.binding.AppBarBinding
import javax.inject.Inject
import navigation.NavigationHelper
import no.mivarex.common.data.repository.core.Status
import no.mivarex.common.environment.Environment
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.ExternalProviderStatus
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDto
import no.mivarex.minbank.models.dto.BalanceDto
import no.mivarex.minbank.models.dto.toAccountWithBalance
import app.flow.screens.ExternalProviderDirections
import app.flow.screens.LayoutIds
import status.Resource
import app.ui.isShownAndPressed
import strings.StringLookup

class EnableExternalAccountFragment : HiltEnableExternalAccountFragment(LayoutIds.externalProviderOptService) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment does not keep views after
     * they are destroyed.
     */
    private var binding: AppBarBinding? = null

    /**
     * Throws when used outside onViewCreated..onDestroyView; it is only reached from onViewCreated
     * and from observers bound to viewLifecycleOwner.
     */
    private val requireBinding get() = binding!!

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var detailsListController: DetailsListController

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    @Inject
    lateinit var environmentProvider: EnvironmentProvider

    private val accountAggregationViewModel: AccountAggregationViewModel by viewModels()
    private val enableExternalAccountViewModel: EnableExternalAccountViewModel by viewModels()

    /**
     * Rebuilt by setToggleListener each time a provider is shown and handed to buildItems on every
     * redraw; null until the first provider arrives.
     */
    private var toggleListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * True for OPTED_IN and for EXPIRED; selectProviderById loads accounts only when it is set.
     */
    private var optedIn = false

    /**
     * Raw accounts from the last successful getAccounts, kept so balances can be joined onto them
     * whenever the balance call finishes.
     */
    private val accounts = mutableListOf<AccountDto>()
    /**
     * Keeps the needProviderLogin auto-start to once per fragment instance, although showProvider
     * reruns on every provider list emission.
     */
    private var initialLoadDone = false

    private val args by navArgs<ProviderLoginArgs>()

    /**
     * Each successful emission looks the id up again, so a refreshed list re-renders with the
     * provider's new status. Null data or no match leaves the screen as it was, and other statuses
     * are ignored.
     */
    private fun selectProviderById(providerId: String) {
        accountAggregationViewModel.getProviders().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    val providerData = it.data
                    if (providerData != null) {
                        val provider = providerData.firstOrNull { it.providerId == providerId }
                        if (provider != null) {
                            enableExternalAccountViewModel.setSelectedProvider(provider)
                            showProvider(provider)
                            if (optedIn) {
                                loadProviderAccounts(provider)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * A null provider or providerId loads nothing. Success and error both rebuild the account rows
     * from accounts and end the loading state. On error no balances are joined, so each row keeps
     * the balance toAccountWithBalance gave it.
     */
    private fun observeBalances(provider: AccountsExternalProvidersDto?) {
        provider?.providerId?.also { providerId ->
            val liveData = accountAggregationViewModel.loadBalances(providerId)
            liveData.observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        val accountsWithBalance = mapAccountsWithBalances(it.data)
                        enableExternalAccountViewModel.setAccounts(accountsWithBalance)
                        enableExternalAccountViewModel.setAccountsLoading(false)
                        enableExternalAccountViewModel.setAccountsError(false)
                        updateAdapter()
                    }

                    Status.ERROR -> {
                        val accountsWithBalance = mapAccountsWithBalances(null)
                        enableExternalAccountViewModel.setAccounts(accountsWithBalance)
                        enableExternalAccountViewModel.setAccountsLoading(false)
                        enableExternalAccountViewModel.setAccountsError(false)
                        updateAdapter()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Order follows accounts, not balanceData. For each account, find picks the first balance with
     * the same accountIdentifier. Example: accounts A and B with balances for B and C give A
     * nothing, B its balance, and C is dropped.
     */
    private fun mapAccountsWithBalances(balanceData: List<BalanceDto>?): List<AccountWithBalance> {
        val accountsWithBalance = accounts.map { it.toAccountWithBalance() }
        if (balanceData != null) {
            accountsWithBalance.forEach { accountWithBalance ->
                accountWithBalance.balance =
                    balanceData.find { it.accountIdentifier == accountWithBalance.account.accountIdentifier }
            }
        }
        return accountsWithBalance
    }

    private fun observeNavigation() {
        // Null events are skipped; each non-null provider id triggers one navigation.
        enableExternalAccountViewModel.providerIdEvents().observe(viewLifecycleOwner) { providerId ->
            if (providerId != null) {
                val navDirections = ExternalAccountDirections.actionById(providerId, StringLookup.a(10559))
                NavigationHelper.navController(this).navigate(navDirections)
            }
        }
    }

    /**
     * LOADING clears the auth error and shows the loading state. SUCCESS and PARTIAL_SUCCESS open
     * the login, then return to IDLE. ERROR returns to IDLE and either leaves for the consent
     * screen or shows an auth error.
     */
    private fun startAuthorization(provider: AccountsExternalProvidersDto) {
        accountAggregationViewModel.initAuth(provider.providerId).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    enableExternalAccountViewModel.setAuthError(false)
                    enableExternalAccountViewModel.setLoadingState(LoadingState.LOADING)
                    updateAdapter()
                }

                Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                    // In the MOCK environment a fixed URL carrying the provider id is opened
                    // through navigation instead of the custom tab.
                    if (environmentProvider.environment == Environment.MOCK) {
                        NavigationHelper.navController(this).navigate(MinbankNavDirections.openUrl("https://api.com/authentication?code=ugAAAAVDaXBoZXJ0ZX&provider_id=${provider.providerId}"))
                    } else {
                        // With null data no tab is launched, but the state still drops to IDLE
                        // below.
                        it.data?.let { data ->
                            val uri = Uri.parse(data.authUrl)
                            customTabActivityHelper.launchCustomTab(uri)
                        }
                    }
                    enableExternalAccountViewModel.setAuthError(false)
                    enableExternalAccountViewModel.setLoadingState(LoadingState.IDLE)
                    updateAdapter()
                }

                Status.ERROR -> {
                    enableExternalAccountViewModel.setLoadingState(LoadingState.IDLE)

                    // Only the three consent ApiError codes navigate away. Any other ApiError
                    // code, and any non-API error, flag an auth error in the list.
                    when (it.errorCode) {
                        is Resource.ErrorCode.ApiError -> {
                            when ((it.errorCode as Resource.ErrorCode.ApiError).code) {
                                "minbank/error/consent_pending", "minbank/error/consent_updated", "minbank/error/consent_rejected" -> {
                                    NavigationHelper.navController(this).navigate(
                                        ExternalProviderDirections.externalProviderConsent(
                                            fromEnableExternalAccountArg = true,
                                            providerIdArg = provider.providerId
                                        )
                                    )
                                }

                                else -> {
                                    enableExternalAccountViewModel.setAuthError(true)
                                    updateAdapter()
                                }
                            }
                        }
                        else -> {
                            enableExternalAccountViewModel.setAuthError(true)
                            updateAdapter()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Unlinks the provider and follows the status it reports. LOADING clears the unlink error and
     * shows the spinner, and ERROR returns to IDLE with an unlink error.
     */
    private fun unlinkProvider(provider: AccountsExternalProvidersDto) {
        accountAggregationViewModel.unlink(provider.providerId).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    enableExternalAccountViewModel.setUnlinkError(false)
                    enableExternalAccountViewModel.setLoadingState(LoadingState.LOADING)
                    updateAdapter()
                }
                // No updateAdapter here: selectProviderById re-observes the refreshed providers,
                // and showProvider redraws with the provider's new status.
                Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                    enableExternalAccountViewModel.setAccounts(null)
                    enableExternalAccountViewModel.setUnlinkError(false)
                    enableExternalAccountViewModel.setLoadingState(LoadingState.IDLE)
                    accountAggregationViewModel.clearAccounts()
                    accountAggregationViewModel.refreshProviders()
                    selectProviderById(provider.providerId)
                }
                Status.ERROR -> {
                    enableExternalAccountViewModel.setLoadingState(LoadingState.IDLE)
                    enableExternalAccountViewModel.setUnlinkError(true)
                    updateAdapter()
                }
                else -> {}
            }
        }
    }

    /**
     * Loads the provider's accounts and tracks their state in the view model.
     */
    private fun loadProviderAccounts(provider: AccountsExternalProvidersDto) {
        accountAggregationViewModel
            .getAccounts(providerId = provider.providerId)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.LOADING -> {
                        enableExternalAccountViewModel.setAccountsLoading(true)
                        updateAdapter()
                    }

                    // Null data becomes an empty list. accountsLoading stays true until
                    // observeBalances reaches SUCCESS or ERROR.
                    Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                        accounts.clear()
                        accounts.addAll(it.data ?: listOf())
                        observeBalances(provider)
                    }
                    Status.ERROR -> {
                        enableExternalAccountViewModel.setAccountsLoading(false)
                        enableExternalAccountViewModel.setAccountsError(true)
                        updateAdapter()
                    }
                    else -> {}
                }
            }
    }

    private fun setToggleListener(provider: AccountsExternalProvidersDto) {
        // The switch never keeps a user change by itself: after acting, the final assignment in
        // this listener resets it to the provider's stored status. On Android that assignment
        // calls this listener again when the checked value changes, and the isShownAndPressed
        // comparison decides how that repeat call is handled.
        toggleListener = CompoundButton.OnCheckedChangeListener { switch, isChecked ->
            // Avoid being affected by the hack we do below.
            if (switch.isShownAndPressed() == isChecked) {
                // Switch has been used for opting in, start the authorization flow
                startAuthorization(provider)
            } else {
                // Opt out
                val message = getString(SlotConstants.slot_external_account_warning, provider.providerName)
                // Runs only when the dialog's positive button is pressed. Accounts are cleared and
                // providers refreshed before unlinking starts, and again when unlinkProvider
                // succeeds.
                val onConfirm = {
                    accountAggregationViewModel.clearAccounts()
                    accountAggregationViewModel.refreshProviders()
                    unlinkProvider(provider)
                }
                val positiveText = getString(SlotConstants.slot_yes)
                val negativeText = getString(SlotConstants.slot_yes)
                val dialog = createConfirmDialog(positiveText, message, onConfirm, negativeText)
                // Touching outside does not close the dialog, so only the buttons end it.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
            // Bit of a hack: reset the toggle to the provider's current status.
            switch.isChecked = (provider.status == ExternalProviderStatus.OPTED_IN)
        }
    }

    /**
     * Order matters: the adapter and toggleListener are set before updateAdapter, so the first
     * redraw already has a listener.
     */
    private fun showProvider(provider: AccountsExternalProvidersDto) {
        setToolbarTitle(provider.providerName, AttributeIdsF.appBarWithTwoLineText)
        requireBinding.recycler.adapter = detailsListController.adapter
        // Also allow accounts to be shown if consent is expired.
        optedIn = (provider.status == ExternalProviderStatus.OPTED_IN || provider.status == ExternalProviderStatus.EXPIRED)
        setToggleListener(provider)
        updateAdapter()
        // With needProviderLogin the screen shows loading and goes straight into authorization
        // once, without waiting for the switch.
        if (args.needProviderLogin && !initialLoadDone) {
            initialLoadDone = true
            enableExternalAccountViewModel.setLoadingState(LoadingState.LOADING)
            updateAdapter()
            startAuthorization(provider)
        }
    }

    /**
     * Title and positive button text come from the parameters, and the negative button uses
     * slot_back. A null onConfirm makes the positive button only dismiss.
     */
    private fun createConfirmDialog(positiveText: String, message: String, onConfirm: (() -> Unit)?, negativeText: String): Dialog {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle(positiveText)
        dialogBuilder.setMessage(message)
        dialogBuilder.setPositiveButton(negativeText) { dialog, which -> onDialogConfirm(onConfirm, dialog, which) }
        dialogBuilder.setNegativeButton(SlotConstants.slot_back) { dialog, which -> onDialogCancel(dialog, which) }
        return dialogBuilder.create()
    }

    /**
     * Runs onConfirm before dismissing, so its work starts while the dialog is still showing.
     */
    private fun onDialogConfirm(onConfirm: (() -> Unit)?, dialog: DialogInterface, which: Int) {
        onConfirm?.invoke()
        dialog.dismiss()
    }

    /**
     * Cancel leaves the switch as the toggle listener last reset it.
     */
    private fun onDialogCancel(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    /**
     * Replaces the whole list from view model state, passing the current toggleListener to
     * buildItems; call it after any state change that should be visible.
     */
    private fun updateAdapter() {
        detailsListController.setData(enableExternalAccountViewModel.buildItems(toggleListener))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The launcher is bound only between onResume and onPause, so custom tabs start while the
        // activity is in the foreground.
        customTabActivityHelper.bindActivity(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        customTabActivityHelper.unbindActivity(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AppBarBinding.bind(view)
        // No item animator, so each full redraw from updateAdapter swaps rows without change
        // animations.
        requireBinding.recycler.itemAnimator = null
        // Without a provider id no provider is selected and the list stays empty.
        args.externalProviderId?.also { selectProviderById(it) }
        observeNavigation()
    }
}
