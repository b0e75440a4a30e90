package no.mivarex.minbank.features.payments.paymentflow.fragments.overview

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.transition.AutoTransition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.FontResources
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.flags.FlagSetting
import app.flow.screens.ResourceIds
import app.injection.paymentflow.PaymentOverviewFragmentArgs
import app.injection.paymentflow.PaymentOverviewHiltFragment
import app.quasalio.chooseQuasaLioSource
import app.money.toMoneyDto
import app.paymentflow.overview.AmountPaymentFlowOverviewItem
import app.paymentflow.overview.DatePaymentFlowOverviewItem
import app.paymentflow.overview.FromAccountPaymentFlowOverviewItem
import app.paymentflow.overview.KidPaymentFlowOverviewItem
import app.paymentflow.overview.MessagePaymentFlowOverviewItem
import app.paymentflow.overview.PaymentFlowOverviewItem
import app.paymentflow.overview.RecipientPaymentFlowOverviewItem
import app.paymentflow.overview.StopDatePaymentFlowOverviewItem
import app.ui.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import log.Logger
import navigation2.NavigationConfig
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController
import no.mivarex.minbank.features.payments.quasalio.InvoiceScannerNavArgs
import no.mivarex.minbank.features.payments.paymentflow.viewmodel.PaymentFlowViewModel
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.aws.CidRejectionCode
import no.mivarex.minbank.models.aws.PaymentExecutionType
import no.mivarex.minbank.models.dto.AccountValidationData
import no.mivarex.minbank.models.dto.DateType
import no.mivarex.minbank.models.dto.InstantPayFee
import no.mivarex.minbank.models.dto.PaymentDateData
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.RecipientDto
import no.mivarex.minbank.models.dto.hasFeeChanged
import androidx.lifecycle.LiveData
import status.Resource
import view.styles.ViewStyles
import java.util.Locale

/**
 * PaymentOverviewFragment is responsible for managing the payment process in the application.
 * It handles various stages of payment including entering new payment details, editing pending payments,
 * and modifying standing orders.
 */
@AndroidEntryPoint
class PaymentOverviewFragment : PaymentOverviewHiltFragment() {

    @Inject
    lateinit var paymentFlowListController: PaymentFlowListController

    /**
     * Navigation arguments for the payment flow, including initial payment data and the type of payment to perform.
     *
     * @see PaymentOverviewFragmentArgs
     */
    private val args: PaymentOverviewFragmentArgs by navArgs()

