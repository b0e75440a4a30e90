/*
 * Shows the loans-and-credit screen: own loans, credit cards, external loans and providers, loan
 * registrations and consumer finance data, all rendered as one list. onViewCreated binds the view,
 * starts collecting view-model events, assigns the click listeners and then attaches one LiveData
 * observer per data source. Each observer stores its result in fenviRixViewModel and calls
 * updateItems, which rebuilds the whole list through buildItems and hands it to the list
 * controller. Consumer finance info and accounts live in talteZoViewModel, which is shared across
 * the navigation graph. Swipe-to-refresh clears cached data and reruns every load with refresh set
 * to true.
 */
package no.mivarex.minbank.features.fenvirix

import analytics.logAnalyticEvent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.flow.screens.ExternalProviderDirections
import no.mivarex.minbank.R
import ciam.login.SamlWebLauncher
import kotlinx.coroutines.launch
import ui.binding.CoordinatorAppBarInflatingBinding
import deeplink.DeeplinkProtocol
import app.card.epoxy.LoaderViewModel
import featuretoggling.FeatureTogglingService
import javax.inject.Inject
import listitems.LoanCreditItemFactory
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.core.epoxy.controller.FenviRixListController
import no.mivarex.minbank.features.accountdetails.AccountDetailsFragmentArgs
import no.mivarex.minbank.features.links.LinkHandler
import no.mivarex.minbank.features.fenvirix.taltezo.TalteZoViewModel
import no.mivarex.minbank.features.loansandcredit.LoanDetailsFragmentArgs
import no.mivarex.minbank.features.overview.BalanceViewModel
import no.mivarex.minbank.models.ExternalProviderStatus
import no.mivarex.minbank.models.aws.BalanceType
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.BalanceDto
import no.mivarex.minbank.models.dto.TalteZoInfoDto
import no.mivarex.minbank.models.dto.fromAccountWithBalanceOrigin
import no.mivarex.minbank.models.dto.toAccountWithBalance
import no.mivarex.minbank.util.CustomSnackbar
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import requests.AccountsRequestParams
import requests.ExternalProvidersRequestParams
import status.Resource
import toggles.ConsumerFinanceDeeplinkToggle
import toggles.ConsumerFinanceToggle
import toggles.LoanAccountDetailsToggle
import no.mivarex.minbank.R as UiR
import strings.StringLookup

