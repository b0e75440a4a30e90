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

internal class EInvoiceForwardIssuersFragment : EInvoiceForwardIssuersBaseFragment(LayoutIds.ei_fragment_einvoice_forward_issuer_list) {

    companion object

    private var binding: AppBarBinding? = null

    @Inject
    lateinit var listController: InvoiceOverviewListController

    private val viewModel: EInvoiceForwardIssuersViewModel by viewModels()

    private val navArgs: ReceivedInvoiceForwardArgs by navArgs()

    private fun observeEvents() {
        // The collector is suspended while the view is stopped and cancelled when the view is
        // destroyed, so no event touches a destroyed view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                when (event) {
                    is ViewAction.ShowSnackbarAction -> {
                        PopUpPresenter.showInFragment(
                            this@EInvoiceForwardIssuersFragment,
                            SnackBarData(
                                message = event.message,
                                iconRes = ResourceIds.graphic_check
                            ),
                            DialogConfig()
                        )
                    }

                    is ViewAction.OpenIssuerAction -> {
                        // The issuer comes from the event, and the account comes from this
                        // screen's own arguments.
                        val action = InvoiceForwardDirections.invoiceForwardDetails(
                            issuerId = event.issuerId,
                            payment_accountId = navArgs.receivedInvoiceForward.accountId
                        )
                        findNavController().navigate(action)
                    }

                    is ViewAction.ReloadAction -> {
                        // Reload reopens the issuer selection with the same forward arguments.
                        val action = InvoiceForwardDirections.einvoiceForwardSelectIssuers(navArgs.receivedInvoiceForward)
                        findNavController().navigate(action)
                    }

                    is ViewAction.ShowDialogAction -> {
                        PopUpPresenter.showInFragment(
                            this@EInvoiceForwardIssuersFragment, event.popUpData, event.snackBarData
                        )
                    }

                    // Report the status change to the parent screen and go back to it
                    ViewAction.RefreshAction -> {
                        sendStatusChangeResult()

                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    private fun observeIssuerList() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.issuerList.collect { list -> listController.setData(list) }
        }
    }

    private fun sendStatusChangeResult() {
        val resultBundle = bundleOf("BUNDLE_KEY_INVOICE_FORWARD_STATUS_CHANGE" to true)
        // The parent screen listens on this request key. The result is set before popBackStack so
        // that it is already stored when the parent is shown again.
        parentFragmentManager.setFragmentResult("REQUEST_KEY_INVOICE_FORWARD_STATUS_CHANGE", resultBundle)
    }

    private fun registerResultListeners() {
        // Both listeners are bound to the view lifecycle, so they are removed with the view.
        // Either status change reloads the list with loading shown.
        parentFragmentManager.setFragmentResultListener("REQUEST_KEY_ISSUER_STATUS_CHANGE", viewLifecycleOwner) { _, _ ->
            viewModel.refreshIssuers(accountId = navArgs.receivedInvoiceForward.accountId, showLoading = true)
        }
        parentFragmentManager.setFragmentResultListener("REQUEST_KEY_ISSUER_BLOCKED_STATUS_CHANGE", viewLifecycleOwner) { _, _ ->
            viewModel.refreshIssuers(accountId = navArgs.receivedInvoiceForward.accountId, showLoading = true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the layout, so the binding is made from the view it returns.
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            binding = AppBarBinding.bind(this)
        }
    }

    override fun onDestroyView() {
        // Releasing the binding keeps the fragment from holding the old view. Later calls use
        // binding?.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(title = navArgs.receivedInvoiceForward.title, backNavIconId = AttributeIdsF.a_flow_nav_icon_close)

        binding?.recycler?.setController(listController)

        observeEvents()
        observeIssuerList()
        registerResultListeners()

        viewModel.setup(navArgs.receivedInvoiceForward)
        // The first load passes no showLoading value, unlike the reloads triggered by results.
        viewModel.refreshIssuers(navArgs.receivedInvoiceForward.accountId)
    }
}
