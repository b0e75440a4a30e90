/*
 * Shows the user's accounts as a refreshable list and sends taps on an account to a details,
 * re-enable or external-link flow. onViewCreated binds the view, sets up the toolbar and adapter,
 * starts loading accounts and begins collecting link results and popups from AccountListViewModel.
 * Account data reaches the screen through accountsObserver into populate, which builds list items
 * in the view model and hands them to detailsListController. NavigationCallback receives
 * LinkHandler outcomes and redraws the list from the view model's latest account state.
 */
package no.mivarex.minbank.features.accountlist

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.flow.screens.ExternalProviderDirections
import app.flow.screens.LayoutIds
import app.navigation.Navigation
import app.url.PassthroughUrl
import accounts2.AccountData
import javax.inject.Inject
import navigation2.Navigator
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.features.links.LinkHandler
import no.mivarex.minbank.models.ExternalProviderStatus
import no.mivarex.minbank.models.dto.ErrorType
import no.mivarex.minbank.util.popup.SnackBarData
import ui.binding.CoordinatorAppBarInflatingBinding
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import ciam.login.SamlWebLauncher
import kotlinx.coroutines.launch
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import strings.StringLookup

class AccountListFragment : AccountListFragmentBase(LayoutIds.accountList, Flow.STANDARD) {

    private val viewModel : AccountListViewModel by viewModels()

    @Inject
    lateinit var linkHandler: LinkHandler
    @Inject
    lateinit var detailsListController: DetailsListController
    @Inject
    lateinit var appServices: SamlWebLauncher
    @Inject
    lateinit var navigator : Navigator

    private val navigationCallback = NavigationCallback()

    /**
     * Looks up the tapped account in the view model and does nothing if it is missing. External
     * accounts whose balance failed with TOKEN_EXPIRED, or whose provider status is EXPIRED, go to
     * the re-enable flow instead of details. Any type that matches neither branch is ignored.
     */
    private val accountClickListener: (String) -> Unit = { accountId ->
        viewModel.findAccountById(accountId)?.let{ item ->
            val account = item.account
            if (account.type == StringLookup.a(14825)) {
                findNavController().navigate(
                    MinbankNavDirections.accountDetailsV2(
                        account.accountId, account.type)
                )
            } else if (account.type == "External") {
                if (item.balanceErrorType == ErrorType.TOKEN_EXPIRED || item.account.providerStatus == ExternalProviderStatus.EXPIRED ) {
                    findNavController().navigate(ExternalProviderDirections.enableExternalAccount(item.account.providerId))
                } else {
                    findNavController().navigate(
                        AccountListFragmentDirections.actionToAccountDetails(
                            account.accountId, account.type
                        )
                    )
                }
            }
        }
    }

    /**
     * Sets isRefreshing to false right after the reload is requested, without waiting for new data
     * to arrive.
     */
    private val reloadAction: () -> Unit = {
        loadAccounts(true)
        binding.refreshLayout.isRefreshing = false
    }

    private val addMoreAccounts: () -> Unit = {
        navigator.navigate(Navigation.FragmentNavigation(PassthroughUrl(), null))
    }

    /**
     * Null emissions are skipped, so the list is not cleared when the state has no value.
     */
    private val accountsObserver = Observer<AccountData> {
        it?.let { populate(it) }
    }

    lateinit var binding: CoordinatorAppBarInflatingBinding


    /**
     * Popups are collected only while the fragment is RESUMED. Collection stops on pause and
     * restarts on resume, so no dialog is shown on a paused screen.
     */
    private fun collectPopups() {
        viewLifecycleOwner.lifecycleScope.launch {
            this@AccountListFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.popupFlow.collect { event ->
                    when (event) {
                        is AccountListViewModel.UiEvent.ShowPopupEvent -> {
                            PopUpPresenter.showInFragment(
                                this@AccountListFragment,
                                event.popup, DialogConfig()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike popups, link results are collected for the whole view lifetime. The collection is
     * cancelled when the view's lifecycleScope ends.
     */
    private fun collectLinkResults() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.linkResultFlow.collect {
                linkHandler.handleResource(it, navigationCallback)
            }
        }
    }

    private fun setupList() {
        setupToolbar(
            title = getString(SlotConstants.accountListTitle),
            titleAppearance = AttributeIdsF.toolbarStyle
        )
        binding.recyclerView.adapter = detailsListController.adapter
        binding.refreshLayout.setOnRefreshListener(reloadAction)
    }

    /**
     * If data is null, an empty list is sent, which clears the screen. Items that are not
     * CarouselDefaults are dropped before reaching the controller.
     */
    private fun populate(data: AccountData?) {
        val items = mutableListOf<Any>()
        data?.let {
            // The item click callback forwards the account id to accountClickListener.
            // Pull-to-refresh and add-account actions reuse this fragment's lambdas.
            val accountViewData = AccountListViewModel.AccountViewData(data, reloadAction, { accountClickListener(it.account.id) }, addMoreAccounts)
            items.addAll(viewModel.buildAccountListItems(accountViewData))
        }
        detailsListController.setData(items.filterIsInstance<CarouselDefaults>())
    }

    private fun loadAccounts(reload: Boolean = false) {
        // Called from both onViewCreated and reloadAction, so accountsObserver is registered again
        // on each reload, bound to the view lifecycle.
        viewModel.accountsState().observe(viewLifecycleOwner, accountsObserver)
        viewModel.reloadAccounts(reload)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = CoordinatorAppBarInflatingBinding.bind(view)
        setupList()
        loadAccounts()
        collectLinkResults()
        collectPopups()

        // Draws the current state at once on a first start. On a restore, drawing is left to the
        // observer.
        if (savedInstanceState == null) {
            populate(viewModel.accountsState().value)
        }
    }

    /**
     * Every branch except onErrorCode redraws the list from the current state.
     */
    inner class NavigationCallback: LinkHandler.LinkListener {
        override fun onNoLink() {
            Toast.makeText(context, context?.getString(SlotConstants.noLinkMessage), Toast.LENGTH_LONG)
                .show()
            populate(viewModel.accountsState().value)
        }

        /**
         * The list is redrawn before launching the intent. If no app can handle the intent, a
         * snackbar is shown instead of crashing.
         */
        override fun onIntent(intent: Intent) {
            populate(viewModel.accountsState().value)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                PopUpPresenter.showInFragment(
                    this@AccountListFragment,
                    SnackBarData(
                        title = getString(SlotConstants.appNotFoundTitle),
                        length = -2,
                        message = getString(SlotConstants.appNotFoundMessage)
                    ), DialogConfig()
                )
            }
        }

        override fun onErrorCode(codeFromServer: Int) {
            // The server's code is passed directly to navigate as a navigation id.
            this@AccountListFragment.findNavController().navigate(codeFromServer)
        }

        override fun onDismiss() {
            populate(viewModel.accountsState().value)
        }
    }
}
