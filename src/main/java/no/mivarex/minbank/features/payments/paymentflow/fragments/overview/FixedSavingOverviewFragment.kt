/*
 * Shows the summary screen for a fixed-saving (standing order) transfer inside the payment flow.
 * It renders the amount, the from and to accounts, the message, the start date and the stop date
 * as list rows built from the shared view model's UI state. The view model is scoped to the
 * payment-flow navigation graph, so changes made on the account and date screens opened from here
 * show up when this screen resumes. Those screens send their results back through fragment result
 * listeners. Each collected state rebuilds the rows, the continue button and the edit or delete
 * actions. Submission either edits a pending payment, creates a standing order or changes an
 * existing one, and one result handler shows feedback, refreshes dependent data and navigates
 * back.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments.overview

import android.os.Build
import android.os.Bundle
import android.transition.AutoTransition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.flow.screens.ResourceIds
import app.injection.paymentflow.FixedSavingOverviewFragmentArgs
import app.injection.paymentflow.FixedSavingOverviewHiltFragment
import app.money.toMoneyDto
import app.paymentflow.overview.AmountPaymentFlowOverviewItem
import app.paymentflow.overview.DatePaymentFlowOverviewItem
import app.paymentflow.overview.FromAccountPaymentFlowOverviewItem
import app.paymentflow.overview.MessagePaymentFlowOverviewItem
import app.paymentflow.overview.PaymentFlowOverviewItem
import app.paymentflow.overview.StopDatePaymentFlowOverviewItem
import app.paymentflow.overview.ToAccountPaymentFlowOverviewItem
import app.rating.PaymentRatingSnackbar
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import log.Logger
import navigation2.NavigationConfig
import status.Resource
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController
import no.mivarex.minbank.features.appwidget.WidgetUpdater
import no.mivarex.minbank.features.payments.paymentflow.viewmodel.PaymentFlowViewModel
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.dto.AccountValidationData
import no.mivarex.minbank.models.dto.DateType
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.PaymentDateData
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.toPaymentAccountRecipientDto
import no.mivarex.minbank.util.CustomSnackbar
import strings.StringLookup

class FixedSavingOverviewFragment : FixedSavingOverviewHiltFragment() {
    /**
     * Supplies the payment type, standing order, initial payment data, enter animation and
     * starting step read by the methods below.
     */
    private val args: FixedSavingOverviewFragmentArgs by navArgs()

    @Inject
    lateinit var paymentFlowListController: PaymentFlowListController

    /**
     * Accepts only FIXED_SAVING, and any other type throws. The delegate is declared locally and
     * read once, and because it is scoped to the payment-flow graph, every fragment in that graph
     * gets the same instance and state.
     */
    override fun providePaymentFlowViewModel(): PaymentFlowViewModel {
        when (args.paymentType) {
            PaymentType.FIXED_SAVING -> {
                // view model scoped to the payment flow navigation graph
                val viewModel: PaymentFlowViewModel by navGraphViewModels(ResourceIds.paymentFlowGraph) {
                    defaultViewModelProviderFactory
                }
                return viewModel
            }

            else -> throw IllegalArgumentException("Only transfers allowed here")
        }
    }

    /**
     * Decides from a snapshot of the current state. Edit-pending mode sends updates and requires a
     * non-null paymentId, otherwise requireNotNull throws. With an amount, the flow creates a
     * standing order when there is no agreementId and changes the existing one when there is. With
     * no amount and a pending to-account, the flow only updates the recipient and refreshes the
     * balance. Otherwise it creates a standing order.
     */
    override fun proceedToNextStep() {
        // submit the payment based on type
        val uiState = paymentFlowViewModel.uiStateFlow.value
        if (uiState.metadata.isEditPendingPaymentProcess) {
            pendingPaymentsViewModel.getPaymentFlowUpdates(
                requireNotNull(uiState.metadata.paymentId),
                uiState
            ).observe(this) { resource -> handlePaymentActionResult(resource) }
        } else {
            if (uiState.data.amount != null) {
                if (uiState.metadata.standingOrderDto?.agreementId == null) {
                    paymentFlowViewModel.getStandingOrderTransfer().observe(this) {
                        handleStatusResource(
                            it as Resource<*>,
                            uiState
                        )
                    }
                } else {
                    paymentFlowViewModel.getStandingOrderChange().observe(viewLifecycleOwner) {
                        handleStandingOrderEditResult(
                            it as Resource<*>
                        )
                    }
                }
            } else if (paymentFlowViewModel.isToAccountPending()) {
                val account = uiState.data.toAccount
                if (account != null) {
                    val accountDto = account.toPaymentAccountRecipientDto()
                    if (accountDto != null) {
                        paymentFlowViewModel.updateRecipient(accountDto)
                    }
                }
                fetchBalanceForFromAccount(true)
            } else {
                paymentFlowViewModel.getStandingOrderTransfer().observe(this) { handleStatusResource(it as Resource<*>, uiState) }
            }
        }
    }

    private fun handleStatusResource(resource: Resource<*>, uiState: PaymentFlowUIState) {
        // Loading indicators are hidden first so every status starts from a clean view, and
        // LOADING shows them again.
        binding.emptyView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.progressBar.hide()
        when (resource.status) {
            Status.ERROR -> {
                // A network failure goes back before showing the snackbar on the view. A server
                // failure is passed on with its error type, and any other failure shows the
                // generic payment-failed dialog.
                when (val errorCode = resource.failure) {
                    is Resource.TypeFailure.NetworkFailure -> {
                        navigateBack()
                        CustomSnackbar.createWithTitle(
                            requireView(), SlotConstants.networkErrorMessage, 1
                        ).showIcon(AttributeIdsF.errorSnackbarAction).show()
                    }

                    is Resource.TypeFailure.ServerFailure -> showServerError(errorCode.errorType)
                    else -> showPaymentFailedDialog()
                }
            }

            Status.LOADING -> {
                binding.emptyView.visibility = View.VISIBLE
                binding.progressBar.show()
            }

            Status.PARTIAL_SUCCESS,
            Status.SUCCESS -> {

                // Example: an amount of 500 with an existing agreementId gives the updated
                // message. The same order without an agreementId gives the created message. A
                // missing amount wins over both.
                val messageRes = when {
                    uiState.data.amount == null -> SlotConstants.savedWithoutAmountMessage
                    uiState.metadata.standingOrderDto?.agreementId != null -> SlotConstants.standingOrderUpdatedMessage
                    else -> SlotConstants.standingOrderCreatedMessage
                }
                CustomSnackbar.createWithTitle(
                    requireView(),
                    messageRes,
                    -1
                ).showIcon(AttributeIdsF.successSnackbarAction)
                    .addCallback(
                        PaymentRatingSnackbar(
                            sharedPref,
                            featureTogglingService,
                            applicationContextService,
                            findNavController(),
                            requireActivity()
                        ) as com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback<CustomSnackbar>
                    )
                    .show()
                val paymentDate = uiState.data.date
                // Pending payments are refreshed only for a date strictly after today. No date, or
                // a date of today or earlier, skips the refresh.
                if (paymentDate != null && paymentDate.isAfter(DateUtils.today().toLocalDate()))
                    pendingPaymentsViewModel.refreshRepository()
                WidgetUpdater.sendUpdateBroadcast(requireContext())
                // State is reset after the message is chosen. The uiState parameter is the
                // snapshot taken before submission, so the agreementId checks below still see the
                // values from before the reset.
                paymentFlowViewModel.resetState()
                // notify balance update
                notifyBalanceUpdated()

                // notify standing order add/update event
                val orderId = uiState.metadata.standingOrderDto?.agreementId
                // Uses the same agreementId test as the message choice, so the update message
                // always goes with the update result key.
                if (orderId != null) {
                    sendFragmentResult("STANDING_ORDER_UPDATE_KEY")
                } else {
                    sendFragmentResult("STANDING_ORDER_ADD_KEY")
                }
                navigateBack()
            }

            else -> Unit
        }
    }

    /**
     * On API 33 and above the typed getParcelable is used, and below it the untyped call with a
     * safe cast. A missing or mistyped value leaves the to-account unchanged.
     */
    private fun registerToAccountResultListener() {
        setFragmentResultListener(StringLookup.a(4606)) { requestKey: String, bundle: Bundle ->
            val toAccount: PaymentAccountDto? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("TO_ACCOUNT_BUNDLE", PaymentAccountDto::class.java)
            } else {
                bundle.getParcelable("TO_ACCOUNT_BUNDLE") as? PaymentAccountDto
            }
            if (toAccount != null) paymentFlowViewModel.setToAccount(toAccount)
        }
    }

    /**
     * Same pattern as the to-account listener. A missing or mistyped date payload is ignored, and
     * a valid one replaces the flow's date data.
     */
    private fun registerPaymentDateListener() {
        setFragmentResultListener("PAYMENT_DATE_REQUEST_KEY") { requestKey: String, bundle: Bundle ->
            val paymentDate: PaymentDateData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("PAYMENT_DATE_BUNDLE", PaymentDateData::class.java)
            } else {
                bundle.getParcelable("PAYMENT_DATE_BUNDLE") as? PaymentDateData
            }
            if (paymentDate != null) paymentFlowViewModel.setDateData(paymentDate)
        }
    }

    /**
     * Builds the date screen's input from the current state and the view model's date
     * restrictions. The type decides whether the start date or the stop date is edited.
     */
    private fun navigateToDate(type: DateType) {
        val uiState = paymentFlowViewModel.uiStateFlow.value
        val paymentDateData = PaymentDateData.fromPaymentState(uiState)

        val action = FixedSavingOverviewActions.toDate(
            PaymentType.FIXED_SAVING,
            type,
            paymentFlowViewModel.getDateRestrictions(),
            true,
            paymentDateData
        )
        findNavController().navigate(action)
    }

    /**
     * Only FROM_ACCOUNT and TO_ACCOUNT navigate. Null or any other step is logged and returns
     * early. Both routes pass validation data taken from the current payment data.
     */
    private fun navigateToStep(step: PaymentStep?) {
        val action: NavDirections = when (step) {
            PaymentStep.FROM_ACCOUNT -> {
                FixedSavingOverviewActions.toFromAccount(
                    PaymentType.FIXED_SAVING,
                    paymentFlowViewModel.uiStateFlow.value.data.let {
                        AccountValidationData.fromPaymentData(
                            it
                        )
                    }
                )
            }

            PaymentStep.TO_ACCOUNT -> {
                FixedSavingOverviewActions.toToAccount(
                    PaymentType.FIXED_SAVING,
                    paymentFlowViewModel.uiStateFlow.value.data.let {
                        AccountValidationData.fromPaymentData(
                            it
                        )
                    }
                )
            }

            else -> {
                Logger.d("Invalid Payment Step, staying on the Summary")
                return
            }
        }
        // Navigates through the activity's main nav host controller, not through this fragment's
        // own controller.
        Navigation.findNavController(
            requireActivity(),
            NavigationConfig.navHostFragment
        ).navigate(action)
    }

    private fun handleInitialArgs(initialArgs: FixedSavingOverviewFragmentArgs) {
        // Seeds state only once per shared view model. When the view is recreated, edits already
        // made are not overwritten by the initial arguments. The enter animation also runs only on
        // that first seeding.
        if (!paymentFlowViewModel.isStateInitialized()) {
            paymentFlowViewModel.setStateInitialized(true)
            paymentFlowViewModel.setPaymentStateWithConsent(
                paymentType = initialArgs.paymentType,
                standingOrder = initialArgs.standingOrder,
                paymentFlowUIState = initialArgs.initialPaymentData
            )
            args.animation?.let { setupEnterAnimation(it, args.revealAnimParams) }
        }
    }

    private fun updateListItems(uiState: PaymentFlowUIState) {
        // Rebuilt in full on every state emission, always in this order: amount, from-account,
        // to-account, optional message, start date, optional stop date. The callbacks capture the
        // uiState of this rebuild.
        val items = mutableListOf<PaymentFlowOverviewItem>()

        items += AmountPaymentFlowOverviewItem { amount -> amount as BigDecimal
            // Amounts are always converted with the NOK currency code.
            paymentFlowViewModel.setAmount(amount.toMoneyDto("NOK"))
            // Only in edit-pending mode are the button's visibility and enabled state refreshed at
            // once on each edit, using the same checks as updateActionButton's pending branch.
            if (uiState.metadata.isEditPendingPaymentProcess) {
                with(binding.buttonWrapper.continueButton) {
                    visibility = if (paymentFlowViewModel.canPerformPayment()) View.VISIBLE else View.GONE
                    isEnabled = paymentFlowViewModel.isPaymentValid()
                }
            }
        }

        items += FromAccountPaymentFlowOverviewItem(
            { navigateToStep(PaymentStep.FROM_ACCOUNT) },
            { fetchBalanceForFromAccount() },
            paymentRestrictionInfo()
        )

        items += ToAccountPaymentFlowOverviewItem(
	        { navigateToStep(PaymentStep.TO_ACCOUNT) },
	        { fetchBalanceForToAccount() }
        )

        // The message row is added only when the message is non-blank.
        if (hasReference(uiState)) {
            items += MessagePaymentFlowOverviewItem { message -> message as String
                paymentFlowViewModel.setMessage(message)
                if (uiState.metadata.isEditPendingPaymentProcess) {
                    with(binding.buttonWrapper.continueButton) {
                        visibility = if (paymentFlowViewModel.canPerformPayment()) View.VISIBLE else View.GONE
                        isEnabled = paymentFlowViewModel.isPaymentValid()
                    }
                }
                // Runs on every message change, so each edit is checked.
                showMoneyAnimationIfMatching(message)
            }
        }

        items += DatePaymentFlowOverviewItem(
            onClickListener = { navigateToDate(DateType.START_DATE) },
            setDateListener = { date ->
                paymentFlowViewModel.setDate(date)
            }
        )

        // The stop-date row appears only when recurrenceEnabled is exactly true, so null counts as
        // not recurring.
        if (isRecurring(uiState)) {
            items += StopDatePaymentFlowOverviewItem({
                navigateToDate(DateType.STOP_DATE)
            })

        }

        // Rows go through the view model's formatting together with the state before the list
        // controller gets them.
        paymentFlowListController.setData(paymentFlowViewModel.getFormattedPayments(uiState, items))
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Listeners are registered while the view is created, so they are in place when the
        // account and date screens deliver results on return.
        registerToAccountResultListener()
        registerPaymentDateListener()
        // The exit transition is cleared, while enter, reenter and return use AutoTransition.
        exitTransition = null
        enterTransition = AutoTransition()
        reenterTransition = AutoTransition()
        returnTransition = AutoTransition()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeding happens before collection starts, so the first collected state already contains
        // the initial arguments.
        handleInitialArgs(args)

        with(binding.recyclerView) {
            setController(paymentFlowListController)
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The keyboard hides only when scrolling down (dy > 0) and only once the
                    // fragment is ready.
                    if (isFragmentReady() && dy > 0) hideKeyboard()
                }
            })
        }

        // Collects only while RESUMED, pausing when the screen leaves the foreground and resuming
        // with the latest value. Each emission refreshes the rows, the button, the mode-specific
        // actions and the title.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentFlowViewModel.uiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { uiState ->
                    updateListItems(uiState)
                    updateActionButton(uiState)
                    handleStateUpdate(uiState)
                    binding.toolbarBinding.toolbar.title = getString(SlotConstants.overviewTitle)
                }
        }
        // Jumps to the requested step only on the first open, and clears the flag before
        // navigating. Example: with startPaymentStep TO_ACCOUNT, the first open goes to the
        // to-account screen, and going back keeps the user on the summary.
        if (args.startPaymentStep != PaymentStep.SUMMARY && paymentFlowViewModel.isFirstOpen()) {
            paymentFlowViewModel.setFlowAsOpened(false)
            navigateToStep(args.startPaymentStep)
        }
    }

    // Standing order mode handling
    private fun handleStateUpdate(uiState: PaymentFlowUIState) {
        // Resize mode is applied again on every emission so the keyboard resizes the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val transferTypeLabel = paymentTypeName().lowercase(Locale.getDefault())
        val paymentId = uiState.metadata.paymentId
        // Edit-pending mode takes precedence over standing-order editing. In neither mode the
        // delete button is left as it is.
        if (uiState.metadata.isEditPendingPaymentProcess) {
            setupPaymentActions(transferTypeLabel, paymentId, uiState)
        } else if (paymentFlowViewModel.isEditStandingOrderProcess()) {
            binding.buttonWrapper.deleteButton.isVisible = true
            setupDeleteStandingOrderButton()
        }
    }

    private fun updateActionButton(uiState: PaymentFlowUIState) {
        with(binding.buttonWrapper.continueButton) {
            // The recurring branch changes only the label and keeps the previous visibility and
            // enabled state. Example: recurrence on, not editing, after a pending-mode emission
            // hid the button, the button stays hidden with the recurring label.
            when {
                uiState.metadata.isEditPendingPaymentProcess -> {
                    setText(getString(SlotConstants.standingOrderButtonLabel))
                    visibility = if (paymentFlowViewModel.canPerformPayment()) View.VISIBLE else View.GONE
                    isEnabled = paymentFlowViewModel.isPaymentValid()
                }

                uiState.data.recurrenceEnabled == true -> setText(getString(SlotConstants.recurringButtonLabel))

                else -> {
                    setText(getString(SlotConstants.confirmButtonLabel))
                    visibility = View.VISIBLE
                    isEnabled = true
                }
            }
        }
    }

    /**
     * Treats null as not recurring, and this same check decides whether the stop-date row appears.
     */
    private fun isRecurring(uiState: PaymentFlowUIState): Boolean = uiState.data.recurrenceEnabled == true

    /**
     * Returns false for a null, empty or whitespace-only message, which hides the message row.
     */
    private fun hasReference(uiState: PaymentFlowUIState): Boolean = uiState.data.message.isNullOrBlank().not()

}
