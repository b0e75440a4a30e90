/*
 * Shows a paged list of pending invoices and handles approving, deleting and acting on them. An
 * injected controller renders the list from the activity-scoped view model's paging flow and
 * reports load states back, which switch the controller between loading, refreshing and idle UI.
 * Taps either open an actions menu or start an approval, and deletes ask for confirmation first.
 * Approval and delete results arrive as observed resources: success shows a snackbar and reloads
 * the list, and any other status marks the invoice with an approval state and forces the list to
 * rebuild. The view model's enabled flag is read and written by load-state handling, refreshes and
 * pull-to-refresh.
 */
package no.mivarex.minbank.features.eInvoice

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.constants2.AttributeIds
import app.constants2.SlotConstants
import ui.binding.CoordinatorAppBarInflatingBinding
import app.flags.FlagSetting
import app.invoice.usecases.InvoicesPagingSource
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import log.Logger
import invoice.mapping.InvoiceMappings.getEInvoiceTypeResId
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.features.payments.pendingpayment.PendingPaymentsActionsHelpers
import no.mivarex.minbank.features.payments.pendingpayment.PendingPaymentsViewModel
import no.mivarex.minbank.models.InvoiceApprovalState
import no.mivarex.minbank.models.dto.InvoiceDto
import no.mivarex.minbank.models.dto.toInvoicePaymentRequest
import no.mivarex.minbank.util.popup.DialogData
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import app.flow.screens.LayoutIds
import app.flow.screens.setupToolbar
import status.Resource
import app.store.ItemStateStore

class PendingInvoicesFragment : BasePendingInvoicesFragment(LayoutIds.fragment_pending_invoices) {

    @Inject
    lateinit var invoiceListController: PendingInvoicesController

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var featureTogglingService: ItemStateStore

