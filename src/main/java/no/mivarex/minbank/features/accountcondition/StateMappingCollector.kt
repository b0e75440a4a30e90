/*
 * Forwards each ViewModelState to the downstream UiState collector after converting it with the
 * view model's mapToUiState. Each value in produces one value out, in the same order.
 */
package no.mivarex.minbank.features.accountcondition

import kotlinx.coroutines.flow.FlowCollector
import no.mivarex.minbank.features.accountcondition.AccountConditionsViewModel.UiState
import no.mivarex.minbank.features.accountcondition.AccountConditionsViewModel.ViewModelState

class StateMappingCollector(
    private val collector: FlowCollector<UiState>,
    private val viewModel: AccountConditionsViewModel
) : FlowCollector<ViewModelState> {
    override suspend fun emit(value: ViewModelState) {
        collector.emit(viewModel.mapToUiState(value))
    }
}
