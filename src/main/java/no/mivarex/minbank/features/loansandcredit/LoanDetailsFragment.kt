package no.mivarex.minbank.features.loansandcredit

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.card.epoxy.BalanceSummary
import app.card.epoxy.SimpleText
import com.google.android.material.floatingactionbutton.FloatingActionButton
import ciam.login.SamlWebLauncher
import ui.binding.ToolbarSectionBinding
import errors.formatError
import app.fabmenu.FabAction
import fabmenu.FabMenu
import featureflags.LoanActionsToggle
import featureflags.LoanDownpaymentToggle
import featureflags.LoanDrawdownToggle
import app.store.ItemStateStore
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.core.epoxy.controller.LoanDetailsListController
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.LoanAccountConditionsDto
import no.mivarex.minbank.models.dto.LoanType
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.toAccountWithBalance
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import app.constants2.AttributeIds
import resources.StringKeys
import app.ui.RevealAnimations
import app.flow.screens.LayoutIds
import app.bravarex.BravaRexHider

/**
 * Fragment for the loan details screen.
 *
 * Displays detailed information about a specific loan and, when available,
 * offers downpayment and Rammelån actions through a floating action button menu.
 *
 * - [LoanDetailsListController]: Handles the UI list rendering using Epoxy
 */
class LoanDetailsFragment : LoanDetailsBaseFragment(LayoutIds.LoanDetailsFragment) {

    /** Controller that manages the list of loan detail items */
    private val listController: LoanDetailsListController = LoanDetailsListController()

    /** ViewBinding for the fragment's UI elements */
    private var _binding: ToolbarSectionBinding? = null

    /**
     * Valid only between onViewCreated and onDestroyView. Reading it outside that window makes the
     * !! throw.
     */
    private val binding: ToolbarSectionBinding
        get() = _binding!!

    /**
     * ViewModel that manages the data and business logic for this screen.
     */
    private val viewModel: LoanDetailsViewModel by viewModels()

    /** Navigation arguments passed to this fragment */
    private val args by navArgs<LoanDetailsFragmentArgs>()

    /**
     * Helper for opening URIs in custom tabs.
     */
    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    /**
     * Service for checking if certain features are enabled/disabled.
     * Used to control the loan actions, downpayment and Rammelån features.
     */
    @Inject
    lateinit var featureTogglingService: ItemStateStore

    /**
     * Cleans up the binding when the view is destroyed to prevent memory leaks.
     */
    override fun onDestroyView() {
        // The binding is cleared after the superclass call, so it is null from here until the next
        // onViewCreated.
        super.onDestroyView()
        _binding = null
    }