    /**
     * Assigned in onViewCreated before setupList, so it is set before the controller can deliver
     * any click that uses it.
     */
    private lateinit var pendingPaymentsActionsHelpers: PendingPaymentsActionsHelpers
    /**
     * Activity-scoped, so selection and the enabled flag outlive this fragment's view and are
     * shared with other fragments of the activity.
     */
    private val invoiceViewModel: InvoiceViewModel by activityViewModels()
    private val pendingPaymentsViewModel: PendingPaymentsViewModel by activityViewModels()
    private var _binding: CoordinatorAppBarInflatingBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = CoordinatorAppBarInflatingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy rather than onDestroyView, so the selection survives a view being
        // recreated but does not carry over to a later instance sharing the activity-scoped view
        // model.
        invoiceViewModel.clearSelection()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The actions helpers must exist before setupList hands the click callbacks to the
        // controller.
        setupToolbar(getString(SlotConstants.pending_invoices_title), AttributeIds.toolbar_style)
        setupActionsHelpers()
        setupList()
    }

    private fun setupList() {
        // The callbacks are property lambdas set during construction, so they are already
        // initialized when passed here.
        invoiceListController.init(
            onInvoiceClick,
            onInvoiceActionClick,
            onInvoiceDeleteClick,
            invoiceViewModel::applyApprovalState
        )
        viewLifecycleOwner.lifecycleScope.launch {
            invoiceListController.loadStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    onLoadStateChanged(it)
                }
        }
        // Shows the refreshing UI straight away when the flag is already set, before the first
        // load state arrives.
        if (invoiceViewModel.isEnabled()) {
            invoiceListController.setRefreshingUI()
        }
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the pending submitData for older paging data when a new one is
            // emitted.
            invoiceViewModel.pagingFlow.collectLatest {
                invoiceListController.submitData(it)
            }
        }
        binding.recyclerView.setController(invoiceListController)
    }

    private fun setupActionsHelpers() {
        pendingPaymentsActionsHelpers =
            PendingPaymentsActionsHelpers(
                requireContext(),
                this,
                pendingPaymentsViewModel,
                invoiceViewModel,
                EInvoicePosterCheck(invoiceViewModel.agreementRepository, sharedPreferences)
            )
    }

    /**
     * Invoices needing action only get the actions menu, and only with the flag on; others are
     * converted to a payment request, and when that conversion yields null the tap does nothing.
     */
    private val onInvoiceClick: (InvoiceDto, View) -> Unit = { invoice, view ->
        if (invoice.isActionRequired) {
            if (featureTogglingService.load(FlagSetting.PENDING_PAYMENT_ACTIONS)) {
                pendingPaymentsActionsHelpers.showActionsMenu(view, invoice)
            }
        } else {
            invoice.toInvoicePaymentRequest()?.let {
                invoiceViewModel
                    .approveInvoice(it, invoice.customerId, "pending_invoices_page")
                    .observe(viewLifecycleOwner) {
                        // The observed value is cast to Resource to read its status, which then
                        // drives the invoice's shown state.
                        onPaymentRequestStatus((it as Resource<*>).status, invoice)
                    }
            }
        }
    }

    private val onInvoiceActionClick: (InvoiceDto, View) -> Unit = { invoice, view ->
        if (featureTogglingService.load(FlagSetting.PENDING_PAYMENT_ACTIONS)) {
            pendingPaymentsActionsHelpers.showActionsMenu(view, invoice)
        }
    }

    /**
     * Deletion runs only from the dialog's positive button; the negative button just closes the
     * dialog.
     */
    private val onInvoiceDeleteClick = { invoice: InvoiceDto, _: View ->
        val dialogData = DialogData(
            title = getString(SlotConstants.delete_invoice_title),
            message = getString(
                SlotConstants.delete_invoice_message,
                getString(SlotConstants.invoice_name).lowercase()
            ),
            positiveButton = TextParcel(getString(SlotConstants.delete_invoice_confirm)),
            negativeButton = TextParcel(getString(SlotConstants.delete_invoice_cancel))
        )
        PopUpPresenter.showInFragment(
            this,
            dialogData,
            DialogConfig(positiveCallback = {
                invoiceViewModel.deleteInvoice(invoice.eInvoiceId, invoice.customerId)
                    .observe(viewLifecycleOwner) {
                        onDeleteStatus((it as Resource<*>).status, invoice)
                    }
            })
        )
    }

    /**
     * Maps approval status to UI: success confirms and reloads, error marks FAILED, and every
     * other status, such as an in-progress one, marks PENDING_APPROVAL.
     */
    private fun onPaymentRequestStatus(status: Status, invoice: InvoiceDto) {
        when (status) {
            Status.SUCCESS -> {
                PopUpPresenter.showInFragment(
                    this,
                    SnackBarData(
                        message = getString(
                            SlotConstants.invoice_approved_message,
                            getString(getEInvoiceTypeResId(invoice.eInvoiceType))
                        )
                    ),
                    DialogConfig()
                )
                // This block runs once per approval, so the poster check and the refresh happen
                // a single time.
                viewLifecycleOwner.lifecycleScope.launch {
                        // The list is reloaded whether or not the poster is shown; only when the
                        // check answers true does navigation open the poster for this invoice.
                        EInvoicePosterCheck(
                            invoiceViewModel.agreementRepository,
                            sharedPreferences
                        )
                            .shouldShowPoster { show ->
                                refreshInvoices(false, false)
                                if (show) {
                                    findNavController()
                                        .navigate(MinbankNavDirections.eFaktura2InfoPoster(invoice))
                                }
                            }
                }
            }

            Status.ERROR -> updateInvoiceState(invoice, InvoiceApprovalState.FAILED)
            else -> updateInvoiceState(invoice, InvoiceApprovalState.PENDING_APPROVAL)
        }
    }

    /**
     * Same mapping as for approvals, except a non-final status marks PENDING_DELETE.
     */
    private fun onDeleteStatus(status: Status, invoice: InvoiceDto) {
        when (status) {
            Status.SUCCESS -> {
                PopUpPresenter.showInFragment(
                    this,
                    SnackBarData(
                        message = getString(
                            SlotConstants.invoice_deleted_message,
                            getString(getEInvoiceTypeResId(invoice.eInvoiceType))
                        )
                    ),
                    DialogConfig()
                )
                // Keeps the current paging source and turns the enabled flag off for this reload.
                refreshInvoices(false, false)
            }

            Status.ERROR -> updateInvoiceState(invoice, InvoiceApprovalState.FAILED)
            else -> updateInvoiceState(invoice, InvoiceApprovalState.PENDING_DELETE)
        }
    }

    /**
     * When all three load states are idle, the flag is set only if fully loaded; otherwise loading
     * UI is shown only while the flag is on. Example: refresh and prepend idle at their ends but
     * append loading gives setLoadingUI if enabled, else no UI change.
     */
    private fun onLoadStateChanged(loadState: CombinedLoadStates) {
        when {
            loadState.isAllNotLoading -> {
                val fullyLoaded = loadState.isFullyLoaded
                if (fullyLoaded) {
                    invoiceViewModel.setEnabled(true)
                }
                invoiceListController.setNotLoadingUI(fullyLoaded)
            }

            invoiceViewModel.isEnabled() -> invoiceListController.setLoadingUI()
        }
        // Checked on every emission whatever branch ran above; refresh takes priority over
        // prepend, then append, so one error is handled per emission.
        val errorState = (loadState.refresh as? LoadState.Error)
            ?: (loadState.prepend as? LoadState.Error)
            ?: (loadState.append as? LoadState.Error)
        errorState?.let {
            handleFetchError(it)
        }
    }

    private fun handleFetchError(error: LoadState.Error) {
        // Only this exception type carries a result; any other error gives null and falls to the
        // logging branch.
        val result = (error.error as? InvoicesPagingSource.InvoicesResponseException)?.result
        when (result) {
            is Resource.ErrorCode.NetworkFailure -> {
                PopUpPresenter.showInFragment(
                    this,
                    SnackBarData(message = getString(SlotConstants.network_error_message)),
                    DialogConfig()
                )
            }

            else -> {
                Logger.d("Couldn't fetch eFaktura, no clue what just happened")
            }
        }
    }

    private fun updateInvoiceState(invoice: InvoiceDto, state: InvoiceApprovalState) {
        invoiceViewModel.setSelection(invoice, state)
        // The paged data itself is unchanged, so a forced rebuild is needed for the row to show
        // its new state.
        invoiceListController.requestForcedModelBuild()
    }

    private fun refreshInvoices(
        shouldResetPagingSource: Boolean,
        enabled: Boolean,
    ) {
        // The flag and selection are reset before the reload starts, so the new pages render
        // without stale per-invoice states.
        invoiceViewModel.setEnabled(enabled)
        invoiceViewModel.clearSelection()
        invoiceViewModel.refresh(shouldResetPagingSource)
    }

    // Refresh and prepend have both reached the end of pagination.
    private val CombinedLoadStates.isFullyLoaded: Boolean
        get() {
            // The append end is not required, so a list can count as fully loaded while later
            // pages remain.
            return refresh.endOfPaginationReached.and(prepend.endOfPaginationReached)
        }

    private val CombinedLoadStates.isAllNotLoading: Boolean
        get() {
            // An Error or Loading state in any of the three makes this false.
            return refresh is LoadState.NotLoading && prepend is LoadState.NotLoading && append is LoadState.NotLoading
        }

    private fun onRefresh() {
        invoiceViewModel.setEnabled(true)
        invoiceListController.setRefreshingUI()
        // The swipe spinner is hidden immediately; the controller's refreshing UI takes over as
        // the progress indicator.
        binding.refreshLayout.isRefreshing = false
        // Passes true to reset the paging source and keep the flag on.
        refreshInvoices(true, true)
    }
}
