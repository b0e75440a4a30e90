/*
 * Forwards every emitted Resource, whatever its data type, to the view model's handleStateUpdate
 * together with the current uiStateFlow value.
 */
package no.mivarex.minbank.features.payments.paymentflow.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import status.Resource

internal class StateUpdateCollector(
    private val model: PaymentFlowViewModel,
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        model.handleStateUpdate(value, model.uiStateFlow.value)
    }
}
