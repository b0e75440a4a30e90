/*
 * Shows the summary step of a transfer between the user's own accounts, or to a recipient, and
 * sends it from there. Arguments from navigation seed a view model scoped to the transfer
 * navigation graph, so it outlives this view. Pickers for accounts and dates are separate
 * destinations that report back through fragment results, which update that view model. Each state
 * the view model emits rebuilds the list of overview rows, the submit button and the toolbar
 * title. Submitting chooses a send call from the current state, and the result drives progress
 * bars, snackbars, refreshes and closing the flow.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments.overview

import android.os.Build
import android.os.Bundle
import android.transition.AutoTransition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.BaseTransientBottomBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import log.Logger
import app.money.toMoneyDto
import status.Resource
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController
import no.mivarex.minbank.features.appwidget.WidgetUpdater
import no.mivarex.minbank.features.payments.paymentflow.viewmodel.PaymentFlowViewModel
import no.mivarex.minbank.features.payments.pendingpayment.PendingPaymentsViewModel
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.dto.AccountValidationData
import no.mivarex.minbank.models.dto.DateType
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.PaymentDateData
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.toPaymentAccountRecipientDto
import no.mivarex.minbank.util.CustomSnackbar
import app.paymentflow.overview.AmountPaymentFlowOverviewItem
import app.paymentflow.overview.DatePaymentFlowOverviewItem
import app.paymentflow.overview.FromAccountPaymentFlowOverviewItem
import app.paymentflow.overview.MessagePaymentFlowOverviewItem
import app.paymentflow.overview.StopDatePaymentFlowOverviewItem
import app.paymentflow.overview.ToAccountPaymentFlowOverviewItem
import app.rating.PaymentRatingSnackbar
import app.injection.paymentflow.TransferOverviewFragmentArgs
import app.injection.paymentflow.TransferOverviewHiltFragment
import strings.StringLookup
import java.util.Locale
import javax.inject.Inject
import no.mivarex.minbank.R as DesignR
import no.mivarex.minbank.R as NavHostR
import no.mivarex.minbank.R as TransferR

@AndroidEntryPoint
class TransferOverviewFragment : TransferOverviewHiltFragment() {

    private val navArgs: TransferOverviewFragmentArgs by navArgs()

    @Inject
    lateinit var paymentFlowListController: PaymentFlowListController

    /**
     * The view model is scoped to transfer_nav_graph, so the pickers and this fragment share one
     * instance for as long as that graph is on the back stack. Any payment type other than
     * TRANSFER throws here, so this screen must only be reached with transfer arguments.
     */
    override fun providePaymentFlowViewModel(): PaymentFlowViewModel {
        return when (navArgs.paymentType) {
            PaymentType.TRANSFER -> {
                val transferViewModel: PaymentFlowViewModel by navGraphViewModels(TransferR.id.transfer_nav_graph) {
                    defaultViewModelProviderFactory
                }
                transferViewModel
            }

            else -> throw IllegalArgumentException("Only transfers allowed here")
        }
    }

    private fun registerToAccountListener() {
        // The picker result arrives as a parcelable under "TO_ACCOUNT_BUNDLE". API 33 and later
        // use the typed getParcelable, and older versions use the deprecated overload with a safe
        // cast. A missing value, or one of another type, gives null and leaves the view model
        // untouched.
        setFragmentResultListener(StringLookup.a(12946)) { requestKey, bundle ->
            val selectedToAccount: PaymentAccountDto? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "TO_ACCOUNT_BUNDLE",
                        PaymentAccountDto::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("TO_ACCOUNT_BUNDLE") as? PaymentAccountDto
                }
            selectedToAccount?.let {
                viewModel.setToAccount(it)
            }
        }
    }

    private fun openDatePicker(type: DateType) {
        // The date screen gets a snapshot of the current state through
        // PaymentDateData.fromPaymentState, so it opens on the dates already chosen. Recurring
        // payments are always allowed from this screen.
        findNavController().navigate(
            TransferOverviewFragmentDirections.toDateDestination(
                paymentType = PaymentType.TRANSFER,
                dateType = type,
                isInstantPaymentEnabled = viewModel.getDateRestrictions(),
                isRecurringPaymentsEnabled = true,
                dateData = PaymentDateData.fromPaymentState(viewModel.uiStateFlow.value)
            )
        )
    }

    private fun navigateToAccountPicker(step: PaymentStep?) {
        // This uses the activity's main nav host rather than this fragment's own controller. Only
        // FROM_ACCOUNT and TO_ACCOUNT navigate; SUMMARY, any other step or null only logs and
        // stays on this screen.
        when (step) {
            PaymentStep.FROM_ACCOUNT -> Navigation.findNavController(requireActivity(), NavHostR.id.nav_host_fragment)
                .navigate(
                    TransferOverviewFragmentDirections.toFromAccountDestination(
                        PaymentType.TRANSFER,
                        AccountValidationData.fromPaymentData(viewModel.uiStateFlow.value.data)
                    )
                )

            PaymentStep.TO_ACCOUNT -> Navigation.findNavController(requireActivity(), NavHostR.id.nav_host_fragment)
                .navigate(
                    TransferOverviewFragmentDirections.toToAccountDestination(
                        PaymentType.TRANSFER,
                        AccountValidationData.fromPaymentData(viewModel.uiStateFlow.value.data)
                    )
                )

            else -> Logger.d("Invalid Payment Step, staying on the Summary")
        }
    }

    private fun handleStatusResult(resource: Resource<*>, state: PaymentFlowUIState) {
        // Both progress indicators are hidden first, so only LOADING turns them back on, and any
        // other status leaves them hidden.
        with(binding) {
            progressBar.visibility = View.GONE
            pbSending.visibility = View.GONE
            pbSending.hide()
            when (resource.status) {
                Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                    pbSending.show()
                }

                Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                    // The branches are checked in order. For example, a transfer to a credit card
                    // account with no recipient gets FONDSOVERFORT_LAN, not FONDSOVERFORT, because
                    // the first branch matches first. A recipient with an id gets
                    // BEGUNSTIGET_OPPDATERT, and one without an id gets BEGUNSTIGET.
                    val messageResId = when {
                        (isToCreditCardAccount(state) || requireHasLoanAccount(state)) -> DesignR.string.FONDSOVERFORT_LAN
                        state.data.recipient == null -> DesignR.string.FONDSOVERFORT
                        state.data.recipient?.recipientId != null -> DesignR.string.BEGUNSTIGET_OPPDATERT
                        else -> DesignR.string.BEGUNSTIGET
                    }

                    CustomSnackbar.createWithTitle(
                        requireView(), messageResId, BaseTransientBottomBar.LENGTH_SHORT
                    ).setIcon(DesignR.attr.B_UKJENT_SVAR_BODY)
                        .addCallback(
                            PaymentRatingSnackbar(
                                sharedPref,
                                featureTogglingService,
                                applicationContextService,
                                findNavController(),
                                requireActivity()
                            ) as BaseTransientBottomBar.BaseCallback<CustomSnackbar>
                        ).show()

                    // A missing date counts as not in the future. Only a date after today
                    // refreshes the pending payments list, since an immediate transfer does not
                    // add a pending entry.
                    val isFutureDate = state.data.date?.isAfter(DateUtils.today().toLocalDate()) ?: false
                    if (isFutureDate) {
                        pendingPaymentsViewModel.refresh()
                    }
                    WidgetUpdater.sendUpdateBroadcast(requireContext())
                    // state is the snapshot passed in, so the recipient checks below still see the
                    // submitted data after the view model has been reset.
                    viewModel.resetState()
                    notifyBalanceUpdated()
                    // Tells the caller whether an existing recipient was updated or a new one
                    // added, then closes the flow.
                    if (state.data.recipient?.recipientId != null) {
                        sendFragmentResult("STANDING_ORDER_UPDATE_KEY")
                    } else {
                        sendFragmentResult("STANDING_ORDER_ADD_KEY")
                    }

                    closePaymentFlow()
                }

                Status.ERROR -> {
                    when (val error = resource.failure) {
                        is Resource.TypeFailure.NetworkFailure -> {
                            // On a network failure the flow is closed before the snackbar is
                            // shown. The snackbar is still built on requireView().
                            closePaymentFlow()
                            CustomSnackbar.createWithTitle(
                                requireView(), DesignR.string.BEGUNSTIGET_VURDERING_HAR_DET_OPPSTATT_EN_FEIL, 1
                            ).setIcon(DesignR.attr.INTET_SVAR_BODY).show()
                        }

                        is Resource.TypeFailure.ServerFailure -> {
                            showServerError(error.errorType)
                        }

                        is Resource.TypeFailure.ErrorFailure -> {
                            handleFailureMessage(resource.message)
                        }

                        else -> {
                            showGenericErrorSnackbar()
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    private fun initialize(args: TransferOverviewFragmentArgs) {
        // The shared view model survives this view being rebuilt, for example after returning from
        // a picker. The guard stops the navigation arguments from overwriting edits the user has
        // already made.
        if (viewModel.isStateInitialized()) return

        viewModel.setStateInitialized(true)
        viewModel.setPaymentStateWithConsent(
            paymentType = args.paymentType,
            pendingPayment = args.pendingPayment,
            standingOrder = args.standingOrder,
            paymentFlowUIState = args.initialPaymentData
        )

        // Payment intent data is processed only when a source was passed in, and only together
        // with the first initialization.
        val source = navArgs.source

        if (source != null) {
            handlePaymentIntentData(source, navArgs.uri)
        }
    }

    private fun buildItems(state: PaymentFlowUIState) {
        // Rows are added in a fixed order: amount, from account, to account, an optional message,
        // start date, and a stop date for recurring payments. For example, a recurring transfer
        // where the to-account has an account number gives six rows.
        val items = mutableListOf<app.paymentflow.overview.PaymentFlowOverviewItem>(
            AmountPaymentFlowOverviewItem {
                // The amount view hands back an untyped value, which is cast to BigDecimal and
                // stored as money in "NOK".
                viewModel.setAmount((it as java.math.BigDecimal).toMoneyDto("NOK"))

                // While a pending payment is being edited, the button is updated right away on
                // each amount change, without waiting for the next state emission.
                if (state.metadata.isEditPendingPaymentProcess) {
                    binding.buttonWrapper.continueButton.apply {
                        visibility = if (viewModel.canPerformPayment()) View.VISIBLE else View.GONE
                        isEnabled = viewModel.isPaymentValid()
                    }
                }
            },
            FromAccountPaymentFlowOverviewItem(
                { navigateToAccountPicker(PaymentStep.FROM_ACCOUNT) },
                { fetchBalanceForFromAccount() },
                paymentRestrictionInfo()
            ),
            ToAccountPaymentFlowOverviewItem(
                { navigateToAccountPicker(PaymentStep.TO_ACCOUNT) },
                { fetchBalanceForToAccount() }
            )
        )

        // shouldShowWarning is true when the to-account has a non-blank account number, or when
        // the from-account is not a credit card transfer source. Only then is the message row
        // added.
        if (shouldShowWarning(state)) {
            items.add(
                MessagePaymentFlowOverviewItem {
                    viewModel.setMessage(it as String)
                    if (state.metadata.isEditPendingPaymentProcess) {
                        binding.buttonWrapper.continueButton.apply {
                            visibility = if (viewModel.canPerformPayment()) View.VISIBLE else View.GONE
                            isEnabled = viewModel.isPaymentValid()
                        }
                    }
                    handleMessageWarning(it)
                }
            )
        }

        items.add(
            DatePaymentFlowOverviewItem(
                { openDatePicker(DateType.START_DATE) },
                { viewModel.setDate(it) }
            )
        )

        if (isRecurring(state)) {
            items.add(
                StopDatePaymentFlowOverviewItem {
                    openDatePicker(DateType.STOP_DATE)
                }
            )
        }

        // The view model formats the rows against the state before the Epoxy controller renders
        // them. The controller therefore gets a fresh list on every emission.
        paymentFlowListController.setData(viewModel.getFormattedPayments(state, items))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on each view creation. The guard inside initialize makes only the first one
        // take effect.
        initialize(navArgs)

        binding.recyclerView.apply {
            setController(paymentFlowListController)

            layoutManager = LinearLayoutManager(context)
            // Scrolling the list down hides an open keyboard. Upward scrolls and scrolls with the
            // keyboard closed do nothing.
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        if (isKeyboardVisible() && dy > 0) {
                            hideKeyboard()
                        }
                    }
                },
            )
        }

        // The flow is collected only while the view is at least RESUMED, and collection restarts
        // on each resume. Each emission redraws the rows, the button, the input mode and the
        // title.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { state ->
                    buildItems(state)
                    updateSubmitButton(state)
                    applySoftInputMode(state)
                    binding.newPaymentAppBar.collapsingToolbarLayout.title =
                        if (state.data.recipient != null) {
                            getString(DesignR.string.title_transfer_to_recipient)
                        } else {
                            getString(DesignR.string.title_transfer)
                        }
                }
        }

        // When the flow was started at an account step, the first open jumps straight to that
        // picker. The view model is updated before navigating, and the jump happens only while
        // isFirstOpen() is true.
        if (navArgs.startPaymentStep != PaymentStep.SUMMARY && viewModel.isFirstOpen()) {
            viewModel.setFlowAsOpened(false)
            navigateToAccountPicker(navArgs.startPaymentStep)
        }
    }

    /**
     * Sends the payment with the call that fits the flow:
     * - **Recurring payments** -> [PendingPaymentsViewModel.updatePendingPayment]
     * - **Recipient without id** -> [PaymentFlowViewModel.transferToNewRecipient]
     * - **Recipient with id** -> [PaymentFlowViewModel.transferToExistingRecipient]
     * - **New recipient flow** -> stores the to-account as recipient instead of paying
     * - **Otherwise** -> [PaymentFlowViewModel.transfer]
     */
    override fun proceedToNextStep() {
        // One state snapshot is read here and used both to pick the branch and, later, to handle
        // the result.
        val state = viewModel.uiStateFlow.value

        when {
            // Editing a pending payment is checked first, so it applies even when a recipient is
            // set. paymentId must be non-null in that case, or requireNotNull throws.
            state.metadata.isEditPendingPaymentProcess -> {
                pendingPaymentsViewModel.updatePendingPayment(
                    requireNotNull(state.metadata.paymentId),
                    state
                ).observe(this) { resource ->
                    handlePaymentActionResult(resource)
                }
            }

            state.data.recipient != null -> {
                // A recipient without an id is sent through handleStatusResult. A recipient with
                // an id is observed on viewLifecycleOwner instead and goes to
                // handleRecipientPaymentResult.
                when (state.data.recipient.recipientId) {
                    null -> {
                        viewModel.transferToNewRecipient().observe(this) { resource ->
                            handleStatusResult(resource, state)
                        }
                    }

                    else -> {
                        viewModel.transferToExistingRecipient().observe(viewLifecycleOwner) { resource ->
                            handleRecipientPaymentResult(resource)
                        }
                    }
                }
            }

            // In the new-recipient flow nothing is sent here. The to-account becomes the recipient
            // only when it converts to a non-null recipient, and the recipient details open either
            // way.
            viewModel.isNewRecipientFlow() -> {
                val accountDto = state.data.toAccount
                accountDto?.let {
                    val paymentRecipient = it.toPaymentAccountRecipientDto()
                    if (paymentRecipient != null) {
                        viewModel.updateRecipient(paymentRecipient)
                    }
                }
                openRecipientDetails(true)
            }

            else -> {
                viewModel.completeTransfer().observe(this) { resource ->
                    handleStatusResult(resource as Resource<*>, state)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Result listeners are registered on each view creation. The fragment manager keeps one
        // listener per request key, so a new registration replaces the earlier one rather than
        // adding a second.
        val root = super.onCreateView(inflater, container, savedInstanceState)

        registerToAccountListener()
        registerDateListener()

        // The screen enters without a transition, and the other transitions animate with
        // AutoTransition.
        enterTransition = null
        exitTransition = AutoTransition()
        reenterTransition = AutoTransition()
        returnTransition = AutoTransition()

        return root
    }

    private fun registerDateListener() {
        // This works like the to-account listener, with "PAYMENT_DATE_REQUEST_KEY" and
        // "PAYMENT_DATE_BUNDLE". The chosen date data replaces the view model's date state.
        setFragmentResultListener("PAYMENT_DATE_REQUEST_KEY") { requestKey, bundle ->
            val selectedPaymentDate: PaymentDateData? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "PAYMENT_DATE_BUNDLE",
                        PaymentDateData::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("PAYMENT_DATE_BUNDLE") as? PaymentDateData
                }
            selectedPaymentDate?.let {
                viewModel.setDateData(it)
            }
        }
    }

    /**
     * Resizes the window for the keyboard, then either sets up editing of a recurring
     * payment or shows the keyboard when the view model asks for it.
     *
     * @param state The current `PaymentFlowUIState`.
     */
    private fun applySoftInputMode(state: PaymentFlowUIState) {
        // This runs on every state emission. When editing a pending payment it always goes to
        // setupPaymentActions, and the custom keyboard view is never shown here.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The payment type name is lowercased with the device locale before it is passed to
        // setupPaymentActions.
        val typeName = paymentTypeName().lowercase(Locale.getDefault())
        val pendingPaymentId = state.metadata.paymentId

        if (state.metadata.isEditPendingPaymentProcess) setupPaymentActions(
            typeName,
            pendingPaymentId,
            state
        ) else if (viewModel.shouldShowKeyboard()) {
            binding.buttonWrapper.keyboardView.visibility = View.VISIBLE
            showKeyboard()
        }
    }

    /**
     * Edit mode hides the button when the payment cannot be performed and enables it only when the
     * payment is valid. The standing-order branch changes only the text and keeps the last
     * visibility and enabled state. The plain transfer branch always shows and enables the button.
     */
    private fun updateSubmitButton(state: PaymentFlowUIState) = with(binding.buttonWrapper.continueButton) {
        when {
            state.metadata.isEditPendingPaymentProcess -> {
                text = getString(DesignR.string.button_save_changes)
                visibility = if (!viewModel.canPerformPayment()) View.GONE else View.VISIBLE
                isEnabled = viewModel.isPaymentValid()
            }

            state.data.recurrenceEnabled == true -> {
                text = getString(DesignR.string.button_create_standing_order)
            }

            else -> {
                text = getString(DesignR.string.button_transfer)
                visibility = View.VISIBLE
                isEnabled = true
            }
        }
    }

    /**
     * Both checks need a TRANSFER. A null account, or one with a null category, counts as not a
     * credit card.
     */
    private fun isFromCreditCardAccount(state: PaymentFlowUIState): Boolean =
        state.paymentType == PaymentType.TRANSFER &&
            state.data.fromAccount?.category == AccountCategory.CREDITCARD

    private fun isToCreditCardAccount(state: PaymentFlowUIState): Boolean =
        state.paymentType == PaymentType.TRANSFER &&
            state.data.toAccount?.category == AccountCategory.CREDITCARD

    // True for transfers where either account is a loan or an unsecured loan.
    private fun requireHasLoanAccount(state: PaymentFlowUIState): Boolean {
        // Any other payment type returns false before the categories are read. A null account has
        // a null category, which matches no loan category.
        if (state.paymentType != PaymentType.TRANSFER) return false
        val fromCategory = state.data.fromAccount?.category
        val toCategory = state.data.toAccount?.category
        return fromCategory == AccountCategory.LOAN ||
            toCategory == AccountCategory.LOAN ||
            fromCategory == AccountCategory.UNSECUREDLOAN ||
            toCategory == AccountCategory.UNSECUREDLOAN
    }

    /**
     * A null recurrence flag counts as not recurring.
     */
    private fun isRecurring(state: PaymentFlowUIState) = state.data.recurrenceEnabled == true

    private fun shouldShowWarning(state: PaymentFlowUIState): Boolean {
        // For example, a credit card from-account together with a to-account that has no account
        // number is the only case that gives false.
        return !state.data.toAccount?.accountNumber.isNullOrBlank() ||
                !isFromCreditCardAccount(state)
    }
}
