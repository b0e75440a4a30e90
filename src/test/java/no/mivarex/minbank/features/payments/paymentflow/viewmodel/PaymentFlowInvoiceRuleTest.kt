package no.mivarex.minbank.features.payments.paymentflow.viewmodel

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import injection.ApplicationComponent
import injection.InjectionApplication
import injection.ViewModelComponentImpl
import java.math.BigDecimal
import java.time.LocalDate
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.dto.InvoiceDto
import no.mivarex.minbank.models.dto.PaymentType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Paying a bill: the payment flow (made by the app's graph) takes the invoice's amount, KID and due date, pays its
 * issuer's account, and pays it as an invoice whatever type the flow was opened with, keeping the e-invoice's id.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentFlowInvoiceRuleTest {
    @Test
    fun aBillFillsThePaymentFlow() {
        val graph = (RuntimeEnvironment.getApplication() as InjectionApplication).generatedComponent() as ApplicationComponent
        val vm = ViewModelComponentImpl(graph, SavedStateHandle(), RetainedLifecycleImpl())
            .hiltViewModelMap.getValue(PaymentFlowViewModel::class.java).get() as PaymentFlowViewModel
        val due = LocalDate.of(2027, 1, 31)
        val bill = InvoiceDto(
            creditAccountNumber = "1234.56.78903", eInvoiceType = no.mivarex.minbank.models.EInvoiceType.values().first(),
            invoiceReference = "ref-1", cid = "12345678903", amount = MoneyDto("NOK", BigDecimal("250.00")),
            issuerName = "Power Company", dueDate = due, eInvoiceId = "e-1"
        )

        vm.setPaymentStateWithConsent(PaymentType.PAYMENT, invoice = bill)

        val state = vm.getState()
        assertEquals(PaymentType.INVOICE, state.paymentType)
        assertEquals(BigDecimal("250.00"), state.data.amount?.value)
        assertEquals("12345678903", state.data.cid)
        assertEquals(due, state.data.date)
        assertEquals("Power Company", state.data.recipient?.name.toString())
        assertEquals("1234.56.78903", state.data.recipient?.accountNumber.toString())
        // The e-invoice's id stays with the flow, so the invoice overview's pay, delete and download find the invoice.
        assertEquals("e-1", state.invoiceState.invoiceId)
    }
}
