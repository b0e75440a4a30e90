/*
 * Shows the payments screen: a list of pending payments and invoices, a floating action menu,
 * toolbar shortcuts and pull-to-refresh, each switched on or off by flags read from the injected
 * ItemStateStore. onViewCreated binds the view, stores a fresh parameters object on the
 * activity-scoped PendingPaymentsViewModel, and then builds the UI. The binder lambdas in that
 * object send taps on list rows back into this fragment. List data flows from view model LiveData
 * through observeAllPayments into updatePendingPayments, which writes items and error texts into
 * the parameters object, rebuilds the controller's data, and then starts the count observer. Two
 * boolean guards keep the all-payments and count observers registered once per view, and
 * onDestroyView resets them so the next view registers them again.
 */
package no.mivarex.minbank.features.payments

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds

import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.snackbar.Snackbar

import payments.PaymentListItem
import payments.PaymentListItem.PendingInvoice
import payments.PaymentListItem.PendingPayment

import timber.log.Timber

import javax.inject.Inject

import app.store.ItemStateStore
import app.store.get

import logging.logAnalyticEvent

import app.util.ErrorMessages

import status.RequestState
import status.Resource

import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.core.epoxy.controller.PendingPaymentListController
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.features.eInvoice.EInvoicePosterCheck
import no.mivarex.minbank.features.eInvoice.InvoiceViewModel
import no.mivarex.minbank.features.payments.agreements.einvoice.InvoiceOwnerType
import no.mivarex.minbank.features.payments.pendingpayment.PendingPaymentsActionsHelpers
import no.mivarex.minbank.features.payments.pendingpayment.PendingPaymentsViewModel
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.PendingPaymentDto
import no.mivarex.minbank.models.dto.toPaymentType
import no.mivarex.minbank.util.popup.SnackBarData

import ui.binding.CoordinatorBinding

import app.ui.CustomActionAccessibilityDelegate
import app.ui.RevealAnimations

import strings.StringLookup

import app.remoteconfig2.FlagDirectContactPayments

import app.ui2.ViewExtensions.fadeOnScroll

import app.flags.FlagEnableManualCreditCardPayment
import app.flags.FlagFeatureDetectBarcodeQr
import app.flags.FlagFeatureFabMenu
import app.flags.FlagFeatureFixedTextShortcuts
import app.flags.FlagFeatureSecondShortcutButtonEnabled
import app.flags.FlagObservePendingStatus
import app.flags.FlagPendingActionsEnabledFlag
import app.flags.FlagPendingInvoiceFeatureEnabled
import app.flags.FlagPendingPaymentFeatureEnabled
import app.flags.FlagPendingPaymentsListEnabled
import app.flags.FlagShowContactsPaymentFlow

import resources.Drawables
import resources.Strings
import app.quasalio.PaymentMethodChooser

import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel

import app.bravarex.FabScrollListener

import app.ui.binding.LoadingButtonBinding

import app.fabmenu.FabAction
import fabmenu.FabMenuHelper

import app.card.epoxy.ShimmerPlaceholder

/**
 * Passes the payments layout id to PaymentsFragmentBase; the view returned from super.onCreateView
 * is the one bound as CoordinatorBinding in onViewCreated.
 */
