/*
 * Copies each cards emission, with any status, into the view model's state as cardsResources and
 * changes no other state field.
 */
package no.mivarex.minbank.features.accountcondition

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import status.Resource

class CardsCollector(
    private val viewModel: AccountConditionsViewModel,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {

        viewModel.state.update {
            it.copy(cardsResources = value)
        }


    }
}
