package no.mivarex.minbank.features.payments.paymentflow.viewmodel

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import injection.ApplicationComponent
import injection.InjectionApplication
import injection.ViewModelComponentImpl
import no.mivarex.minbank.models.aws.PaymentExecutionType
import no.mivarex.minbank.models.dto.RecipientDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Choosing a recipient (the recipient step): the recipient becomes the payment's, and an instant payment that can
 * no longer go instantly (here: no from-account that allows it) falls back to a normal one.
 */
@RunWith(RobolectricTestRunner::class)
class RecipientInstantRuleTest {
    @Test
    fun aChosenRecipientEndsAnImpossibleInstantPayment() {
        val graph = (RuntimeEnvironment.getApplication() as InjectionApplication).generatedComponent() as ApplicationComponent
        val vm = ViewModelComponentImpl(graph, SavedStateHandle(), RetainedLifecycleImpl())
            .hiltViewModelMap.getValue(PaymentFlowViewModel::class.java).get() as PaymentFlowViewModel
        vm.setAmountFlag(true)
        assertEquals(PaymentExecutionType.INSTANT, vm.getState().data.executionType)

        vm.setRecipient(RecipientDto("Ola Nordmann", "12345678903", paymentRulesFetched = true, bankIdentifierFetched = true))

        assertEquals("12345678903", vm.getState().data.recipient?.accountNumber.toString())
        assertEquals(PaymentExecutionType.NORMAL, vm.getState().data.executionType)
    }
}
