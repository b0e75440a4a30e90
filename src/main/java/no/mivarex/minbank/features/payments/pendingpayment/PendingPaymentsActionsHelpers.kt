package no.mivarex.minbank.features.payments.pendingpayment

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.R
import no.mivarex.minbank.core.epoxy.models.PendingTransactionItemModel
import no.mivarex.minbank.features.eInvoice.EInvoicePosterCheck
import no.mivarex.minbank.features.eInvoice.InvoiceViewModel
import no.mivarex.minbank.models.dto.InvoiceDto
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.toInvoicePaymentRequest
import payments.PaymentListItem
import status.Resource

/*
 * Written from its callers (the Payments tab, the pending invoices screen): what a pending
 * invoice's row and buttons do. The row opens the invoice in the payment flow; its actions menu
 * pays (approves) or deletes it; its status button pays it; an invoice row swiped aside is deleted.
 * After a first approval the e-invoice poster is shown when [posterCheck] says so. Each finished
 * action reloads the pending list (and calls the caller's callback).
 */
class PendingPaymentsActionsHelpers(
    private val context: Context,
    private val fragment: Fragment,
    private val pendingPaymentsViewModel: PendingPaymentsViewModel,
    private val invoiceViewModel: InvoiceViewModel,
    private val posterCheck: EInvoicePosterCheck,
) {

    /** Opens the invoice in the payment flow. */
    fun openInvoiceDetails(itemView: View, invoice: InvoiceDto) {
        fragment.findNavController()
            .navigate(MinbankNavDirections.invoiceFlowNavGraph(PaymentType.INVOICE, invoice = invoice))
    }

    /** The invoice's actions: pay it or delete it. */
    fun showActionsMenu(view: View, invoice: InvoiceDto, onDone: () -> Unit = {}) {
        PopupMenu(context, view).apply {
            menu.add(R.string.invoice_button_approve).setOnMenuItemClickListener { approve(invoice, onDone); true }
            menu.add(R.string.deleteButtonLabel).setOnMenuItemClickListener { delete(invoice, onDone); true }
            show()
        }
    }

    fun showInvoiceActions(pendingInvoice: InvoiceDto, itemView: View, invoiceRefreshCallback: () -> Unit) {
        showActionsMenu(itemView, pendingInvoice, invoiceRefreshCallback)
    }

    /** The status button of a pending invoice: pays it. */
    fun updateInvoiceStatus(pendingInvoice: InvoiceDto, invoiceReloadCallback: () -> Unit) {
        approve(pendingInvoice, invoiceReloadCallback)
    }

    /** An invoice row swiped aside is deleted; other rows do not swipe. */
    fun initSwipeHelper(recyclerView: RecyclerView) {
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
                if (invoiceAt(viewHolder) != null) super.getSwipeDirs(recyclerView, viewHolder) else 0

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                invoiceAt(viewHolder)?.let { delete(it) {} }
            }
        }).attachToRecyclerView(recyclerView)
    }

    /** The pending invoice whose row this is: the row's model carries the invoice's id. */
    private fun invoiceAt(viewHolder: RecyclerView.ViewHolder): InvoiceDto? {
        val model = (viewHolder as? EpoxyViewHolder)?.model as? PendingTransactionItemModel ?: return null
        if (model.transactionType != PendingTransactionItemModel.TransactionType.PENDING_INVOICE) return null
        return pendingPaymentsViewModel.pendingPaymentsParameters?.pendingItems
            ?.filterIsInstance<PaymentListItem.PendingInvoice>()
            ?.firstOrNull { it.dto.eInvoiceId == model.infoLink }
            ?.dto
    }

    private fun approve(invoice: InvoiceDto, onDone: () -> Unit) {
        val request = invoice.toInvoicePaymentRequest() ?: return openInvoiceDetails(fragment.requireView(), invoice)
        invoiceViewModel.approveInvoice(request, invoice.customerId, "payments_page")
            .observe(fragment.viewLifecycleOwner) { resource ->
                when ((resource as Resource<*>).status) {
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        finished(R.string.invoice_approved_message, onDone)
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            posterCheck.shouldShowPoster { show ->
                                if (show) fragment.findNavController().navigate(MinbankNavDirections.eFaktura2InfoPoster(invoice))
                            }
                        }
                    }
                    Status.ERROR -> Toast.makeText(context, R.string.payment_list_error_message, Toast.LENGTH_LONG).show()
                    else -> {}
                }
            }
    }

    private fun delete(invoice: InvoiceDto, onDone: () -> Unit) {
        invoiceViewModel.deleteInvoice(invoice.eInvoiceId, invoice.customerId)
            .observe(fragment.viewLifecycleOwner) { resource ->
                when ((resource as Resource<*>).status) {
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> finished(R.string.invoice_deleted_message, onDone)
                    Status.ERROR -> Toast.makeText(context, R.string.payment_list_error_message, Toast.LENGTH_LONG).show()
                    else -> {}
                }
            }
    }

    private fun finished(message: Int, onDone: () -> Unit) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        pendingPaymentsViewModel.refresh()
        onDone()
    }
}