class FenviRixFragment :
    FenviRixFragmentBase(R.layout.loan_credit_fragment) {
    /**
     * Assigned in onViewCreated. Every observer and listener reads it, so none of them may run
     * before the view exists.
     */
    lateinit var binding: CoordinatorAppBarInflatingBinding

    @Inject
    lateinit var linkHandler: LinkHandler

    @Inject
    lateinit var featureTogglingService: FeatureTogglingService

    @Inject
    lateinit var deeplinkProtocol: DeeplinkProtocol

    @Inject
    lateinit var customTabHelper: SamlWebLauncher

    /**
     * These observer fields are replaced with a new Observer on every call of the load method that
     * owns them.
     */
    private lateinit var talteZoInfoObserver: Observer<Resource<TalteZoInfoDto>>
    private lateinit var accountsObserver: Observer<Resource<List<AccountDto>>>
    private lateinit var balancesObserver: Observer<Resource<Pair<List<BalanceDto>, BalanceType>>>
    /**
     * Assigned only in setupListeners. updateItems reads it, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var talteZoAppClickListener: () -> Unit
    private lateinit var fenviRixListController: FenviRixListController
    /**
     * Once true, no further error dialog is shown for the rest of this fragment instance's life.
     * Nothing here resets it, not even a refresh.
     */
    private var errorDialogShown: Boolean = false
    /**
     * Scoped to loan_credit_nav_graph, so other destinations in that graph share this instance and
     * its loaded info.
     */
    private val talteZoViewModel: TalteZoViewModel by navGraphViewModels(R.id.loan_credit_nav_graph) {
        defaultViewModelProviderFactory
    }
    /**
     * These three stay null until setupListeners runs and are passed to buildItems as they are.
     */
    private var expandedItemToggle: ((String) -> Unit)? = null
    private var costsAndCalculationClickListener: (() -> Unit)? = null
    private var externalLinkClickListener: (() -> Unit)? = null

    /**
     * Built on the first updateItems call. The second argument lets the items it creates trigger a
     * rebuild without scrolling to the top.
     */
    private val itemFactory: LoanCreditItemFactory by lazy {
        LoanCreditItemFactory(
            createUrlActionMapper(),
            { updateItems(false) },
            createOpenUrlClickListener()
        )
    }

    private val fenviRixViewModel: FenviRixViewModel by viewModels()

    /**
     * Chooses a click target per account. A LOAN opens loan details by account id, but only while
     * LoanAccountDetailsToggle is on. UNSECUREDLOAN and CREDITCARD open the transaction list by
     * account number, with an empty name when the name is null. Every other case, including a LOAN
     * with the toggle off, gets null.
     */
    private fun createAccountClickListenerFactory(): AccountClickListenerFactory {
        return object : AccountClickListenerFactory {
            override fun createClickListener(accountWithBalance: AccountWithBalance): View.OnClickListener? {
                return when {
                    // The toggle value is cast with as Boolean, so a non-Boolean value throws
                    // ClassCastException.
                    accountWithBalance.account.category == AccountCategory.LOAN &&
                        featureTogglingService.getValue(LoanAccountDetailsToggle) as Boolean ->
                        View.OnClickListener {
                            findNavController().navigate(
                                R.id.action_fenviRixFragment_to_accountDetailsFragment,
                                LoanDetailsFragmentArgs(
                                    accountWithBalance.account.id
                                ).toBundle()
                            )
                        }

                    accountWithBalance.account.category == AccountCategory.UNSECUREDLOAN ||
                        accountWithBalance.account.category == AccountCategory.CREDITCARD -> {
                        View.OnClickListener {
                            findNavController().navigate(
                                R.id.action_fenviRixRootFragment_to_transactionListFragment,
                                AccountDetailsFragmentArgs(
                                    accountWithBalance.account.accountNumber,
                                    accountWithBalance.account.name.orEmpty()
                                ).toBundle()
                            )
                        }
                    }

                    else -> null
                }
            }
        }
    }

    private val balanceViewModel: BalanceViewModel by viewModels()

    /**
     * A new listener is created for each link event collected in observeLinkEvents.
     */
    private fun createLinkListener(): LinkHandler.LinkListener {
        return object : LinkHandler.LinkListener {
            override fun onDismiss() {
                updateItems(false)
            }

            // The overview shows nothing for a link that is not there.
            override fun onNoLink() {
            }

            fun onSuccess() {
                // The snackbar is skipped when getView() returns null, but the items are rebuilt either
                // way.
                if (view != null) {
                    CustomSnackbar.make(
                        binding.coordinatorLayout,
                        UiR.string.minbank_changes_applied_broder_snackbar,
                        1
                    ).show()
                }
                updateItems(false)
            }

            /**
             * If no activity can handle the intent, a popup with a close button is shown instead
             * of letting the exception escape.
             */
            override fun onIntent(intent: Intent) {
                try {
                    startActivity(intent)
                } catch (exception: ActivityNotFoundException) {
                    PopUpPresenter.showInFragment(
                        this@FenviRixFragment,
                        SnackBarData(
                            message = getString(UiR.string.activity_not_found_snacbar),
                            length = -2,
                            positiveButton = TextParcel(getString(UiR.string.inbox_close_snacbar)),
                        ),
                        DialogConfig()
                    )
                }
            }

            /**
             * The error code is already resolved to a navigation destination by the caller.
             */
            override fun onErrorCode(destinationId: Int) {
                findNavController().navigate(destinationId)
            }
        }
    }

    /**
     * The toggle is read on every click, so a changed toggle takes effect without recreating the
     * fragment. When on, the link goes to openTalteZoLink; when off, to openLegacyTalteZoLink.
     */
    private val talteZoClickHandler: (String) -> Unit = { link: String ->
        if (featureTogglingService.getValue(ConsumerFinanceDeeplinkToggle) as Boolean) {
            deeplinkProtocol.openTalteZoLink(findNavController(), link)
        } else {
            deeplinkProtocol.openLegacyTalteZoLink(findNavController(), link)
        }
    }

    private val fenviRixClickHandler: (String) -> Unit = { link: String ->
        deeplinkProtocol.openFenviRixLink(findNavController(), link)
    }

    /**
     * Returns a curried function: mapping a link only builds the click action. Navigation happens
     * when that action is invoked. For example, mapper(link) yields a lambda, and calling it
     * navigates to ExternalProviderDirections.openLink(link).
     */
    private fun createUrlActionMapper(): (String) -> () -> Unit {
        return { link ->
            {
                val action = ExternalProviderDirections.openLink(link)
                findNavController().navigate(action)
            }
        }
    }

    private fun createOpenUrlClickListener(): View.OnClickListener {
        return View.OnClickListener { openWebUrl() }
    }

    private fun openWebUrl() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(UiR.string.loan_credit_info_url))
            )
        )
    }

    /**
     * A LOADING status replaces the entire list with a single loader item. A SUCCESS with null
     * data changes nothing, not even the refresh indicator. Any status other than LOADING or
     * SUCCESS shows the error dialog, whose OK button navigates up.
     */
    private fun loadAccounts(includeRefresh: Boolean) {
        accountsObserver =
            Observer { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        fenviRixListController.setItemsList(
                            listOf(
                                LoaderViewModel(
                                    getString(UiR.string.loading)
                                )
                            )
                        )
                    }

                    Status.SUCCESS -> {
                        resource.data?.let { accounts ->
                            binding.swipeRefreshLayout.setRefreshing(false)
                            // Accounts are converted to AccountWithBalance before being stored.
                            // Their balances are filled in later by updateBalances.
                            fenviRixViewModel.setAccounts(
                                accounts.map {
                                    it.toAccountWithBalance()
                                }.toMutableList()
                            )
                            updateItems(false)
                            // Balances are requested from here only when at least one account
                            // exists. With zero accounts, only the initial loadBalances(false)
                            // from setupRecyclerView runs.
                            if (fenviRixViewModel.getAccountsWithBalance().isNotEmpty()) {
                                loadBalances(includeRefresh)
                            }
                        }
                    }

                    else -> {
                        binding.swipeRefreshLayout.setRefreshing(false)
                        showErrorDialog(
                            UiR.string.error_dialog_title, UiR.string.error_dialog_message,
                        ) {
                            findNavController().navigateUp()
                        }
                    }
                }
            }
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed, not
        // when the fragment is.
        fenviRixViewModel.getAccounts(includeRefresh).observe(viewLifecycleOwner, accountsObserver)
    }

    /**
     * The result pairs a balance list with the BalanceType it came from. LOADING and any other
     * status not matched below are ignored.
     */
    private fun loadBalances(includeRefresh: Boolean) {
        balancesObserver = Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { wrappedResult ->
                        updateBalances(
                            balanceDto = wrappedResult.first,
                            from = wrappedResult.second
                        )
                        updateItems(false)
                    }
                }

                // On error, accounts keep their current loading and error flags and the list is
                // simply rebuilt.
                Status.ERROR -> {
                    binding.swipeRefreshLayout.setRefreshing(false)
                    it.message
                    updateItems(false)
                }

                else -> {
                }
            }
        }
        balanceViewModel.getBalances(includeRefresh)
            .observe(viewLifecycleOwner, balancesObserver)
    }

    /**
     * Runs each time observeTalteZoInfo receives info with data. It requests the accounts first,
     * then observes the result.
     */
    private fun observeTalteZoAccounts() {
        talteZoViewModel.fetchAccounts()
        talteZoViewModel.getAccounts().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    resource.data?.let { accounts ->
                        fenviRixViewModel.setTalteZoAccounts(accounts)
                    }
                    // Runs even when data is null. Passing true also schedules a scroll to the top
                    // 200 ms later.
                    updateItems(true)
                }

                Status.ERROR -> {
                    binding.swipeRefreshLayout.setRefreshing(false)
                    showErrorDialog(
                        UiR.string.error_dialog_title, UiR.string.error_dialog_message
                    ) {
                        findNavController().navigateUp()
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Data is required before anything is marked. A success carrying null data leaves hasTalteZo
     * unset and fetches no accounts. An error only stops the refresh indicator and shows no
     * dialog.
     */
    private fun observeTalteZoInfo() {
        talteZoInfoObserver = Observer { hasTalteZoMark ->
            when (hasTalteZoMark.status) {
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    hasTalteZoMark.data?.run {
                        fenviRixViewModel.setHasTalteZo(true)
                        talteZoViewModel.setTalteZoInfo(this)
                        updateItems(false)
                        // Consumer finance accounts are only fetched after the info is known, so
                        // they never load without it.
                        observeTalteZoAccounts()
                    }
                }

                Status.ERROR -> {
                    binding.swipeRefreshLayout.setRefreshing(false)
                }

                else -> {
                }
            }
        }

        // With the toggle off, the info is never requested. Consumer finance accounts are then
        // never fetched and setHasTalteZo(true) is never called.
        if (featureTogglingService.getValue(ConsumerFinanceToggle) as Boolean) {
            val model = talteZoViewModel
            // reload runs before observing, so the observer receives the result of this request.
            model.reload()
            model.getTalteZoInfoResult().observe(
                viewLifecycleOwner,
                talteZoInfoObserver
            )
        }
    }

    private fun observeFenviRixState() {
        // Collection runs in the view lifecycle scope and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            fenviRixViewModel.getEvents().collect { uiEvent ->
                when (uiEvent) {
                    is FenviRixViewModel.Event.OpenUrl -> {
                        customTabHelper.openExternally(uiEvent.uri)
                    }

                    is FenviRixViewModel.Event.Dismissed -> {
                        updateItems(false)
                    }
                }
            }
        }
    }

    /**
     * The flag goes into AccountsRequestParams as its first argument. Only the EXTERNAL_LOAN and
     * EXTERNAL_CARD categories are requested. Statuses other than SUCCESS are ignored, and the
     * list is rebuilt even when data is null.
     */
    private fun loadExternalLoans(loadExternalLoans: Boolean) {
        fenviRixViewModel.getExternalAccounts(
            AccountsRequestParams(
                loadExternalLoans,
                true,
                listOf(
                    AccountCategory.EXTERNAL_LOAN,
                    AccountCategory.EXTERNAL_CARD
                )
            )
        ).observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                resource.data?.run {
                    fenviRixViewModel.setExternalAccounts(this.toMutableList())
                }
                updateItems(false)
            }
        }
    }

    /**
     * Only providers with status NOT_OPTED_IN are requested. Statuses other than SUCCESS are
     * ignored.
     */
    private fun loadExternalProviderStatus(loadExternalLoans: Boolean) {
        fenviRixViewModel.getExternalProviders(
            ExternalProvidersRequestParams(
                loadExternalLoans,
                listOf(
                    ExternalProviderStatus.NOT_OPTED_IN
                )
            )
        ).observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                resource.data?.run {
                    fenviRixViewModel.setExternalProviders(this)
                }
                updateItems(false)
            }
        }
    }

    private fun observeLinkEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            fenviRixViewModel.getLinkEvents().collect { linkEvent ->
                linkHandler.handleResource(linkEvent, createLinkListener())
            }
        }
    }

    /**
     * Every resource, whatever its status, is handed to the view model. No rebuild is triggered
     * here; registrations appear on the next updateItems call.
     */
    private fun loadLoanRegistrations(loadExternalLoans: Boolean) {
        fenviRixViewModel.getLoanRegistrations(
            loadExternalLoans
        ).observe(viewLifecycleOwner) { resource ->
            fenviRixViewModel.setLoanRegistrations(resource)
        }
    }

    /**
     * Statuses other than SUCCESS are ignored, and a success with null data still rebuilds the
     * list.
     */
    private fun loadCreditCards(includeRefresh: Boolean) {
        fenviRixViewModel.getCreditCards(includeRefresh)
            .observe(viewLifecycleOwner) { resource ->
                if (resource.status == Status.SUCCESS) {
                    resource.data?.run {
                        fenviRixViewModel.setCreditCards(this)
                    }
                    updateItems(false)
                }
            }
    }

    /**
     * Changes only accounts whose balanceOrigin matches the given BalanceType. For example,
     * suppose two matching accounts, 1234 and 5678, and a list holding only 1234. Account 1234
     * gets that balance, 5678 gets hasBalanceError = true, and both stop loading. If several
     * balances share an account number, find takes the first.
     */
    private fun updateBalances(balanceDto: List<BalanceDto>, from: BalanceType) {
        fenviRixViewModel.getAccountsWithBalance().filter {
            it.balanceOrigin == from.fromAccountWithBalanceOrigin()
        }.forEach { accountWithBalance ->
            balanceDto.find { balance ->
                balance.accountNumber == accountWithBalance.account.accountNumber
            }.let { balanceMatch ->
                accountWithBalance.isLoading = false
                if (balanceMatch == null) {
                    accountWithBalance.hasBalanceError = true
                } else {
                    accountWithBalance.balance = balanceMatch
                }
            }
        }
    }

    /**
     * Must run before any observer can call updateItems, because this is where the listener fields
     * are assigned.
     */
    private fun setupListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }
        // Only adds a title. A title that is already expanded is left alone and causes no rebuild,
        // so this lambda never collapses an item.
        expandedItemToggle = { title: String ->
            if (!fenviRixViewModel.getExpandedItems().contains(title)) {
                fenviRixViewModel.getExpandedItems().add(title)
                updateItems(false)
            }
        }
        // The analytics event is logged before navigating.
        costsAndCalculationClickListener = {
            logAnalyticEvent(
                multilogger,
                LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
                LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
                StringLookup.a(2487),
                "open",
                mapOf("state" to "costs_and_calculation"),
            )
            findNavController()
                .navigate(R.id.action_fenviRixFragment_to_salaryInformationWebViewFragment)
        }

        externalLinkClickListener = {
            startActivity(
                Intent(
                    StringLookup.a(2478),
                    Uri.parse(getString(UiR.string.external_link_url))
                )
            )
        }

        talteZoAppClickListener = {
            startActivity(
                Intent(
                    StringLookup.a(2501),
                    Uri.parse(getString(UiR.string.nav_mitt_forbruk_url))
                )
            )
        }
    }

    /**
     * Accounts and credit accounts are emptied at once, so the list drops them until the reloads
     * deliver. Balances are not reloaded directly; they follow from loadAccounts once accounts
     * arrive. Every load passes true to request fresh data.
     */
    private fun refreshData() {
        talteZoViewModel.reload()
        fenviRixViewModel.apply {
            clearCache()
            setAccounts(ArrayList())
            setCreditAccounts(ArrayList())
        }
        talteZoViewModel.reload()
        loadLoanRegistrations(true)
        loadAccounts(true)
        loadExternalLoans(true)
        loadExternalProviderStatus(true)
        loadCreditCards(true)
    }

    /**
     * The adapter is set before any observer is attached, so the first setItemsList call has an
     * adapter to render into. All loads pass false here, meaning no forced refresh.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.setAdapter(fenviRixListController.getAdapter())
        loadBalances(false)
        loadLoanRegistrations(false)
        observeTalteZoInfo()
        loadAccounts(false)
        loadExternalLoans(false)
        loadExternalProviderStatus(false)
        loadCreditCards(false)
        observeLinkEvents()
    }

    /**
     * The dialog cannot be cancelled, so the only way to close it is OK, which runs the listener.
     * Because of errorDialogShown, at most one such dialog appears per fragment instance.
     */
    private fun showErrorDialog(
        title: Int,
        message: Int,
        listener: (() -> Boolean)?
    ) {
        if (!errorDialogShown) {
            AlertDialog.Builder(requireContext())
                .setTitle(getString(title))
                .setMessage(getString(message))
                .setPositiveButton(android.R.string.ok) { _, _ -> listener?.invoke() } // OK button
                .setCancelable(false)
                .create()
                .show()
        }
        errorDialogShown = true
    }

    /**
     * Rebuilds the whole list from the view model's current state on every call. The account click
     * factory is created anew each time.
     */
    private fun updateItems(refreshList: Boolean) {
        fenviRixListController.setItemsList(
            fenviRixViewModel.buildItems(
                createAccountClickListenerFactory(),
                talteZoAppClickListener,
                costsAndCalculationClickListener,
                externalLinkClickListener,
                expandedItemToggle,
                talteZoViewModel.getTalteZoInfo(),
                itemFactory,
                talteZoClickHandler,
                fenviRixClickHandler,
            )
        )
        if (refreshList) {
            // The scroll is delayed so the controller can apply the new list first. Pending
            // scrolls are cleared in onDestroyView.
            handler.postDelayed({ scrollToTop() }, 200L)
        }
    }

    private fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping pending callbacks keeps a delayed scrollToTop from reaching binding after the
        // view is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CoordinatorAppBarInflatingBinding.bind(view)
        // The controller must exist before setupRecyclerView reads its adapter and observers call
        // setItemsList.
        fenviRixListController = FenviRixListController()
        observeFenviRixState()
        setupToolbar(
            getString(UiR.string.loans_and_credits_title),
            UiR.drawable.ic_toolbar_navigation // an attr id is no drawable: setImageResource throws on UiR.attr.title_content_description
        )
        // Must run before setupRecyclerView. The observers attached there can call updateItems as
        // soon as they are registered, and updateItems reads the lateinit
        // talteZoAppClickListener, which would throw if it were not yet assigned.
        setupListeners()
        setupRecyclerView()
    }

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment.
     */
    private val handler: Handler = Handler()

    /**
     * Interface for handling clicks on bank accounts.
     */
    interface AccountClickListenerFactory {
        fun createClickListener(accountWithBalance: AccountWithBalance): View.OnClickListener?
    }
}
