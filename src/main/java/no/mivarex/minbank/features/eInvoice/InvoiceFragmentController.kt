package no.mivarex.minbank.features.eInvoice

import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import app.store.ItemStateStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.features.overview.OverviewListItemType
import no.mivarex.minbank.features.overview.OverviewViewModel
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.dto.InvoiceDto
import no.mivarex.minbank.models.dto.PaymentType

/**
 * The overview's e-invoice list when the home redesign is off (the redesign shows the invoice
 * carousel instead). It pages the customer's e-invoices from the activity's InvoiceViewModel into
 * the overview's invoice section, which stays empty while there are none, and a card or its
 * approve button opens the invoice's payment.
 */
class InvoiceFragmentController(
    private val fragment: Fragment,
    private val featureTogglingService: ItemStateStore,
    private val sharedPreferences: SharedPreferences,
    private val viewModel: OverviewViewModel,
) {
    private val invoiceViewModel: InvoiceViewModel by fragment.activityViewModels()

    private val controller by lazy {
        InvoiceListController(::openInvoice, ::openInvoice) { invoiceViewModel.applyApprovalState(it) }
    }

    /** Starts paging into the list for the fragment's current view and publishes each load's rows. */
    fun observeAll() {
        controller.addLoadStateListener { states -> publish(states.refresh is LoadState.NotLoading) }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            invoiceViewModel.pagingFlow.collectLatest { controller.submitData(it) }
        }
    }

    private fun publish(loadComplete: Boolean) {
        val rows =
            if (controller.snapshot().isEmpty()) emptyList()
            else invoiceViewModel.buildItems(controller, loadComplete).filterIsInstance<CarouselDefaults>()
        viewModel.setItems(OverviewListItemType.INVOICE_LIST, rows)
    }

    /** The payment starts at the first step the invoice lacks: the account, then the amount. */
    private fun openInvoice(invoice: InvoiceDto, view: View) {
        val step =
            when {
                invoice.chosenDebitAccount == null -> PaymentStep.FROM_ACCOUNT
                invoice.amount.value.signum() == 0 -> PaymentStep.AMOUNT
                else -> PaymentStep.SUMMARY
            }
        fragment.findNavController().navigate(
            MinbankNavDirections.invoiceFlowNavGraph(PaymentType.INVOICE, startPaymentStep = step, invoice = invoice)
        )
    }
}