    /**
     * Called to create the view hierarchy associated with the fragment.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views.
     * @param container The parent view that this fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     * @return Return the View for the fragment's UI, or null.
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        registerDateResultListener()
        // Use AutoTransition for the fragment's transitions
        setExitTransition(AutoTransition())
        setSharedElementEnterTransition(AutoTransition())
        setSharedElementReturnTransition(AutoTransition())

        return view
    }

    /**
     * Called immediately after [onCreateView] has returned, but before any saved state has been restored in to the view.
     * This is where the view is set up and initialized.
     *
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     * @see PaymentFlowUIState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed and back no longer routes here.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onCloseClick()
        }

        initializeFromArgs(args)

        // Sets up the RecyclerView to display the payment flow items, including scroll behavior.
        binding.recyclerView.run {
            setController(paymentFlowListController)
            layoutManager = LinearLayoutManager(context)

            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recycler: RecyclerView, dx: Int, dy: Int) {
                        // Scroll events are ignored until the fragment is ready. Only downward
                        // scrolls (dy > 0) hide the keyboard.
                        if (!isFragmentReady()) return
                        if (dy > 0) hideKeyboard()
                    }
                },
            )
        }

        setupToolbar()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and restarts on resume. Each
            // emission rebuilds the whole list and rewrites the buttons and title.
            paymentFlowViewModel.uiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { paymentUiState ->
                    buildItems(paymentUiState)
                    updateSubmitButton(paymentUiState)
                    updateWindowState(paymentUiState)
                    // With an invoice reference the title reads as an OCR payment, otherwise as a
                    // plain payment. This replaces the title set in setupToolbar once the first
                    // state arrives.
                    binding.newPaymentAppBar.collapsingToolbarLayout.title =
                        paymentUiState.data.invoiceReference?.let { getString(SlotConstants.ocr_payment) }
                            ?: getString(SlotConstants.payment)

                    // This runs on every emission while the flag is set, not just once.
                    if (paymentUiState.metadata.isInitiateStandingOrderProcess) {
                        paymentFlowViewModel.initStandingOrder(true)
                    }

                }
        }

        // The redirect to a start step runs only when that step isn't the summary and the view
        // model reports a first open. The flag is cleared before navigating, so coming back to
        // this screen shows the summary instead of repeating the jump.
        if (args.startPaymentStep != PaymentStep.SUMMARY && paymentFlowViewModel.isFirstOpen()) {
            paymentFlowViewModel.setFlowAsOpened(false)
            navigateToStep(args.startPaymentStep)
        }
    }

    /**
     * The payment flow has four different phases and operations:
     * 1. Initiating a standing order from a new payment (with a standing order interval)
     * 2. Updating an existing standing order
     * 3. Editing a pending payment
     * 4. Performing a new payment.
     * The payment is always performed from the payment params in the payment UI state.
     * */
    override fun proceedToNextStep() {
        val paymentUiState = paymentFlowViewModel.uiStateFlow.value

        if (paymentUiState.metadata.isInitiateStandingOrderProcess) {
            paymentFlowViewModel.trackInitiateStandingOrderBegin()
        }

        if (paymentUiState.metadata.isEditPendingPaymentProcess) {
            // Editing a pending payment requires an instruction ID. Without one, this throws
            // IllegalArgumentException.
            val uniqueId = requireNotNull(paymentUiState.metadata.paymentId)
            pendingPaymentsViewModel.editPendingPayment(uniqueId, paymentUiState).observe(this) {
                handlePaymentActionResult(it)
            }
        } else if (isStandingOrderSet(paymentUiState)) {
            // A new standing order has no target ID. An existing one is edited using its ID.
            if (paymentUiState.metadata.standingOrderDto == null) {
                // null target unique ID means that this is a new standing order
                paymentFlowViewModel.getStandingOrder().observe(viewLifecycleOwner) {
                    handleStandingOrderInitiateResult(it as Resource<*>)
                }
            } else {
                paymentFlowViewModel.getStandingOrderChange().observe(viewLifecycleOwner) {
                    handleStandingOrderEditResult(it as Resource<*>)
                }
            }
        } else {
            submitPayment(true)
        }
    }

