/*
 * Shows an overview list of e-invoice data and keeps it current: the view model loads agreement,
 * issuers, received forwards and consent, and its state flow is pushed into the list controller.
 * Loads start from onViewCreated and from pull-to-refresh. They also start when other screens post
 * results on the parent fragment manager. Each load except the issuer load runs only if its
 * feature toggle is on. The owner type from the navigation arguments is set in onCreate, before
 * the view exists. The observers are registered before the first load. View-model events become
 * navigation, a snackbar or a fragment result sent back to the parent.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import app.einvoice.EInvoiceOverviewFragmentArgs
import javax.inject.Inject
import app.store.ItemStateStore
import no.mivarex.minbank.core.epoxy.controller.InvoiceOverviewListController
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.features.payments.agreements.einvoice.EInvoiceOverviewViewModel.UiEvent
import no.mivarex.minbank.util.popup.SnackBarData
import ui.binding.CoordinatorAppBarInflatingBinding
import app.ui.disableAnimatorsIfAccessible
import app.flags.AgreementToggle
import app.flags.ConsentToggle
import app.flags.InvoiceForwardToggle
import app.constants2.AttributeIds
import resources.Strings
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import strings.StringLookup

class EInvoiceOverviewFragment :
    EInvoiceOverviewFragmentBase(LayoutIds.y0) {

    companion object

    @Inject
    lateinit var listController: InvoiceOverviewListController

    @Inject
    lateinit var featureTogglingService: ItemStateStore

    private val viewModel: EInvoiceOverviewViewModel by viewModels()

    private val args: EInvoiceOverviewFragmentArgs by navArgs()

    /**
     * Holds a binding only from onCreateView to onDestroyView, so the fragment never keeps a
     * destroyed view alive.
     */
    private var binding: CoordinatorAppBarInflatingBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, so every
     * use must stay inside the view lifecycle.
     */
    private val b get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the layout passed to its constructor, and this code only binds
        // to the view it returns.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            binding = CoordinatorAppBarInflatingBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * This runs once per fragment instance, so the owner type is already set when onViewCreated
     * triggers the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set invoice type based on argument
        viewModel.changeOwnerType(args.invoiceOwnerType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar
        setupToolbar(getString(Strings.b9), AttributeIds.j)

        // Setup recycler
        b.recyclerView.setController(listController)
        // Scrolls back to the top only when items are inserted at position 0. For example, 3 items
        // inserted at 0 keep the first one visible, while items appended at position 10 leave the
        // scroll where it is.
        listController.adapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(
                    positionStart: Int,
                    itemCount: Int
                ) {
                    if (positionStart == 0) {
                        b.recyclerView.layoutManager?.scrollToPosition(0)
                    }
                }
            }
        )

        // Resets the view model and then forces a reload of every enabled source. The spinner is
        // cleared at once and does not wait for the loads to finish.
        b.refreshLayout.setOnRefreshListener {
            viewModel.reset()
            refreshData(true)
            b.refreshLayout.isRefreshing = false
        }

        b.recyclerView.disableAnimatorsIfAccessible()

        setupObservers()

        refreshData()
    }

    private fun setupObservers() {
        observeInvoices()
        observeOwnerEvents()
        registerIssuerListeners()
        // These listeners are registered under the same toggle that gates loadReceivedForwards in
        // refreshData.
        if (featureTogglingService.load(InvoiceForwardToggle)) {
            registerUpdateListener()
            registerForwardStatusListener()
        }
    }

    /**
     * Only pull-to-refresh passes true here. The first load from onViewCreated uses false.
     */
    private fun refreshData(forceRefresh: Boolean = false) {
        if (featureTogglingService.load(AgreementToggle)) {
            viewModel.loadAgreement(forceRefresh)
        }

        viewModel.loadIssuers(forceRefresh)

        if (featureTogglingService.load(InvoiceForwardToggle)) {
            viewModel.loadReceivedForwards(forceRefresh)
        }
        if (featureTogglingService.load(ConsentToggle.Default)) {
            viewModel.loadConsent(forceRefresh)
        }
    }

    private fun registerIssuerListeners() {
        // Scoped to viewLifecycleOwner, so the listeners are dropped with the view and registered
        // again by the next onViewCreated. Both keys force a reload of issuers.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_ISSUER_STATUS_CHANGE",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.loadIssuers(true)
        }
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_ISSUER_BLOCKED_STATUS_CHANGE",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.loadIssuers(true)
        }
    }

    private fun registerUpdateListener() {
        parentFragmentManager.setFragmentResultListener(
            StringLookup.a(25),
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.loadReceivedForwards(true)
        }
    }

    private fun registerForwardStatusListener() {
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_INVOICE_FORWARD_STATUS_CHANGE",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.changeOwnerType(InvoiceOwnerType.FORWARDED_INVOICE)
            viewModel.loadReceivedForwards(true)
        }
    }

    private fun observeInvoices() {
        // Collection pauses while the view is below STARTED and ends when the view lifecycle is
        // destroyed, so list updates never reach a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { content ->
                listController.setData(content as List<CarouselDefaults>)
            }
        }
    }

    private fun observeOwnerEvents() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each event leads to exactly one action: navigation through the nav controller, a
            // snackbar shown in this fragment, or a fragment result.
            viewModel.events.collect { event ->
                when (event) {
                    UiEvent.AddIssuerClick -> findNavController().navigate(ResourceIds.r)
                    UiEvent.OpenIssuersList -> findNavController().navigate(ResourceIds.q)
                    is UiEvent.ShowSnackbar -> PopUpPresenter.showInFragment(
                        this@EInvoiceOverviewFragment,
                        SnackBarData(message = event.message, iconRes = ResourceIds.d4),
                        DialogConfig()
                    )
                    is UiEvent.OpenIssuer -> findNavController().navigate(
                        EInvoiceActions.forIssuerTraffic(event.issuerId)
                    )
                    UiEvent.OpenInvoiceSettings -> findNavController().navigate(
                        EInvoiceActions.forOwnerSettings()
                    )
                    is UiEvent.RequestedForwardSelected -> findNavController().navigate(
                        EInvoiceActions.forRequestedForward(event.requestedForward)
                    )
                    is UiEvent.OpenReceiverInvoiceIssuers -> findNavController().navigate(
                        EInvoiceActions.forReceivedForward(event.receivedForward)
                    )
                    UiEvent.ForwardUpdated -> sendPendingForwardUpdate()
                }
            }
        }
    }

    private fun sendPendingForwardUpdate() {
        // setFragmentResult posts to the parent fragment manager, the same one this screen listens
        // on. The payload is always true, so a receiver only needs the key.
        setFragmentResult(
            "REQUEST_KEY_PENDING_INVOICE_FORWARD_UPDATED",
            bundleOf("BUNDLE_KEY_PENDING_INVOICE_FORWARD_UPDATED" to true)
        )
    }
}
