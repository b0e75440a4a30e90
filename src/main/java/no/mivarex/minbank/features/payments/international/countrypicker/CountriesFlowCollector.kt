/*
 * Puts each resource that the supported-countries flow emits into the view model's state,
 * replacing only the country list part. mapResponse also refreshes the model's cached, sorted
 * country list on success.
 */
package no.mivarex.minbank.features.payments.international.countrypicker

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import status.Resource

internal class CountriesFlowCollector(
    private val model: CountryPickerViewModel
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        handleResponse(value)
    }

    private suspend fun handleResponse(resource: Resource<*>) {
        // mapResponse is a member extension of the view model, so with(model) is needed to bring
        // it into scope here.
        model.mutableState.update { state ->
            state.copy(
                countryListState = with(model) { resource.mapResponse() }
            )
        }
    }
}
