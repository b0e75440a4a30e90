/*
 * Shows the issuers linked to one received e-invoice forward as a list, using the forward passed
 * in the navigation arguments. On view creation it binds the app bar, attaches the list
 * controller, starts collecting the view model's actions and items, registers result listeners and
 * asks the view model to load issuers for the requestor. Actions from the view model become
 * snackbars, dialogs, navigation or a result sent back to the parent before popping. Issuer status
 * results from child screens trigger a forced reload.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice.forward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.constants2.AttributeIdsF
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import app.flow.screens.setupToolbar
import app.invoice.ReceivedInvoiceForwardArgs
import javax.inject.Inject
import no.mivarex.minbank.core.epoxy.controller.InvoiceOverviewListController
import no.mivarex.minbank.features.payments.agreements.einvoice.forward.EInvoiceForwardIssuersViewModel.ViewAction
import no.mivarex.minbank.util.popup.SnackBarData
import ui.binding.AppBarBinding
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

internal class EInvoiceForwardIssuersFragment : EInvoiceForwardIssuersBaseFragment(LayoutIds.ei_fragment_einvoice_forward_issuer_list) {

    companion object

    /**
     * Set only between onCreateView and onDestroyView; null outside that span, hence the safe
     * calls on it.
     */
    private var binding: AppBarBinding? = null

    @Inject
    lateinit var listController: InvoiceOverviewListController

    private val viewModel: EInvoiceForwardIssuersViewModel by viewModels()

    private val navArgs: ReceivedInvoiceForwardArgs by navArgs()

    private fun observeEvents() {
        // launchWhenStarted suspends collection while the view lifecycle is below STARTED, so no
        // navigation or popup is attempted when the screen is not visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.actions.collect { event ->
                when (event) {
                    is ViewAction.ShowSnackbar -> {
                        PopUpPresenter.showInFragment(
                            this@EInvoiceForwardIssuersFragment,
                            SnackBarData(
                                message = event.message,
                                iconRes = ResourceIds.graphic_check
                            ),
                            DialogConfig()
                        )
                    }

                    is ViewAction.OpenIssuer -> {
                        // The issuer comes from the action, while the customer id is always the
                        // requestor of the forward this screen was opened with.
                        val action = InvoiceForwardDirections.trafficListAction(
                            issuerId = event.issuerId,
                            customerId = navArgs.receivedInvoiceForward.requestorUuid
                        )
                        findNavController().navigate(action)
                    }

                    is ViewAction.ReloadAction -> {
                        // Passes the whole forward on, not just the requestor id.
                        val action = InvoiceForwardDirections.blockedListAction(navArgs.receivedInvoiceForward)
                        findNavController().navigate(action)
                    }

                    is ViewAction.ShowDialog -> {
                        PopUpPresenter.showInFragment(
                            this@EInvoiceForwardIssuersFragment, event.dialogData, event.positiveCallBack
                        )
                    }

                    // Report the status change to the parent screen and go back to it
                    ViewAction.RefreshAction -> {
                        sendStatusChangeResult()

                        // The result is set before popping so the parent's listener is called once
                        // it is back on screen.
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    private fun observeIssuerList() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only items of type CarouselDefaults reach the controller; every other item type in
            // the list is dropped.
            viewModel.items.collect { list -> listController.setData(list.filterIsInstance<CarouselDefaults>()) }
        }
    }

    private fun sendStatusChangeResult() {
        // The parent reads the true flag under this bundle key.
        val resultBundle = bundleOf("BUNDLE_KEY_INVOICE_FORWARD_STATUS_CHANGE" to true)
        parentFragmentManager.setFragmentResult("REQUEST_KEY_INVOICE_FORWARD_STATUS_CHANGE", resultBundle)
    }

    private fun registerResultListeners() {
        // Bound to viewLifecycleOwner, so each listener is removed when the view is destroyed and
        // added again on the next onViewCreated.
        parentFragmentManager.setFragmentResultListener("REQUEST_KEY_ISSUER_STATUS_CHANGE", viewLifecycleOwner) { _, _ ->
            viewModel.loadIssuers(customerId = navArgs.receivedInvoiceForward.requestorUuid, forceReload = true)
        }
        parentFragmentManager.setFragmentResultListener("REQUEST_KEY_ISSUER_BLOCKED_STATUS_CHANGE", viewLifecycleOwner) { _, _ ->
            viewModel.loadIssuers(customerId = navArgs.receivedInvoiceForward.requestorUuid, forceReload = true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the layout given in the constructor, and the app bar binding is
        // taken from that root view.
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            binding = AppBarBinding.bind(this)
        }
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the reference to the old views is dropped here.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(title = navArgs.receivedInvoiceForward.requestorName, icon = AttributeIdsF.a_flow_nav_icon_close)

        binding?.recycler?.setController(listController)

        // Collectors and listeners are set up before the first load, so its actions and items are
        // not missed.
        observeEvents()
        observeIssuerList()
        registerResultListeners()

        // The forward is handed to the view model before the load starts.
        viewModel.receivedForward = navArgs.receivedInvoiceForward
        viewModel.loadIssuers(navArgs.receivedInvoiceForward.requestorUuid)
    }
}
