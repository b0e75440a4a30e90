/*
 * Feeds a PendingInvoicesController four invoices from two customers, one of them already past
 * due, and reads the epoxy models its adapter builds. submitData runs in a coroutine on
 * Dispatchers.Main, so shownInvoices polls the main looper until the expected number of invoice
 * rows appears. The first check expects only the three unexpired invoices: customer c-1's ordered
 * by due date, then c-2's. Invoking the first header's button then adds c-1's expired invoice at
 * the front.
 */
package no.mivarex.minbank.features.eInvoice

import android.os.Looper
import androidx.paging.PagingData
import app.resources.AndroidResourceProvider
import headers.HeaderModel_
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.core.epoxy.models.PendingTransactionItemModelBuilderImpl
import no.mivarex.minbank.features.payments.pendingpayment.PendingPaymentItemMapper
import no.mivarex.minbank.models.EInvoiceType
import no.mivarex.minbank.models.dto.InvoiceDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The pending invoices list groups the invoices by customer (in the order their first invoice comes), each
 * group's invoices by due date; a customer's expired invoices stay folded under its expired header until that
 * header's button is tapped.
 */
@RunWith(RobolectricTestRunner::class)
class PendingInvoicesGroupingRuleTest {
    @Test
    fun invoicesGroupByCustomerAndExpiredOnesUnfoldOnTap() {
        val resources = AndroidResourceProvider(RuntimeEnvironment.getApplication())
        val controller = PendingInvoicesController(PendingPaymentItemMapper(resources), resources)
        // init is called before any data is submitted. All four callbacks do nothing except the
        // last, which returns its argument as is.
        controller.init({ _, _ -> }, { _, _ -> }, { _, _ -> }, { it })
        // Due dates are relative to today, so "expired" (three days back) is past due on whatever
        // day the test runs.
        val today = LocalDate.now()
        CoroutineScope(Dispatchers.Main).launch {
            controller.submitData(PagingData.from(listOf(
                invoice("late", "c-1", today.plusDays(9)), invoice("other", "c-2", today.plusDays(1)),
                invoice("soon", "c-1", today.plusDays(2)), invoice("expired", "c-1", today.minusDays(3)),
            )))
        }
        // c-1 comes first because its invoice was submitted first, even though c-2's invoice (due
        // in 1 day) is due sooner than any of c-1's. Within c-1, "soon" (+2 days) precedes "late"
        // (+9 days), and "expired" is still folded away.
        assertEquals(listOf("soon", "late", "other"), shownInvoices(controller, 3))

        // The header model's button listener is invoked directly instead of clicking a bound view.
        controller.adapter.copyOfModels.filterIsInstance<HeaderModel_>().first().buttonListener.invoke()
        assertEquals(listOf("expired", "soon", "late", "other"), shownInvoices(controller, 4))
    }

    private fun shownInvoices(controller: PendingInvoicesController, count: Int): List<String> {
        var ids = emptyList<String>()
        val end = System.currentTimeMillis() + 3000
        // Stops when the row count matches or after 3 seconds and returns the last reading, so a
        // timeout surfaces as an assertion mismatch.
        while (ids.size != count && System.currentTimeMillis() < end) {
            // Idling runs the main-thread tasks queued so far, including the launched coroutine
            // and the model rebuilds it triggers.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            // Only invoice rows count; header models are left out of the list.
            ids = controller.adapter.copyOfModels.filterIsInstance<PendingTransactionItemModelBuilderImpl>().map { it.transactionId }
        }
        return ids
    }

    /**
     * Only the id, customer and due date vary. The id is also the eInvoiceId, which the assertions
     * read back as each row's transactionId.
     */
    private fun invoice(id: String, customerId: String, dueDate: LocalDate) = InvoiceDto(
        customerId = customerId, customerName = "Customer $customerId", creditAccountNumber = "12345678903",
        eInvoiceType = EInvoiceType.EINVOICE, invoiceReference = "ref-$id", amount = MoneyDto("NOK", BigDecimal.TEN),
        issuerName = "Issuer", dueDate = dueDate, eInvoiceId = id,
    )
}