    /** Method for building the list of [PaymentFlowOverviewItem]s that are shown in the Payment Overview screen. */
    fun buildItems(paymentDataUIState: PaymentFlowUIState) {
        val items = mutableListOf<PaymentFlowOverviewItem>()
        val frag = this

        items.add(
            AmountPaymentFlowOverviewItem {
                // Amounts entered here are always in NOK.
                paymentFlowViewModel.setAmount((it as java.math.BigDecimal).toMoneyDto("NOK"))
                // While editing a pending payment, the submit button is updated right away from
                // the new amount instead of waiting for the next state emission.
                if (paymentDataUIState.metadata.isEditPendingPaymentProcess) {
                    binding.buttonWrapper.continueButton.visibility =
                        if (paymentFlowViewModel.canPerformPayment()) View.VISIBLE else View.GONE
                    binding.buttonWrapper.continueButton.isEnabled = paymentFlowViewModel.isPaymentValid()
                }

                // For instant payments, the instant pay fee is fetched again
                // to show it in the payment overview.
                if (
                    paymentDataUIState.data.executionType == PaymentExecutionType.INSTANT &&
                    paymentDataUIState.hasFeeChanged()
                ) {
                    frag.refreshInstantPayFee()
                }
            },
        )

        items.add(
            FromAccountPaymentFlowOverviewItem(
                { frag.navigateToStep(PaymentStep.FROM_ACCOUNT) },
                { fetchBalanceForFromAccount() },
                paymentRestrictionInfo(),
            ),
        )

        items.add(
            RecipientPaymentFlowOverviewItem {
                frag.navigateToStep(PaymentStep.RECIPIENT)
            },
        )

        if (frag.shouldShowMessageInSummary(paymentDataUIState)) {
            items.add(
                MessagePaymentFlowOverviewItem {
                    paymentFlowViewModel.setMessage(it as String)
                    // A KID and a message are mutually exclusive. A non-blank message clears an
                    // existing KID to an empty string.
                    if (it.isNotBlank() && !paymentDataUIState.data.cid.isNullOrEmpty()) {
                        paymentFlowViewModel.setKid("")
                    }
                    if (paymentDataUIState.metadata.isEditPendingPaymentProcess) {
                        binding.buttonWrapper.continueButton.visibility =
                            if (paymentFlowViewModel.canPerformPayment()) View.VISIBLE else View.GONE
                        binding.buttonWrapper.continueButton.isEnabled = paymentFlowViewModel.isPaymentValid()
                    }
                    frag.showMoneyAnimationIfMatching(it)
                },
            )
        }

        if (frag.shouldShowKidInSummary(paymentDataUIState)) {
            items.add(
                KidPaymentFlowOverviewItem {
                    paymentFlowViewModel.setKid(it as String)
                    // This mirrors the message handler: a non-blank KID clears an existing
                    // message, here to null.
                    if (it.isNotBlank() && !paymentDataUIState.data.message.isNullOrEmpty()) {
                        paymentFlowViewModel.setMessage(null)
                    }
                },
            )
        }

        items.add(
            DatePaymentFlowOverviewItem(
                { frag.openDatePicker(DateType.START_DATE) },
                { paymentFlowViewModel.setDate(it) },
                { frag.refreshInstantPayFee() },
            ),
        )

        // A null interval counts as no standing order, so the stop date item is hidden.
        if (isStandingOrderSet(paymentDataUIState)) {
            items.add(StopDatePaymentFlowOverviewItem { frag.openDatePicker(DateType.STOP_DATE) })
        }

        // The view model receives the assembled items and returns the list the controller actually
        // renders.
        val epoxyBuildItems = paymentFlowViewModel.getFormattedPayments(paymentDataUIState, items)
        paymentFlowListController.setData(epoxyBuildItems)
    }

    /** Sets the initial state of the payment flow based on the provided navigation arguments. */
    private fun initializeFromArgs(fragmentArgs: PaymentOverviewFragmentArgs) {
        // The view model is scoped to the payment nav graph, so it outlives this fragment. This
        // guard keeps recreation or returning from a sub-step from overwriting entered data with
        // the navigation arguments. The transition is applied only on this first initialisation.
        if (!paymentFlowViewModel.isStateInitialized()) {
            paymentFlowViewModel.setStateInitialized(true)
            paymentFlowViewModel.setPaymentStateWithConsent(
                paymentType = fragmentArgs.paymentType,
                pendingPayment = fragmentArgs.pendingPayment,
                standingOrder = fragmentArgs.standingOrder,
                paymentFlowUIState = fragmentArgs.initialPaymentData,
            )

            args.animation?.let { animation ->
                args.revealAnimParams.let { revealAnimParams ->
                    setupEnterAnimation(animation, revealAnimParams)
                }
            }
        }
    }

    private fun setupToolbar() {
        binding.newPaymentAppBar.collapsingToolbarLayout.apply {
            title = getString(SlotConstants.payment_overview)
            val tf = ResourcesCompat.getFont(requireContext(), FontResources.BOLD)
            setExpandedTitleTypeface(tf)
            setCollapsedTitleTypeface(tf)
        }

        binding.newPaymentAppBar.closeButton.apply {
            setImageResource(AttributeIdsF.ic_close)
            contentDescription = getString(ViewStyles.close)
        }
    }

    /** Whether the payment is set up as a standing order. */
    private fun isStandingOrderSet(paymentDataUIState: PaymentFlowUIState): Boolean =
        paymentDataUIState.data.recurrenceEnabled == true