    /**
     * Called after the view has been created.
     * Sets up the toolbar, RecyclerView and event collection, and observes loan details.
     *
     * @param view The View returned by [onCreateView]
     * @param savedInstanceState Bundle containing the fragment's previously saved state
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before anything below touches binding.
        _binding = ToolbarSectionBinding.bind(view)

        // Configure toolbar with title and back button
        setToolbarTitle(getString(StringKeys.LOANDETAILSSCREEN_GENERAL_126), AttributeIds.ic_pil_back)
        binding.headerSection.headerInclude.iconButton1.visibility = android.view.View.VISIBLE
        
        // Configure the toolbar action button
        binding.headerSection.headerInclude.iconButton1.setOnClickListener { onCloseClicked(it) }
        
        // Configure RecyclerView for displaying loan details
        binding.headerSection.recycler.itemAnimator = null
        // The list shows whatever the controller's adapter holds. Each setData call below replaces
        // the whole content.
        binding.headerSection.recycler.adapter = listController.adapter

        // Collect UI events from ViewModel
        lifecycleScope.launch {
            // Events are collected only while the view is RESUMED. Collection is cancelled on
            // pause and restarted on resume. collectLatest cancels the handling of an earlier
            // event when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.events.collectLatest { event ->
                    when (event) {
                        // Show popup dialogs when requested by ViewModel
                        is LoanDetailsViewModel.UiEvent.ShowPopup -> {
                            PopUpPresenter.showInFragment(
                                this@LoanDetailsFragment,
                                event.popup,
                                DialogConfig(),
                            )
                        }
                        // Open URIs in custom tabs when requested by ViewModel
                        is LoanDetailsViewModel.UiEvent.OpenUri -> {
                            customTabActivityHelper.launchCustomTab(event.uri)
                        }
                    }
                }
            }
        }

        // Start observing loan details if we have arguments
        arguments?.let { observeLoanDetails(LoanDetailsFragmentArgs.fromBundle(it).loanAccountNumber) }
    }

    /**
     * Observes loan details for the specified account.
     * 
     * This method subscribes to the ViewModel's LiveData for the specific loan account
     * and updates the UI when the data changes. It handles different states:
     * - Success or partial success: Displays account details and sets up additional data subscription,
     *   or shows an error message if the loan conditions are missing
     * - Loading: Shows a loading state
     * - Error: Shows an error message
     *
     * @param accountNumber The account number of the loan to display
     */
    private fun observeLoanDetails(accountNumber: String) {
        // The observer is bound to viewLifecycleOwner, so it is dropped with the view and
        // registered again on the next onViewCreated.
        viewModel.observeAccountDetails(accountNumber).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // PARTIAL_SUCCESS renders the same as SUCCESS. The only requirement is that loan
                // conditions are present.
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    // Loan conditions are needed both to build the cards and to decide which
                    // actions are offered. Without them the list falls back to the same error text
                    // as ERROR.
                    if (resource.data?.loanAccountConditions != null) {
                        // We have valid loan data
                        val cards = viewModel.buildCards(resource.data!!)
                        listController.setData(cards)
                        // Every emission that carries conditions starts another account
                        // observation, tied to the view lifecycle.
                        subscribeLoanData(accountNumber, resource.data!!.loanAccountConditions!!)
                    } else {
                        // Data is missing or doesn't contain loan conditions
                        val errorMessage = getString(StringKeys.LOANDETAILSSCREEN_ERROR_GENERAL_16) +
                                formatError(resource, context)
                        listController.setData(listOf(SimpleText(errorMessage)))
                    }
                }
                // While loading, the list holds a single BalanceSummary with no values and
                // explicitZeroBalance set to true.
                Status.LOADING -> {
                    // Show loading state
                    listController.setData(listOf(BalanceSummary(null, null, explicitZeroBalance = true)))
                }
                // The error text is the general message followed by the formatted details of the
                // resource.
                Status.ERROR -> {
                    // Show error message
                    val errorMessage = getString(StringKeys.LOANDETAILSSCREEN_ERROR_GENERAL_16) +
                            formatError(resource, context)
                    listController.setData(listOf(SimpleText(errorMessage)))
                }
                else -> Unit
            }
        }
    }

    /**
     * Subscribes to additional loan data to determine which action buttons to show.
     * 
     * This method checks if the loan has certain conditions that enable additional actions:
     * - Downpayment option for eligible loans
     * - "Rammelån" option for eligible loans
     * 
     * If any actions are available, it configures and shows the floating action button menu.
     *
     * @param accountNumber The account number of the loan
     * @param loanConditions The loan conditions and terms
     */
    private fun subscribeLoanData(accountNumber: String, loanConditions: LoanAccountConditionsDto) {
        // Check if loan actions are enabled
        if (featureTogglingService.load(LoanActionsToggle) as Boolean) {
            // This runs on every account emission and rebuilds the action list from scratch. A
            // null account yields no actions, so no menu is shown.
            viewModel.observeAccount(accountNumber).observe(viewLifecycleOwner) { account ->
                val actions = mutableListOf<FabAction>()

                // Check if downpayment is available and add option if it is
                val maxDownpayUntilDate = loanConditions.maxDownpayUntilDate
                // Downpayment needs both a deadline in the loan conditions and canDownpay on the
                // account. LoanDownpaymentToggle does not decide whether the item appears. It only
                // feeds the item's enabled state.
                if (maxDownpayUntilDate != null && account?.canDownpay == true) {
                    actions.add(buildDownpayItem(account, loanConditions, maxDownpayUntilDate))
                }

                // Check if Rammelån feature is enabled and available
                if (featureTogglingService.load(LoanDrawdownToggle) as Boolean) {
                    // Drawdown needs LoanDrawdownToggle, canDrawdown on the account and a RAMMELAN
                    // loan type. The toggle is read again later for the item's enabled state.
                    if (account?.canDrawdown == true &&
                        loanConditions.loanType == LoanType.RAMMELAN) {
                        actions.add(buildRammelanItem(account))
                    }
                }

                // Show FAB menu if we have any actions
                if (actions.isNotEmpty()) {
                    // The menu and main FAB are shown only when at least one action exists.
                    // Otherwise they are left untouched.
                    FabMenu.show(
                        screen = this,
                        menuAction = FabAction(
                            title = getString(StringKeys.LOANDETAILSSCREEN_GENERAL_68),
                            icon = ContextCompat.getDrawable(
                                requireContext(),
                                AttributeIds.round_loan_36px
                            ),
                        ),
                        actions = actions,
                    )
                    binding.bodySection.extendedFab.show()
                    binding.headerSection.recycler.addOnScrollListener(
                        BravaRexHider(
                            binding.bodySection.extendedFab.id
                        )
                    )
                }
            }
        }
    }

    /**
     * Creates a FAB action for making a downpayment on the loan.
     *
     * @param account The loan account that would receive the downpayment
     * @param loanConditions The loan conditions and terms
     * @param maxDownpayUntilDate The latest date by which downpayment can be made
     * @return A FAB action for downpayment
     */
    private fun buildDownpayItem(
        account: AccountDto,
        loanConditions: LoanAccountConditionsDto,
        maxDownpayUntilDate: LocalDate,
    ): FabAction = FabAction(
        title = getString(StringKeys.LOANDETAILSSCREEN_GENERAL_12),
        icon = ContextCompat.getDrawable(
            requireContext(),
            AttributeIds.round_downpayment_24px
        ),
        clickListener = {
            // Check if we have enough time to use direct payment or need to show confirmation dialog
            if (maxDownpayUntilDate.minusDays(3).isAfter(LocalDate.now())) {
                // The flow starts directly only when today is strictly before the deadline minus
                // three days. Example: with the deadline on day 20 the cutoff is day 17. On day 16
                // the flow starts at once, and on day 17 or later the dialog is shown instead. A
                // null selected account gives a null sender.
                startPaymentFlow(
                    sendingAccount = viewModel.selectedAccount?.toAccountWithBalance(),
                    receivingAccount = account.toAccountWithBalance(),
                    downpayLoanFab = binding.bodySection.fabFirst,
                )
            } else {
                // Inside the last three days, or past the deadline, the user confirms through a
                // dialog first. For loan types without a dialog branch the tap does nothing.
                showDownpayDialog(
                    loanConditions = loanConditions,
                    account = account.toAccountWithBalance(),
                    downpayLoanFab = binding.bodySection.fabFirst,
                )
            }
        },
        isEnabled = { featureTogglingService.load(LoanDownpaymentToggle) as Boolean },
    )

    /**
     * Creates a FAB action for "Rammelån".
     *
     * @param account The account from which the money would be transfered
     * @return A FAB action for "Rammelån"
     */
    private fun buildRammelanItem(account: AccountDto): FabAction = FabAction(
        title = getString(StringKeys.LOANDETAILSSCREEN_GENERAL_18),
        icon = ContextCompat.getDrawable(
            requireContext(),
            AttributeIds.round_loan_2_24px
        ),
        clickListener = {
            startPaymentFlow(
                sendingAccount = account.toAccountWithBalance(),
                receivingAccount = null,
                downpayLoanFab = binding.bodySection.fabSecond,
            )
        },
        isEnabled = { featureTogglingService.load(LoanDrawdownToggle) as Boolean },
    )

    /**
     * Navigates onward with the loan account number when the toolbar action button is clicked.
     *
     * @param view The view that was clicked
     */
    private fun onCloseClicked(view: android.view.View) {
        // navArgs reads the fragment arguments, so navigation is skipped when there are none.
        if (arguments != null) {
            findNavController().navigate(
                ActionLoanDetailsToLoanConditionsFragmentDirections.actionLoanDetailsToLoanConditionsFragment(
                    args.loanAccountNumber
                )
            )
        }
    }

    /**
     * Starts the payment flow with the specified parameters.
     *
     * @param sendingAccount The account from which money will be sent
     * @param receivingAccount The account to which money will be sent
     * @param downpayLoanFab The FAB that triggered the payment flow (for animation)
     * @param paymentType The payment type of the payment flow's UI state
     */
    fun startPaymentFlow(
        sendingAccount: AccountWithBalance?,
        receivingAccount: AccountWithBalance?,
        downpayLoanFab: FloatingActionButton,
        paymentType: PaymentType = PaymentType.TRANSFER,
    ) {
        // The sender and recipient are wrapped in factories. The data state builds them from these
        // values, and either may be null. The drawdown action passes a null recipient.
        val navController = findNavController()

        // Prepare the UI state for the payment flow
        val uiState = PaymentFlowUIState(
            paymentType,
            PaymentFlowUIState.DataState.create(
                fromAccountFactory = { fromAccountWithBalance(sendingAccount) },
                toAccountFactory = { fromAccountWithBalance(receivingAccount) }
            ),
        )

        // Create reveal animation params for the payment flow
        val revealParams = with(RevealAnimations) { downpayLoanFab.createRevealParams(requireView()) }

        // Navigate to the payment flow
        navController.navigate(
            MinbankNavDirections.invoiceFlowNavGraph(
                PaymentType.TRANSFER,
                "circularReveal",
                revealParams,
                initialPaymentData = uiState,
            )
        )
    }

    /**
     * Shows a confirmation dialog for downpayment.
     * Different message templates are shown based on the loan type.
     *
     * @param loanConditions The loan conditions and terms
     * @param account The loan account that would receive the downpayment
     * @param downpayLoanFab The FAB that triggered this dialog
     */
    private fun showDownpayDialog(
        loanConditions: LoanAccountConditionsDto,
        account: AccountWithBalance,
        downpayLoanFab: FloatingActionButton,
    ) {
        // Only MELLOMFINANSIERING, BOLIGLAN, FASTRENTELAN and RAMMELAN get a confirmation dialog.
        // Every dialog shares the same title and positive button. Only FASTRENTELAN uses its own
        // message.
        when (loanConditions.loanType) {
            LoanType.MELLOMFINANSIERING, LoanType.BOLIGLAN -> {
                // Standard downpayment dialog
                AlertDialog.Builder(activity)
                    .setTitle(StringKeys.LOANDETAILSSCREEN_GENERAL_12)
                    .setMessage(StringKeys.LOANDETAILSSCREEN_GENERAL_53)
                    .setPositiveButton(StringKeys.LOANDETAILSSCREEN_GENERAL_117) { _, _ ->
                        onDownpayConfirmed(account, downpayLoanFab)
                    }
                    .create()
                    .show()
            }
            // Same title and button as the standard dialog. Only the message and the confirmation
            // handler differ.
            LoanType.FASTRENTELAN -> {
                // Special dialog for fixed rate loans with different wording
                AlertDialog.Builder(activity)
                    .setTitle(StringKeys.LOANDETAILSSCREEN_GENERAL_12)
                    .setMessage(StringKeys.LOANDETAILSSCREEN_GENERAL_14)
                    .setPositiveButton(StringKeys.LOANDETAILSSCREEN_GENERAL_117) { _, _ ->
                        onFastRentConfirmed(account, downpayLoanFab)
                    }
                    .create()
                    .show()
            }
            // Uses the standard downpayment message but routes confirmation through its own
            // handler.
            LoanType.RAMMELAN -> {
                // Dialog for Rammelån loans
                AlertDialog.Builder(activity)
                    .setTitle(StringKeys.LOANDETAILSSCREEN_GENERAL_12)
                    .setMessage(StringKeys.LOANDETAILSSCREEN_GENERAL_53)
                    .setPositiveButton(StringKeys.LOANDETAILSSCREEN_GENERAL_117) { _, _ ->
                        onRammelanConfirmed(account, downpayLoanFab)
                    }
                    .create()
                    .show()
            }
            else -> {
                // No dialog for other loan types
            }
        }
    }

    /**
     * Handles confirmation of downpayment for standard loans.
     * Starts the payment flow from the selected account.
     *
     * @param account The loan account that would receive the downpayment
     * @param downpayLoanFab The FAB that triggered this dialog
     */
    private fun onDownpayConfirmed(
        account: AccountWithBalance,
        downpayLoanFab: FloatingActionButton,
    ) {
        // The selected account is the sender and the loan account is the recipient. A null
        // selection passes a null sender.
        startPaymentFlow(
            sendingAccount = viewModel.selectedAccount?.toAccountWithBalance(),
            receivingAccount = account,
            downpayLoanFab = downpayLoanFab,
        )
    }

    /**
     * Handles confirmation of downpayment for fixed rate loans.
     * Starts the payment flow from the selected account.
     *
     * @param account The loan account that would receive the downpayment
     * @param downpayLoanFab The FAB that triggered this dialog
     */
    private fun onFastRentConfirmed(
        account: AccountWithBalance,
        downpayLoanFab: FloatingActionButton,
    ) {
        // Starts the same flow as onDownpayConfirmed, with the selected account sending to the
        // loan account.
        startPaymentFlow(
            sendingAccount = viewModel.selectedAccount?.toAccountWithBalance(),
            receivingAccount = account,
            downpayLoanFab = downpayLoanFab,
        )
    }

    /**
     * Handles confirmation of downpayment for Rammelån loans.
     * Starts the payment flow from the selected account.
     *
     * @param account The loan account that would receive the downpayment
     * @param downpayLoanFab The FAB that triggered this dialog
     */
    private fun onRammelanConfirmed(
        account: AccountWithBalance,
        downpayLoanFab: FloatingActionButton,
    ) {
        // Starts the same flow as onDownpayConfirmed. The loan account is the recipient here,
        // unlike the drawdown action, where it is the sender.
        startPaymentFlow(
            sendingAccount = viewModel.selectedAccount?.toAccountWithBalance(),
            receivingAccount = account,
            downpayLoanFab = downpayLoanFab,
        )
    }
}
