/*
 * Drives the summary screen for paying one invoice: it builds editable overview rows from the
 * shared payment-flow state, sends the user to sub-step screens, and carries out the payment. The
 * payment-flow view model is scoped to the invoice navigation graph, so this screen and the
 * screens it opens read and write the same state. Each state emitted while the view is resumed
 * rebuilds the rows, the submit button and the bottom buttons. Submitting either signs a pending
 * payment, or reloads the invoice, merges the edited data into it and sends an approval. Approval
 * and deletion results both go through onStatusChanged, which reports the outcome and leaves the
 * screen.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments.overview

import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.transition.AutoTransition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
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
import dagger.hilt.android.AndroidEntryPoint
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import app.injection.paymentflow.InvoiceOverviewFragmentArgs
import app.injection.paymentflow.InvoiceOverviewHiltFragment
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import log.Logger
import app.money.toMoneyDto
import java.math.BigDecimal
import status.Resource
import no.mivarex.minbank.R as NavigationR
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.R
import no.mivarex.minbank.common.util.NavigationUtils
import no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController
import no.mivarex.minbank.features.eInvoice.EInvoicePosterCheck
import no.mivarex.minbank.features.eInvoice.InvoiceViewModel
import no.mivarex.minbank.features.payments.paymentflow.viewmodel.PaymentFlowViewModel
import no.mivarex.minbank.models.EInvoiceType
import no.mivarex.minbank.models.PaymentCategory
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.aws.InvoicePaymentRequest
import no.mivarex.minbank.models.dto.DateType
import no.mivarex.minbank.models.dto.InvoiceDto
import no.mivarex.minbank.models.dto.InvoiceUrlDto
import no.mivarex.minbank.models.dto.PaymentDateData
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.toInvoicePaymentRequest
import no.mivarex.minbank.util.CustomSnackbar
import no.mivarex.minbank.util.popup.DialogData
import app.paymentflow.overview.AmountPaymentFlowOverviewItem
import app.paymentflow.overview.DatePaymentFlowOverviewItem
import app.paymentflow.overview.FromAccountPaymentFlowOverviewItem
import app.paymentflow.overview.KidPaymentFlowOverviewItem
import app.paymentflow.overview.MessagePaymentFlowOverviewItem
import app.paymentflow.overview.PaymentFlowOverviewItem
import app.paymentflow.overview.RecipientPaymentFlowOverviewItem
import toggles.FeatureToggle
import strings.StringLookup

@AndroidEntryPoint
class InvoiceOverviewFragment : InvoiceOverviewHiltFragment() {

    /**
     * Renders the overview rows; it gets its data only at the end of buildItems.
     */
    @Inject
    lateinit var paymentFlowListController: PaymentFlowListController

    /**
     * Used only to build the EInvoicePosterCheck that runs after a successful approval or
     * deletion.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private val navArgs: InvoiceOverviewFragmentArgs by navArgs()
    /**
     * Activity-scoped, so this instance outlives the fragment and is shared with other screens of
     * the same activity; after success it is disabled and refreshed before leaving.
     */
    private val invoiceViewModel: InvoiceViewModel by activityViewModels()

    /**
     * Only PaymentType.INVOICE is accepted, and any other type throws. The view model is scoped to
     * invoice_nav_graph, so every call returns the same instance while that graph is on the back
     * stack. That is also why edits made on the recipient, account and date screens inside the
     * graph show up here.
     */
    override fun providePaymentFlowViewModel(): PaymentFlowViewModel {

        return when (navArgs.paymentType) {
            PaymentType.INVOICE -> {
                val currentNavId = R.id.invoice_nav_graph
                val viewModel: PaymentFlowViewModel by navGraphViewModels(currentNavId) {
                    defaultViewModelProviderFactory
                }
                viewModel
            }
            else -> throw IllegalArgumentException("Only invoices allowed here")
        }
    }

    /**
     * isDeletingAfterPayment only picks the success text: true gives payments_successful (deletion
     * path) and false gives invoice_transfer_saved_carry_out (approval path). Any status other
     * than SUCCESS or ERROR, such as loading, just shows the progress bar.
     */
    private fun onStatusChanged(
        status: Status,
        isDeletingAfterPayment: Boolean,
        invoiceDto: InvoiceDto,
    ) {
        when (status) {
            Status.SUCCESS -> {
                val successMessage =
                    if (isDeletingAfterPayment) R.string.payments_successful else R.string.invoice_transfer_saved_carry_out
                // The result can arrive after the view is gone, so the snackbar is shown only if a
                // view still exists.
                view?.let { view ->
                    CustomSnackbar.createWithTitle(view, successMessage, 0)
                        .show()
                }
                pendingPaymentsViewModel.refreshRepository()
                // The poster check runs asynchronously, and all the leaving steps happen inside
                // its callback, so the screen stays open until the check answers.
                lifecycleScope.launch {
                    EInvoicePosterCheck(
                        agreementRepository = invoiceViewModel.agreementRepository,
                        sharedPreferences = sharedPreferences,
                    ).shouldShowPoster { showPoster ->
                        invoiceViewModel.setEnabled(false)
                        invoiceViewModel.refresh()
                        // Passes the invoice's eInvoiceId back under INVOICE_ITEM_REQUEST_KEY, for
                        // any listener on the previous screen.
                        setFragmentResult(
                            "INVOICE_ITEM_REQUEST_KEY",
                            bundleOf(StringLookup.a(9002) to invoiceDto.eInvoiceId),
                        )
                        // Navigating up first means the poster is opened from the screen below, so
                        // pressing back from the poster does not return to this finished overview.
                        findNavController().navigateUp()
                        if (showPoster) {
                            findNavController().navigate(MinbankNavDirections.eFaktura2InfoPoster(invoiceDto))
                        }
                    }
                }
            }
            // requireView throws if the view has already been destroyed when the error arrives.
            Status.ERROR -> {
                CustomSnackbar.createWithTitle(requireView(), R.string.failed_transfer_dialog_title, 0)
                    .show()
                navigateBack()
            }
            else -> {
                binding.progressBar.isVisible = true
                binding.progressBar.show()
            }
        }
    }

    /**
     * Takes a snapshot of the current state as PaymentDateData and passes it with the view model's
     * date restrictions. The action is routed through NavigationUtils.navigateSafe with this
     * screen's destination id.
     */
    private fun navigateToDatePicker(type: DateType) {
        val paymentType = navArgs.paymentType
        val dateData =
            PaymentDateData.fromPaymentState(paymentFlowViewModel.uiStateFlow.value)
        NavigationUtils.navigateSafe(
            findNavController(),
            InvoiceOverviewActions.toDate(
                paymentType,
                type,
                paymentFlowViewModel.getDateRestrictions(),
                true,
                dateData,
            ),
            R.id.invoiceOverviewFragment,
        )
    }

    /**
     * Navigation uses the activity's main nav host controller, not this fragment's. Only RECIPIENT
     * and FROM_ACCOUNT lead anywhere; SUMMARY, other steps and null only log and stay here.
     */
    private fun navigateToStep(step: PaymentStep?) {
        when (step) {
            PaymentStep.RECIPIENT -> Navigation.findNavController(requireActivity(), NavigationR.id.nav_host_fragment)
                .navigate(
                    InvoiceOverviewActions.toRecipient(
                        navArgs.paymentType,
                    ),
                )
            PaymentStep.FROM_ACCOUNT -> Navigation.findNavController(requireActivity(), NavigationR.id.nav_host_fragment)
                .navigate(
                    InvoiceOverviewActions.toFromAccount(
                        navArgs.paymentType,
                    ),
                )
            else -> Logger.d("Invalid Payment Step, staying on the Summary")
        }
    }

    /**
     * A pending payment is signed by its id, and requireNotNull throws if the state has none.
     * Otherwise the invoice is fetched again so the approval is built on fresh data. If there is
     * no invoiceId, nothing happens.
     */
    override fun proceedToNextStep() {
        val uiState = paymentFlowViewModel.uiStateFlow.value
        if (uiState.invoiceState.isPendingPayment) {
            pendingPaymentsViewModel.signPendingPayment(
                requireNotNull(uiState.invoiceState.pendingPaymentId),
                uiState,
            )
                .observe(this) { resource -> handlePaymentActionResult(resource) }
        } else {
            uiState.invoiceState.invoiceId
                ?.let { invoiceId ->
                    invoiceViewModel.getInvoice(invoiceId, uiState.invoiceState.issuerName)
                        .observe(viewLifecycleOwner) { resource ->
                            when ((resource as Resource<*>).status) {
                                // withDataState lays the edited paymentData over the fetched
                                // invoice. If toInvoicePaymentRequest returns null, no request is
                                // sent and no message is shown.
                                Status.SUCCESS -> {
                                    (resource.data as InvoiceDto?)
                                        ?.let { invoiceDto ->
                                            val fullUpdate = invoiceDto.withDataState(uiState.paymentData)
                                            fullUpdate.toInvoicePaymentRequest()
                                                ?.let { request ->
                                                    observeEditRequest(
                                                        request,
                                                        fullUpdate,
                                                    )
                                                }
                                        }
                                }
                                // Only errors are reported here; while loading the screen shows
                                // nothing.
                                Status.ERROR -> CustomSnackbar.createWithTitle(requireView(), R.string.failed_transfer_dialog_title, 0)
                                    .show()
                                else -> {}
                            }
                        }
                }
        }
    }

    /**
     * Approves with the "edit_button" tag and false for isDeletingAfterPayment, so success shows
     * the saved message. It is observed on the fragment's lifecycle rather than the view's.
     */
    private fun observeEditRequest(
        invoicePaymentRequest: InvoicePaymentRequest,
        invoiceDto: InvoiceDto,
    ) {
        invoiceViewModel.approveInvoice(
            invoicePaymentRequest,
            invoiceDto.issuerName,
            "edit_button",
        )
            .observe(this) { resource ->
                onStatusChanged(
                    status = (resource as Resource<*>).status,
                    isDeletingAfterPayment = false,
                    invoiceDto = invoiceDto,
                )
            }
    }

    /**
     * Calls deleteInvoice despite the method's name. The result handler reads navArgs.invoice with
     * !!, so this path needs the navigation arguments to carry an invoice, or it throws.
     */
    private fun submitInvoice(uuid: String, issuerName: String) {
        invoiceViewModel.deleteInvoice(uuid, issuerName)
            .observe(viewLifecycleOwner) { resource ->
                onStatusChanged(
                    status = (resource as Resource<*>).status,
                    isDeletingAfterPayment = true,
                    invoiceDto = navArgs.invoice!!,
                )
            }
    }

    /**
     * Each emission first resets to download button shown and spinner hidden, and only LOADING
     * swaps them back. So success, error and unknown statuses all leave the button visible again.
     */
    private fun downloadInvoice(invoiceId: String, issuerName: String) {
        invoiceViewModel.getInvoiceUrl(invoiceId, issuerName)
            .observe(viewLifecycleOwner) { resource ->
                binding.buttonWrapper.secondary.isVisible = true
                binding.buttonWrapper.screenProgressBar.hide()
                binding.buttonWrapper.screenProgressBar.isVisible = false
                when ((resource as Resource<*>).status) {
                    Status.LOADING -> {
                        binding.buttonWrapper.secondary.isVisible = false
                        binding.buttonWrapper.screenProgressBar.isVisible = true
                        binding.buttonWrapper.screenProgressBar.show()
                    }
                    // A null URL payload is ignored; otherwise the URL is parsed and opened
                    // through loadSamlPage inside a coroutine.
                    Status.SUCCESS -> {
                        (resource.data as InvoiceUrlDto?)
                            ?.let { invoiceUrlDto -> lifecycleScope.launch {
                                customTabActivityHelper.loadSamlPage(
                                    Uri.parse(invoiceUrlDto.url).toString(),
                                ) }
                            }
                    }
                    // A failure shows a popup rather than a snackbar, so the message stays until
                    // the user dismisses it.
                    Status.ERROR -> PopUpPresenter.showInFragment(
                        this,
                        DialogData(message = getString(R.string.invoice_download_failed)),
                        DialogConfig(),
                    )
                    else -> {}
                }
            }
    }

    /**
     * The isStateInitialized flag lives in the graph-scoped view model. Because of it, seeding
     * from the navigation arguments and the enter animation happen only the first time. A view
     * recreated after returning from a sub-step keeps the edited state instead of being reset to
     * the arguments.
     */
    private fun initPayment(navArgs: InvoiceOverviewFragmentArgs) {
        when (paymentFlowViewModel.isStateInitialized()) {
            false -> {
                paymentFlowViewModel.setStateInitialized(true)
                paymentFlowViewModel.setPaymentStateWithConsent(
                    paymentType = navArgs.paymentType,
                    invoice = navArgs.invoice,
                    pendingPayment = navArgs.pendingPayment,
                    paymentFlowUIState = navArgs.initialPaymentData,
                )
                navArgs.animation
                    ?.let { animation ->
                        setupEnterAnimation(
                            animation,
                            navArgs.revealAnimParams,
                        )
                    }
            }
            true -> { }
        }
    }

    /**
     * The clicked view is ignored by all three row click handlers.
     */
    private fun onFromAccountClick(it: View) {
        navigateToStep(PaymentStep.FROM_ACCOUNT)
    }

    private fun onRecipientClick(it: View) {
        navigateToStep(PaymentStep.RECIPIENT)
    }

    private fun onDateClick(it: View) {
        navigateToDatePicker(
            DateType.START_DATE,
        )
    }

    /**
     * Registered in onCreateView so the listener exists before any result is delivered. On API 33
     * and above the typed getParcelable is used. Older versions use the deprecated call with a
     * safe cast, so a missing or wrongly typed value becomes null and is ignored.
     */
    private fun registerDateResult() {
        setFragmentResultListener("PAYMENT_DATE_REQUEST_KEY") { _, bundle ->
            val paymentDateData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("PAYMENT_DATE_BUNDLE", PaymentDateData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("PAYMENT_DATE_BUNDLE") as? PaymentDateData
            }
            paymentDateData?.let { paymentFlowViewModel.setDateData(it) }
        }
    }

    /**
     * Runs on every state emission, so the soft-input mode and the delete listener are applied
     * again each time. The listener therefore always captures the latest uiState.
     */
    private fun setupPaymentState(uiState: PaymentFlowUIState) {
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        )

        val paymentTypeLabel = paymentTypeName().lowercase(Locale.getDefault())
        // Despite its name, this holds the pending payment id, not a Boolean.
        val isPendingPayment = uiState.invoiceState.pendingPaymentId

        when (uiState.invoiceState.isPendingPayment) {
            true -> {
                setupPaymentActions(
                    paymentTypeLabel,
                    isPendingPayment,
                    uiState,
                )
            }
            false -> {
                binding.buttonWrapper.deleteButton.isVisible = true
                binding.buttonWrapper.deleteButton.setOnClickListener { onMissingAccountClick(paymentTypeLabel, uiState, it) }
            }
        }
    }

    /**
     * Asks for confirmation before deleting. The positive action deletes by invoiceId, or shows
     * the generic error snackbar when the state has no invoiceId.
     */
    private fun onMissingAccountClick(
        paymentTypeLabel: String,
        uiState: PaymentFlowUIState,
        it: View,
    ) {
        showAlert(
            title = getString(R.string.pending_invoice_missing_account_dialog_title),
            message = getString(
                R.string.pending_invoice_save_invoice_detail,
                paymentTypeLabel,
            ),
            actionListener = { _, _ ->
                uiState.invoiceState.invoiceId
                    ?.let { invoiceId -> submitInvoice(invoiceId, uiState.invoiceState.issuerName) }
                    ?: showGenericErrorSnackbar()
            },
            positiveButtonTextRes = R.string.pending_action_delete_invoice,
            negativeButtonTextRes = R.string.cancel,
        )
    }

    /**
     * For a pending payment, the view model decides visibility and whether the button can be
     * pressed. For a plain invoice, the pay button is always shown and enabled, and problems only
     * surface when proceedToNextStep builds the request.
     */
    private fun updateSubmitButton(uiState: PaymentFlowUIState) {
        val confirmButton = binding.buttonWrapper.continueButton
        when (uiState.invoiceState.isPendingPayment) {
            true -> {
                confirmButton.text = getString(R.string.button_sign)
                confirmButton.isVisible = paymentFlowViewModel.canPerformPayment()
                confirmButton.isEnabled = paymentFlowViewModel.isPaymentValid()
            }
            false -> {
                confirmButton.text =
                    getString(R.string.payment_pay)
                confirmButton.isVisible = true
                confirmButton.isEnabled = true
            }
        }
    }

    /**
     * Called only when the INVOICE_DOWNLOAD toggle is on. Without an invoiceId the button is left
     * untouched.
     */
    private fun bindSecondaryAction(uiState: PaymentFlowUIState) {
        uiState.invoiceState.invoiceId
            ?.let { invoiceId ->
                binding.buttonWrapper.secondary.isVisible = true
                binding.buttonWrapper.secondary.setOnClickListener {
                    downloadInvoice(invoiceId, uiState.invoiceState.issuerName)
                }
            }
    }

    /**
     * Decides whether the message row is shown. Example: a null message with a recipient whose
     * account number is set gives true; a blank message and no recipient gives false.
     */
    private fun hasValidRecipient(uiState: PaymentFlowUIState) =
        !uiState.paymentData.message.isNullOrBlank() || uiState.paymentData.recipient?.accountNumber != null

    /**
     * The KID row appears only when cid has non-blank text, so a null, empty or whitespace-only
     * cid hides it.
     */
    private fun hasReference(uiState: PaymentFlowUIState) =
        !uiState.paymentData.cid.isNullOrBlank()

    /**
     * The date listener is registered each time a view is created, before the view is returned,
     * and the three transitions are set here too.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        registerDateResult()

        enterTransition = AutoTransition()
        reenterTransition = AutoTransition()
        sharedElementEnterTransition = AutoTransition()

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the collector starts, so the first emitted state is already seeded from
        // the arguments.
        initPayment(navArgs)

        with(binding.recyclerView) {
            setController(paymentFlowListController)
            layoutManager = LinearLayoutManager(context)
            // fragmentIsReady is called only on downward scrolls while the fragment is attached.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (isAdded && dy > 0) {
                        fragmentIsReady()
                    }
                }
            })
        }

        // The title follows the invoice's eInvoiceType; OTHER and a missing invoice both use the
        // generic invoice title.
        binding.toolbarBinding.collapsingToolbar.title = when (navArgs.invoice?.eInvoiceType) {
            EInvoiceType.EINVOICE -> getString(R.string.einvoice_transfer_title)
            EInvoiceType.DIGIPOST -> getString(R.string.digipost_transfer_title)
            EInvoiceType.OTHER -> getString(R.string.invoice_transfer_title)
            null -> getString(R.string.invoice_transfer_title)
        }

        // Collection pauses below RESUMED and restarts on resume. A StateFlow hands the current
        // value to each new collector, so the screen is redrawn whenever it comes back to the
        // front.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentFlowViewModel.uiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { uiState ->
                    buildItems(uiState)
                    updateSubmitButton(uiState)
                    setupPaymentState(uiState)
                    if (featureTogglingService.getValue(FeatureToggle.INVOICE_DOWNLOAD)) {
                        bindSecondaryAction(uiState)
                    }
                }
        }

        // Jumps straight to a sub-step only when the arguments ask for one other than SUMMARY and
        // the view model reports a first open. The opened flag is updated before navigating.
        if (navArgs.startPaymentStep != PaymentStep.SUMMARY && paymentFlowViewModel.isFirstOpen()) {
            paymentFlowViewModel.setFlowAsOpened(false)
            navigateToStep(navArgs.startPaymentStep)
        }
    }

    /**
     * Rows are added in a fixed order: amount, from account, recipient, optional KID, optional
     * message, then date. Every callback captures the uiState passed in here, not whatever state
     * is current when the user edits.
     */
    fun buildItems(uiState: PaymentFlowUIState) {
        val renderItems = mutableListOf<PaymentFlowOverviewItem>().apply {
            add(
                AmountPaymentFlowOverviewItem { newAmount -> newAmount as BigDecimal
                    paymentFlowViewModel.setAmount(newAmount.toMoneyDto("NOK"))
                    if (uiState.invoiceState.isPendingPayment) {
                        binding.buttonWrapper.continueButton.isVisible =
                            paymentFlowViewModel.canPerformPayment()
                        binding.buttonWrapper.continueButton.isEnabled =
                            paymentFlowViewModel.isPaymentValid()
                    }
                },
            )
            add(
                FromAccountPaymentFlowOverviewItem(
                    { onFromAccountClick(it) },
                    { fetchBalanceForFromAccount() },
                    paymentRestrictionInfo(),
                ),
            )
            add(RecipientPaymentFlowOverviewItem { onRecipientClick(it) })
            if (hasReference(uiState)) {
                add(
                    KidPaymentFlowOverviewItem { newReference -> newReference as String
                        // Example: a captured message of "rent", a new KID of "1234", and a
                        // pending payment whose category is not AVTALEGIRO clears the message. A
                        // blank KID leaves the message as it is.
                        paymentFlowViewModel.setKid(newReference)
                        // A KID replaces an existing message, except for AvtaleGiro payments
                        if (newReference.isNotBlank() &&
                                !uiState.paymentData.message.isNullOrEmpty() &&
                                uiState.invoiceState.pendingPayment?.category != PaymentCategory.AVTALEGIRO
                        ) {
                            paymentFlowViewModel.setMessage("")
                        }
                    },
                )
            }
            if (hasValidRecipient(uiState)) {
                // The message is cast to a nullable String, so a cleared field can be stored as
                // null.
                add(MessagePaymentFlowOverviewItem { message -> paymentFlowViewModel.setMessage(message as String?) })
            }
            // Tapping the date row opens the picker for START_DATE, while a date edited inside the
            // row is stored directly.
            add(
                DatePaymentFlowOverviewItem(
                    { onDateClick(it) },
                    { date -> paymentFlowViewModel.setDate(date) },
                ),
            )
        }
        // The view model turns the state and the row list into the final data handed to the
        // controller.
        paymentFlowListController.setData(paymentFlowViewModel.getFormattedPayments(uiState, renderItems))
    }

    companion object
}