    /**
     * The KID field is shown when a KID is entered, or when no message is entered and the
     * recipient has payment rules.
     */
    private fun shouldShowKidInSummary(paymentDataUIState: PaymentFlowUIState) =
        !paymentDataUIState.data.cid.isNullOrBlank() ||
            (paymentDataUIState.data.message.isNullOrBlank() && paymentDataUIState.data.recipient?.paymentRules != null)

    /**
     * The message field is shown when a message is entered, or when no KID is entered and the
     * recipient's CID rules accept it.
     */
    private fun shouldShowMessageInSummary(paymentDataUIState: PaymentFlowUIState) =
        !paymentDataUIState.data.message.isNullOrBlank() ||
            (paymentDataUIState.data.cid.isNullOrBlank() && (paymentDataUIState.data.recipient?.let { isRecipientCidAccepted(it) } ?: false))

    /**
     * With rules present, the recipient is accepted only when the rejection code is NONE. Without
     * rules, it is accepted only if fetching the rules has finished. A recipient whose rules were
     * never fetched therefore hides the message field unless a message is already entered.
     */
    private fun isRecipientCidAccepted(recipient: RecipientDto): Boolean {
        val rules = recipient.paymentRules
        return if (rules != null) rules.cidRejectionCode == CidRejectionCode.NONE else recipient.paymentRulesFetched
    }

    override fun providePaymentFlowViewModel(): PaymentFlowViewModel {
        return when (args.paymentType) {
            PaymentType.PAYMENT -> {
                // This is scoped to paymentFlowNavGraph, so every fragment in that graph shares
                // one instance. Any payment type other than PAYMENT throws instead.
                val viewModel: PaymentFlowViewModel by navGraphViewModels(ResourceIds.paymentFlowNavGraph) {
                    defaultViewModelProviderFactory
                }
                viewModel
            }

            else -> {
                throw IllegalArgumentException("Only payments allowed here")
            }
        }
    }

