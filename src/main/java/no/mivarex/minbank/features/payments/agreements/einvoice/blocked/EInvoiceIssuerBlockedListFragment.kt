/*
 * Shows the blocked e-invoice issuers for the forward given in the navigation arguments.
 * onViewCreated sets up the list controller and toolbar, starts observing issuers and view-model
 * events, registers a status-change listener and then starts the first load. When a status-change
 * result arrives, the fragment passes a blocked-status result to its parent and reloads with
 * force. An OpenIssuer event navigates to the directions that BlockedListActions builds from the
 * event's ids.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice.blocked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.flow.screens.LayoutIds
import ui.binding.AppBarBinding
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.invoice.forward.ForwardInvoiceArgs
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.controller.InvoiceOverviewListController
import strings.StringLookup
import app.ui.disableAnimatorsIfAccessible
import kotlinx.coroutines.launch

class EInvoiceIssuerBlockedListFragment :
    EInvoiceBlockedBaseFragment(LayoutIds.fragmentEInvoiceIssuerBlockedList) {

    /**
     * Set in onCreateView and cleared in onDestroyView; the safe call in setupList skips the work
     * while it is null.
     */
    private var binding: AppBarBinding? = null

    private val viewModel by viewModels<EInvoiceIssuerBlockedListViewModel>()
    private val navArgs by navArgs<ForwardInvoiceArgs>()

    /**
     * Assigned in setupList, which must run before observeItems, because the observer calls
     * setData on it.
     */
    lateinit var controller: InvoiceOverviewListController

    /**
     * The value is always true; the key comes from StringLookup.
     */
    private fun sendIssuerBlockedResult() {
        parentFragmentManager.setFragmentResult(
            "REQUEST_KEY_ISSUER_BLOCKED_STATUS_CHANGE",
            bundleOf(StringLookup.get(2836) to true)
        )
    }


    private fun setupList() {
        controller = InvoiceOverviewListController()
        binding?.apply {
            recycler.setController(controller)
            recycler.disableAnimatorsIfAccessible()
        }
    }

    private fun showError() {
        setupToolbar(
            title = getString(SlotConstants.blockedIssuersTitle),
            titleAppearance = AttributeIdsF.defaultAppearance
        )
    }

    /**
     * Tied to viewLifecycleOwner, so the listener is removed with the view and registered again on
     * each onViewCreated.
     */
    private fun observeIssuerStatusChanges() {
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_ISSUER_STATUS_CHANGE",
            viewLifecycleOwner
        ) { _, _ ->
            sendIssuerBlockedResult()
            // Passes force = true, while the first load in onViewCreated uses the default.
            viewModel.loadIssuers(requester = navArgs.receivedInvoiceForward, force = true)
        }
    }

    private fun observeBlockedListState() {
        // Collection runs in the view lifecycle scope and stops when the view is destroyed; any
        // Action other than OpenIssuer is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { action ->
                when (action) {
                    is EInvoiceIssuerBlockedListViewModel.Action.OpenIssuer -> {
                        val actionDirections = BlockedListActions.create(
                            issuerId = action.issuerId,
                            customerId = action.customerId
                        )
                        findNavController().navigate(actionDirections)
                    }

                    else -> {}
                }

            }
        }
    }

    private fun observeItems() {
        // Only CarouselDefaults items reach the controller; items of any other type are dropped.
        viewModel.getIssuers().observe(viewLifecycleOwner) { data ->
            controller.setData(data.filterIsInstance<CarouselDefaults>())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base class inflates the layout passed to its constructor, and the binding is
        // attached to that root.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = AppBarBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // Dropping the reference means the fragment no longer holds the destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller must exist before observeItems, and the observers and listener are
        // registered before the first loadIssuers call.
        setupList()
        // Sets the toolbar title to the blocked-issuers string with the default text appearance.
        showError()
        observeItems()
        observeBlockedListState()
        observeIssuerStatusChanges()
        // First load without force, for the receivedInvoiceForward from the navigation arguments.
        viewModel.loadIssuers(requester = navArgs.receivedInvoiceForward)
    }

    companion object
}