class PaymentsFragment :
    PaymentsFragmentBase(LayoutIds.payments_fragment) {

    /**
     * Assigned at the start of onViewCreated; every setup method and onStop read it, so none of
     * them may run before the view exists.
     */
    private lateinit var fragmentBinding: CoordinatorBinding

    /**
     * Read with flag keys through the imported get operator. Flags are checked at the moment each
     * section runs, during setup or inside click handlers, so a click reflects the flag value at
     * click time.
     */
    @Inject
    lateinit var featureTogglingService: ItemStateStore

    /**
     * Used only to build the EInvoicePosterCheck when the pending list is enabled.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Injected controller shared by the recycler view and every observer below; each status change
     * replaces its whole data through setData.
     */
    @Inject
    lateinit var pendingPaymentListController: PendingPaymentListController

    /**
     * Assigned in setupUi only when FlagPendingPaymentsListEnabled is on. The binders and the
     * swipe helper dereference it, so they can only work once that branch has run.
     */
    lateinit var pendingPaymentsActionsHelpers: PendingPaymentsActionsHelpers

    /**
     * Scoped to the activity, so pendingPaymentsParameters and loaded LiveData values outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    private val pendingPaymentsViewModel: PendingPaymentsViewModel by activityViewModels()
    private val invoiceViewModel: InvoiceViewModel by activityViewModels()

    /**
     * Lets observeAllPayments start a load on every call while adding its LiveData observer only
     * once per view.
     */
    private var allPaymentsObserved = false
    /**
     * Same once-per-view guard for the count observer added in observeSyreTo.
     */
    private var syreToObserved = false

    /**
     * Row tap handler stored in the parameters object. It opens a pending payment or the invoice
     * details only when the matching feature flag is on; otherwise the tap does nothing.
     */
    private val pendingItemBinder: (PaymentListItem, View) -> Unit = { item, itemView ->
        when (item) {
            is PendingPayment -> if (featureTogglingService[FlagPendingPaymentFeatureEnabled]) {
                openPendingPayment(itemView, item.dto)
            }

            is PendingInvoice -> if (featureTogglingService[FlagPendingInvoiceFeatureEnabled]) {
                pendingPaymentsActionsHelpers.openInvoiceDetails(itemView, item.dto)
            }
        }
    }

    /**
     * Handler for invoice row actions. Pending payments have none, and invoices get a new
     * InvoiceRefreshCallback bound to this fragment so the helper can ask InvoiceViewModel to
     * refresh.
     */
    private val invoiceItemBinder: (PaymentListItem, View) -> Unit = { item, itemView ->
        when (item) {
            is PendingPayment -> {}
            is PendingInvoice -> pendingPaymentsActionsHelpers.showInvoiceActions(
                pendingInvoice = item.dto,
                itemView = itemView,
                invoiceRefreshCallback = InvoiceRefreshCallback(this)
            )
        }
    }

    /**
     * Status handler for invoice rows. Like the action binder, it ignores pending payments and
     * hands the helper an InvoiceReloadCallback for refreshing.
     */
    private val invoiceStatusBinder: (PaymentListItem, View) -> Unit = { item, _ ->
        when (item) {
            is PendingPayment -> {}
            is PendingInvoice -> pendingPaymentsActionsHelpers.updateInvoiceStatus(
                pendingInvoice = item.dto,
                invoiceReloadCallback = InvoiceReloadCallback(this)
            )
        }
    }

    /**
     * Wired as the list's action button. It calls resetSyreTo and then observeAllPayments, which
     * always starts a new load but adds an observer only if none is registered for this view.
     */
    private val refreshAction: () -> Unit = {
        pendingPaymentsViewModel.resetSyreTo()
        observeAllPayments()
    }

    /**
     * Appends the formatted error from the Resource to the fixed list-error prefix and shows it
     * with LENGTH_INDEFINITE and an OK button. Only PendingPaymentsStatusObserver calls it, on
     * ERROR.
     */
    private fun showErrorDialog(errorDataStatus: Resource<*>) {
        val errorMessage =
            getString(Strings.payment_list_error_message) + ErrorMessages.formatErrorFromModel(
                errorDataStatus,
                requireContext(),
                true
            )
        PopUpPresenter.showInFragment(
            this,
            SnackBarData(
                message = errorMessage,
                length = Snackbar.LENGTH_INDEFINITE,
                positiveButton = TextParcel(getString(Strings.ok))
            ),
            DialogConfig()
        )
    }

    /**
     * Writes a load result into the shared parameters object. Both error texts are cleared first
     * so an error from an earlier load does not linger. A Failure with code
     * failed-to-load-payments sets only the payments text, so a partial success can show loaded
     * invoices together with the payments error. Other codes and non-Failure values leave both
     * texts null. If the parameters are null, nothing is written, but the controller is still
     * rebuilt.
     */
    private fun updatePendingPayments(
        pendingPayments: List<PaymentListItem>,
        errorCode: Resource.ErrorCode?
    ) {
        pendingPaymentsViewModel.pendingPaymentsParameters?.apply {
            pendingPaymentsErrorMessage = null
            pendingInvoicesErrorMessage = null
            if (errorCode is Resource.ErrorCode.Failure) {
                when (errorCode.code) {
                    "minbank/error/failed-to-load-payments" -> {
                        pendingPaymentsErrorMessage = errorCode.throwable?.message
                    }
                    "minbank/error/failed-to-load-invoices" -> {
                        pendingInvoicesErrorMessage = errorCode.throwable?.message
                    }
                }
            }
            pendingItems = pendingPayments
        }
        // Runs after the parameters are updated, so the rebuilt item list reflects the new items
        // and error texts.
        pendingPaymentListController.setData(
            pendingPaymentsViewModel.pendingPaymentItems()
        )

        // The count observer starts only after a successful list load; its guard turns later calls
        // into no-ops.
        observeSyreTo()
    }

    /**
     * Asks the view model for a document URL and observes the returned LiveData. On success it
     * starts an activity with an Intent built from the looked-up action and the second element of
     * the response pair. Loading is ignored, and failure shows a long toast. Each call adds a new
     * observer to the LiveData that call returns.
     */
    private fun openDocument() {
        pendingPaymentsViewModel.requestDocumentUrl(getString(Strings.development_test_token)).observe(
            viewLifecycleOwner
        ) { response ->
            when (response) {
                is RequestState.Loading -> Unit
                is RequestState.Success -> {
                    val url = response.data?.second
                    val intent = Intent(StringLookup.lookup(9545), Uri.parse(url))
                    context?.startActivity(intent)
                }

                is RequestState.Failure -> {
                    Toast.makeText(
                        context,
                        context?.getString(Strings.ocr_header),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Replaces the parameters with an empty list, count 0 and IDLE state each time a view is
     * created. The view model outlives the view, so this gives each view its own binders, which
     * point at the current fragment. The settings button navigates to payment settings.
     */
    private fun loadPendingPayments() {
        pendingPaymentsViewModel.pendingPaymentsParameters =
            PendingPaymentsViewModel.PendingPaymentItemListParameters(
                pendingItems = emptyList(),
                pendingItemBinder = pendingItemBinder,
                invoiceBinder = invoiceItemBinder,
                invoiceStatusBinder = invoiceStatusBinder,
                pendingCount = 0,
                loadingState = LoadingState.IDLE,
                actionButtonClick = refreshAction,
                settingsButtonClick = {
                    findNavController().navigate(PaymentsFragmentDirections.actionToPaymentSettings())
                }
            )
    }

    /**
     * Listens on parentFragmentManager, so results set by other fragments on that manager reach
     * this one. Binding to viewLifecycleOwner removes the listener with the view. The key check
     * guards the reload, which feeds back through the pending status observer.
     */
    private fun registerForwardUpdateListener() {
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_PENDING_INVOICE_FORWARD_UPDATED",
            viewLifecycleOwner
        ) { requestKey, _ ->
            if (requestKey == "REQUEST_KEY_PENDING_INVOICE_FORWARD_UPDATED") {
                pendingPaymentsViewModel.loadPendingPayments()
            }
        }
    }

    /**
     * launchWhenStarted suspends collection while the view is below STARTED, so navigation runs
     * only while the screen is visible. Primary opens the eInvoice overview for forwarded
     * invoices, and Secondary opens the pending payments screen.
     */
    private fun collectInvoiceFlow() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            pendingPaymentsViewModel.pendingPaymentActions().collect {
                when (it) {
                    is PendingPaymentsViewModel.PendingPaymentAction.Primary -> {
                        val openTransferParams =
                            MinbankNavDirections.eInvoiceOverview(InvoiceOwnerType.FORWARDED_INVOICE)
                        findNavController()
                            .navigate(openTransferParams)
                    }
                    PendingPaymentsViewModel.PendingPaymentAction.Secondary -> {
                        val openDefault = PaymentsFragmentDirections.actionToPendingPayments()
                        findNavController().navigate(openDefault)
                    }
                }
            }
        }
    }

    /**
     * Used when FlagObservePendingStatus is on. It registers the forward-update listener, loads
     * the pending status, and moves on to the all-payments load only after SUCCESS,
     * PARTIAL_SUCCESS or ERROR. On ERROR it shows a snackbar but still loads, so the list is not
     * left on the placeholder. LOADING shows the shimmer placeholder.
     */
    private fun observePendingStatus() {
        registerForwardUpdateListener()
        pendingPaymentsViewModel.loadPendingPayments()
        pendingPaymentsViewModel.pendingPaymentsStatus()
            .observe(viewLifecycleOwner) { status ->
                when (status.status) {
                    Status.LOADING -> {
                        showEmptyState()
                    }
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        observeAllPayments()
                    }
                    Status.ERROR -> {
                        PopUpPresenter.showInFragment(
                            this,
                            SnackBarData(
                                message = getString(Strings.payment_status_error_message)
                            ),
                            DialogConfig()
                        )
                        observeAllPayments()
                    }
                    else -> {}
                }
            }
    }

    /**
     * loadAllPayments runs on every call, so refreshes reach the view model, but the observer is
     * added once per view. A newly added LiveData observer receives the latest value when it
     * becomes active.
     */
    private fun observeAllPayments() {
        pendingPaymentsViewModel.loadAllPayments()
        if (allPaymentsObserved) return
        allPaymentsObserved = true
        pendingPaymentsViewModel.allPaymentsStatus()
            .observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    Status.LOADING -> {
                        showEmptyState()
                    }
                    // Null data becomes an empty list, so a success with no payload still clears
                    // the list and starts the count observer.
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        updatePendingPayments(
                            response.data ?: emptyList(),
                            errorCode = response.errorCode
                        )
                    }
                    // On ERROR the list is replaced with the view model's error items for that
                    // code, and updatePendingPayments is skipped, so the count observer is not
                    // started here.
                    Status.ERROR -> {
                        pendingPaymentListController.setData(
                            pendingPaymentsViewModel.errorItems(response.errorCode)
                        )
                    }
                    else -> {}
                }
            }
    }

    /**
     * Reads the parameters once and passes them to the observer, which keeps writing into that
     * object. loadPendingPayments replaces the object in each onViewCreated, and onDestroyView
     * clears the guard, so each view's observer gets that view's object.
     */
    private fun observeSyreTo() {
        if (syreToObserved) return
        syreToObserved = true
        val pendingItems = pendingPaymentsViewModel.pendingPaymentsParameters
        pendingPaymentsViewModel
            .pendingPaymentsCountStatus()
            .observe(
                viewLifecycleOwner,
                PendingPaymentsStatusObserver(
                    pendingItems = pendingItems,
                    fragment = this
                )
            )
        // A count load starts only when the LiveData has no value yet. Because the view model is
        // activity scoped, a value left from an earlier view is delivered to the new observer
        // instead of triggering a reload.
        if (pendingPaymentsViewModel.pendingPaymentsCountStatus().value == null) {
            pendingPaymentsViewModel.loadPendingPaymentsCount()
        }
    }

    /**
     * Uses the fragment-ktx extension on parentFragmentManager with this fragment as lifecycle
     * owner. Any result for the key shows the info dialog.
     */
    private fun registerInternationalPaymentListener() {
        setFragmentResultListener("INTERNATIONAL_PAYMENT_REQUEST_KEY") { _, bundle ->
            bundle.getBoolean("INTERNATIONAL_PAYMENT_BUNDLE_KEY")
            showInfoDialog()
        }
    }

    /**
     * Attaches the controller, a vertical layout manager and the scroll-to-top observer. It then
     * picks the status-first flow or the direct all-payments load depending on
     * FlagObservePendingStatus.
     */
    private fun setupRecyclerView() {
        fragmentBinding.rvPendingPayments.apply {
            setController(pendingPaymentListController)
            layoutManager = LinearLayoutManager(context)
            pendingPaymentListController.adapter.registerAdapterDataObserver(
                ScrollToTopObserver(this)
            )
        }

        // LiveData observers bound to viewLifecycleOwner receive nothing until the view is at
        // least STARTED. setupUi assigns pendingPaymentsActionsHelpers right after this call,
        // before any data or row taps can reach the binders.
        if (featureTogglingService[FlagObservePendingStatus]) {
            observePendingStatus()
        } else {
            observeAllPayments()
        }
    }

    /**
     * Builds four sub actions for the FAB menu. The transfer action is always visible, and each
     * other action's visible lambda is a single flag check. The transfer and payment actions
     * navigate with a circular reveal that starts from subFab1.
     */
    private fun setupFabMenu() {
        val actions = listOf(
            FabAction(
                title = getString(Strings.new_transfer_short),
                icon = AppCompatResources.getDrawable(requireContext(), Drawables.icon_transfer),
                clickListener = {
                    multilogger.logAnalyticEvent(
                        LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
                        LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
                        "transfer",
                        "button_tapped"
                    )
                    findNavController()
                        .navigate(
                            MinbankNavDirections.transferFlowNavGraph(
                                paymentType = PaymentType.TRANSFER,
                                animation = "circularReveal",
                                revealAnimParams = RevealAnimations.createRevealParams(
                                    fragmentBinding.fabMenu.subFab1,
                                    requireView()
                                )
                            )
                        )
                },
                visible = { true }
            ),
            FabAction(
                title = getString(Strings.new_payment_short),
                icon = AppCompatResources.getDrawable(requireContext(), Drawables.phone_4),
                clickListener = label@{ _ ->
                    if (featureTogglingService[FlagDirectContactPayments]) {
                        // The direct-contact flag takes priority. When it is on, the document flow
                        // opens and the other branches are skipped. Otherwise the contacts flow is
                        // used if its flag is on, and the standard payment graph if not.
                        openDocument()
                        return@label
                    }
                    if (featureTogglingService[FlagShowContactsPaymentFlow]) {
                        findNavController()
                            .navigate(PaymentsFragmentDirections.actionToContactsPayment(true))
                        return@label
                    }
                    findNavController()
                        .navigate(
                            MinbankNavDirections.paymentFlowNavGraph(
                                paymentType = PaymentType.PAYMENT,
                                animation = "circularReveal",
                                revealAnimParams = RevealAnimations.createRevealParams(
                                    fragmentBinding.fabMenu.subFab1,
                                    requireView()
                                )
                            )
                        )
                },
                visible = { featureTogglingService[FlagFeatureDetectBarcodeQr] }
            ),
            FabAction(
                title = getString(Strings.action_make_inpayment),
                icon = AppCompatResources.getDrawable(requireContext(), Drawables.icon_payment_other),
                clickListener = { PaymentMethodChooser.open(this) },
                visible = { featureTogglingService[FlagEnableManualCreditCardPayment] }
            ),
            FabAction(
                title = getString(Strings.textlabel_requests),
                icon = AppCompatResources.getDrawable(requireContext(), Drawables.icon_pending),
                clickListener = {
                    findNavController().navigate(
                        PaymentsFragmentDirections.actionToRequests()
                    )
                },
                visible = { featureTogglingService[FlagPendingActionsEnabledFlag] }
            ),
        )
        // After setup the main FAB starts extended. A FabScrollListener keyed by the main FAB id
        // is added only when the pending list, and so the recycler view setup, is enabled.
        showFabMenu(actions)
        fragmentBinding.fabMenu.mainFab.extend()

        if (featureTogglingService[FlagPendingPaymentsListEnabled]) {
            fragmentBinding.rvPendingPayments.addOnScrollListener(
                FabScrollListener(fragmentBinding.fabMenu.mainFab.id)
            )
        }
    }

    /**
     * Sets up the menu through FabMenuHelper, with a plus-icon main action and the given sub
     * actions.
     */
    private fun showFabMenu(actions: List<FabAction>) {
        FabMenuHelper.setup(
            fragment = this,
            mainAction = FabAction(
                title = getString(Strings.new_label),
                icon = AppCompatResources.getDrawable(requireContext(), Drawables.icon_plus)
            ),
            actions = actions,
        )
    }

    /**
     * Every section is gated by its own flag, so any combination of list, FAB menu and shortcuts
     * can appear.
     */
    private fun setupUi() {

        if (featureTogglingService[FlagPendingPaymentsListEnabled]) {
            setupRecyclerView()
            pendingPaymentsActionsHelpers = PendingPaymentsActionsHelpers(
                requireContext(),
                this,
                pendingPaymentsViewModel,
                invoiceViewModel,
                EInvoicePosterCheck(
                    invoiceViewModel.agreementRepository, sharedPreferences,
                    invoiceViewModel.getDispatcherIo()
                )
            )
            // Swipe handling is attached to the same recycler view that setupRecyclerView
            // configured.
            pendingPaymentsActionsHelpers.initSwipeHelper(fragmentBinding.rvPendingPayments)
        }

        if (featureTogglingService[FlagFeatureFabMenu]) {
            setupFabMenu()
        }

        // The accessibility delegate maps the click action to a spoken description, then shows the
        // shortcut and navigates to a fixed destination. When the flag is off, the first shortcut
        // is hidden explicitly.
        if (featureTogglingService[FlagFeatureFixedTextShortcuts]) {
            fragmentBinding.toolbarContainer.firstShortcut.apply {
                ViewCompat.setAccessibilityDelegate(
                    this,
                    CustomActionAccessibilityDelegate(
                        mapOf(
                            AccessibilityNodeInfoCompat.ACTION_CLICK to getString(Strings.first_shortcut_description),
                        )
                    )
                )
                visibility = View.VISIBLE
                setOnClickListener {
                    this@PaymentsFragment.findNavController()
                        .navigate(
                            ResourceIds.first_shortcut_destination
                        )
                }
            }
        } else {
            fragmentBinding.toolbarContainer.firstShortcut.visibility = View.GONE
        }

        // No else branch here, so with the flag off the second shortcut keeps the visibility set
        // by the layout.
        if (featureTogglingService[FlagFeatureSecondShortcutButtonEnabled]) {
            fragmentBinding.toolbarContainer.secondShortcut.apply {
                ViewCompat.setAccessibilityDelegate(
                    this,
                    CustomActionAccessibilityDelegate(
                        mapOf(
                            AccessibilityNodeInfoCompat.ACTION_CLICK to getString(Strings.shortcut_description),
                        )
                    )
                )
                visibility = View.VISIBLE
                setOnClickListener {
                    this@PaymentsFragment.findNavController()
                        .navigate(ResourceIds.second_shortcut_destination)
                }
            }
        }
    }

    /**
     * Each pull calls refreshPayments and observes allPaymentsStatus to drive the spinner. LOADING
     * keeps it spinning, and any other status, including ERROR, stops it.
     */
    private fun setupSwipeRefresh() {
        fragmentBinding.swipeRefresh.setOnRefreshListener {
            pendingPaymentsViewModel.refreshPayments()
            pendingPaymentsViewModel.allPaymentsStatus().observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    Status.LOADING -> {
                        fragmentBinding.swipeRefresh.isRefreshing = true
                    }
                    else -> {
                        fragmentBinding.swipeRefresh.isRefreshing = false
                    }
                }
            }
        }
    }

    /**
     * Sets the same text on the large title and the toolbar, and passes the app bar and toolbar
     * text to fadeOnScroll.
     */
    private fun setToolbarTitle(title: String) {
        fragmentBinding.toolbarContainer.let {
            fadeOnScroll(it.appbar, it.tvToolBar)
            it.tvTitle.text = title
            it.tvToolBar.text = title
        }
    }

    /**
     * Registers the international-payment listener before the view is created, tied to the
     * fragment's lifecycle rather than the view's. Registering again for the same key replaces the
     * earlier listener.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        registerInternationalPaymentListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Order matters. The binding must exist before any setup touches views, and the parameters
     * with their binders must be stored before setupUi starts the observers whose data the
     * controller renders.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding = CoordinatorBinding.bind(view)
        loadPendingPayments()
        setupUi()
        setToolbarTitle(getString(Strings.payments_title))
        setupSwipeRefresh()
        collectInvoiceFlow()
    }

    /**
     * Clears the forward-update listener and a stored result on the parent manager. It also resets
     * both guards so the next view registers its observers again, since observers bound to
     * viewLifecycleOwner go away with this view.
     */
    override fun onDestroyView() {
        parentFragmentManager.clearFragmentResultListener(
            "REQUEST_KEY_PENDING_INVOICE_FORWARD_UPDATED"
        )
        parentFragmentManager.clearFragmentResult(
            "BUNDLE_KEY_PENDING_INVOICE_FORWARD_UPDATED"
        )
        allPaymentsObserved = false
        syreToObserved = false
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()

        // The FAB menu is closed on stop when either sub button's isShown check holds.
        if (fragmentBinding.fabMenu.subFab1.isShown ||
            fragmentBinding.fabMenu.subFab2.isShown
        ) {
            FabMenuHelper.closeFabMenu(this)
        }
    }

    /**
     * Observes the count status and writes into the parameters captured at registration. On
     * LOADING the state becomes LOADING. On SUCCESS with a list of 3 items, pendingCount becomes 3
     * and the state IDLE, while SUCCESS with null data changes nothing. On ERROR the state becomes
     * FAILED and the error snackbar shows. PARTIAL_SUCCESS and other statuses are ignored. With
     * null parameters the safe calls skip the writes, but the list is still rebuilt.
     */
    @Suppress("ktlint:trailing-comma-on-declaration-site")
    class PendingPaymentsStatusObserver(
        private val pendingItems:
        PendingPaymentsViewModel.PendingPaymentItemListParameters?,
        private val fragment: PaymentsFragment
    ) : Observer<Resource<*>> {
        override fun onChanged(status: Resource<*>) {
            when (status.status) {
                Status.LOADING -> {
                    pendingItems?.loadingState = LoadingState.LOADING
                    fragment.pendingPaymentListController.setData(
                        fragment.pendingPaymentsViewModel.pendingPaymentItems()
                    )
                }
                Status.SUCCESS -> {
                    // Only the size of the payload is used, so the element type is not checked.
                    val pendingPayments = status.data as List<*>?
                    if (pendingPayments != null) {
                        pendingItems?.pendingCount = pendingPayments.size
                        pendingItems?.loadingState = LoadingState.IDLE
                        fragment.pendingPaymentListController.setData(
                            fragment.pendingPaymentsViewModel.pendingPaymentItems()
                        )
                    }
                }
                Status.ERROR -> {
                    pendingItems?.loadingState = LoadingState.FAILED
                    fragment.pendingPaymentListController.setData(
                        fragment.pendingPaymentsViewModel.pendingPaymentItems()
                    )
                    fragment.showErrorDialog(status)
                }
                else -> {}
            }
        }
    }

    /** Keeps the list scrolled to the top when items are inserted at its start. */
    class ScrollToTopObserver(private val view: EpoxyRecyclerView) :
        RecyclerView.AdapterDataObserver() {
        /**
         * A null layout manager makes this a no-op, and inserts at positions other than 0 leave
         * the scroll position unchanged.
         */
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) {
                view.layoutManager?.scrollToPosition(0)
            }
        }
    }

    /**
     * Replaces the whole list with one shimmer placeholder with span count 4, keyed by the loading
     * string. It is shown while either status flow reports LOADING.
     */
    private fun showEmptyState() {
        pendingPaymentListController.setData(
            listOf(
                ShimmerPlaceholder(
                    spanCount = 4,
                    uniqueIdentifier = getString(Strings.loading)
                )
            )
        )
    }

    /**
     * Builds the transition name from the payment id; for example, paymentId 42 gives "expand42".
     * The name is set on the row's content layout and also passed as the shared-element name, so
     * the destination graph can match the element. The category maps to a payment type, and any
     * type other than transfer, payment or invoice only logs.
     */
    private fun openPendingPayment(itemView: View, pendingPaymentDto: PendingPaymentDto) {
        val binding = LoadingButtonBinding.bind(itemView)
        val expansionImageId = "expand${pendingPaymentDto.paymentId}"
        binding.contentLayout.transitionName = expansionImageId
        val paymentType =
            pendingPaymentDto.category.toPaymentType()
        when (paymentType) {
            PaymentType.TRANSFER -> findNavController()
                .navigate(
                    MinbankNavDirections.transferFlowNavGraph(
                        PaymentType.TRANSFER,
                        expansionImageId,
                        pendingPayment = pendingPaymentDto
                    ),
                    FragmentNavigatorExtras(binding.contentLayout to expansionImageId)
                )
            PaymentType.PAYMENT -> findNavController()
                .navigate(
                    MinbankNavDirections.paymentFlowNavGraph(
                        PaymentType.PAYMENT,
                        expansionImageId,
                        pendingPayment = pendingPaymentDto
                    ),
                    FragmentNavigatorExtras(binding.contentLayout to expansionImageId)
                )
            PaymentType.INVOICE -> findNavController()
                .navigate(
                    MinbankNavDirections.invoiceFlowNavGraph(
                        PaymentType.INVOICE,
                        expansionImageId,
                        pendingPayment = pendingPaymentDto
                    ),
                    FragmentNavigatorExtras(binding.contentLayout to expansionImageId)
                )
            else -> {
                Timber.d("Invalid Payment type in pending payments")
            }
        }
    }

    /**
     * Shows the international-payment text through the host activity, with an anchor icon and a
     * text colour resource.
     */
    private fun showInfoDialog() {
        val parentActivity = requireActivity()
        PopUpPresenter.showInActivity(
            parentActivity,
            SnackBarData(
                message = parentActivity.getString(Strings.international_payment_under_development_text),
                length = 1,
                buttonIcon = ResourceIds.international_payment_info_anchor,
                messageColor = Drawables.wealthTextColor
            ),
            DialogConfig()
        )
    }

    /**
     * Callable object handed to the actions helper as a plain () -> Unit. Invoking it refreshes
     * InvoiceViewModel through the fragment it holds.
     */
    class InvoiceRefreshCallback(private val fragment: PaymentsFragment) : () -> Unit {
        override fun invoke() {
            reloadInvoices()
        }

        private fun reloadInvoices() {
            fragment.invoiceViewModel.refresh()
        }
    }

    /**
     * Same behaviour as InvoiceRefreshCallback, passed to the status update path instead of the
     * actions path.
     */
    class InvoiceReloadCallback(private val fragment: PaymentsFragment) : () -> Unit {
        override fun invoke() {
            reloadInvoicesAgain()
        }

        private fun reloadInvoicesAgain() {
            fragment.invoiceViewModel.refresh()
        }
    }
}