    /**
     * Observes the instant pay fee and stores it in the view model, or clears it on error.
     */
    private fun refreshInstantPayFee() {
        // If the view model returns no LiveData, nothing is observed. PARTIAL_SUCCESS counts as
        // success. An error clears the fee, and any other status leaves it unchanged.
        (paymentFlowViewModel.getBalanceFlow() as LiveData<Resource<*>>?)?.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    paymentFlowViewModel.setFee(result.data as InstantPayFee?)
                }
                Status.ERROR -> {
                    paymentFlowViewModel.setFee(null)
                }
                else -> {}
            }
        }
    }

    /**
     * Registers a listener for date selection results from the date picker.
     *
     * This method sets up a fragment result listener that is triggered when a date
     * is selected in the date picker. It handles the received PaymentDateData by:
     * 1. Extracting the PaymentDateData from the result bundle
     * 2. Updating the payment flow view model with the new date via
     * `paymentFlowViewModel.updateDate(paymentDateData)`
     */
    private fun registerDateResultListener() {
        // Registered in onCreateView so the listener exists before the date picker can return a
        // result. The key must equal the one the picker sends.
        setFragmentResultListener(PAYMENT_DATE_REQUEST_KEY) { _, bundle ->
            val paymentDateData: PaymentDateData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(PAYMENT_DATE_BUNDLE, PaymentDateData::class.java)
            } else {
                bundle.getParcelable<Parcelable>(PAYMENT_DATE_BUNDLE) as? PaymentDateData
            }
            paymentDateData?.let { paymentFlowViewModel.setDateData(it) }
        }
    }

    private fun updateWindowState(state: PaymentFlowUIState) {
        // The soft input mode is reapplied on every state emission.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val pType = paymentTypeName().lowercase(Locale.getDefault())
        val uniqueId = state.metadata.paymentId
        // Only the first matching branch runs. Editing a pending payment takes precedence over
        // editing a standing order, which takes precedence over the invoice scanner flag. So the
        // scan button never appears in either edit mode.
        when {
            state.metadata.isEditPendingPaymentProcess ->
                setupPaymentActions(pType, uniqueId, state)
            paymentFlowViewModel.isEditStandingOrderProcess() -> {
                binding.buttonWrapper.deleteButton.visibility = View.VISIBLE
                setupDeleteStandingOrderButton()
            }
            featureTogglingService.getValue(FlagSetting.INVOICE_SCANNER) -> {
                showQuasaLioButton()
            }
        }
    }

    private fun showQuasaLioButton() {
        binding.buttonWrapper.quasaLioButton.apply {
            setImageResource(AttributeIdsF.ic_invoice_scan)
            contentDescription = requireContext().getString(SlotConstants.scan_invoice)
            visibility = View.VISIBLE
            setOnClickListener {
                chooseQuasaLioSource(this@PaymentOverviewFragment) { source ->
                    this@PaymentOverviewFragment.findNavController().navigate(
                        PaymentOverviewFragmentDirections.toQuasaLioFragment(
                            PaymentType.PAYMENT,
                            InvoiceScannerNavArgs(source),
                        ),
                    )
                }
            }
        }
    }

    private fun updateSubmitButton(state: PaymentFlowUIState) {
        binding.buttonWrapper.continueButton.apply {
            when {
                state.metadata.isEditPendingPaymentProcess -> {
                    text = getString(SlotConstants.edit_payment)
                    visibility =
                        if (paymentFlowViewModel.canPerformPayment()) View.VISIBLE else View.GONE
                    isEnabled = paymentFlowViewModel.isPaymentValid()
                }
                // For a standing order only the label changes. Visibility and the enabled state
                // keep whatever an earlier emission set.
                state.data.recurrenceEnabled == true -> {
                    text = getString(SlotConstants.initiate_standing_order)
                }
                else -> {
                    text = getString(SlotConstants.perform_payment)
                    visibility = View.VISIBLE
                    isEnabled = true
                }
            }
        }
    }

    private companion object {
        /**
         * These strings must match the keys the date picker uses for its result. Renaming them
         * here alone breaks date updates silently.
         */
        const val PAYMENT_DATE_BUNDLE = "PAYMENT_DATE_BUNDLE"
        const val PAYMENT_DATE_REQUEST_KEY = "PAYMENT_DATE_REQUEST_KEY"
    }

    /**
     * Navigates to a specific step in the payment flow.
     * @param paymentStep The step to navigate to.
     */
    private fun navigateToStep(paymentStep: PaymentStep?) {
        // The keyboard is closed before leaving the screen. A null or unhandled step only logs and
        // keeps the summary open.
        view?.let { it.hideKeyboard() }
        when (paymentStep) {
            PaymentStep.FROM_ACCOUNT -> {
                requireActivity().findNavController(NavigationConfig.navHostFragment).navigate(
                    PaymentOverviewFragmentDirections.toFromAccountDestination(
                        args.paymentType,
                        AccountValidationData.fromPaymentData(paymentFlowViewModel.uiStateFlow.value.data),
                    ),
                )
            }

            PaymentStep.RECIPIENT -> {
                requireActivity().findNavController(NavigationConfig.navHostFragment).navigate(
                    PaymentOverviewFragmentDirections.toRecipientDestination(
                        PaymentType.PAYMENT,
                    ),
                )
            }

            PaymentStep.INVOICE_SCANNER -> {
                requireActivity().findNavController(NavigationConfig.navHostFragment).navigate(
                    PaymentOverviewFragmentDirections.toQuasaLioFragment(
                        PaymentType.PAYMENT,
                        args.invoiceScannerNavArgs,
                    ),
                )
            }

            else -> {
                Logger.d("Invalid Payment Step, staying on the Summary")
            }
        }
    }

    /**
     * Navigates to the date picker for the given date type, passing the current payment date data.
     */

    private fun openDatePicker(type: DateType) {

        val directions = PaymentOverviewFragmentDirections.toDateDestination(
            args.paymentType,
            type,
            paymentFlowViewModel.getDateRestrictions(),
            true,
            PaymentDateData.fromPaymentState(paymentFlowViewModel.uiStateFlow.value),
        )
        findNavController().navigate(directions)
    }
}
