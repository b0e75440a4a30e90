/*
 * Flow of UiState that maps a ViewModelState source lazily: nothing runs until collect is called,
 * and each call collects the source again through a new StateMappingCollector.
 */
package no.mivarex.minbank.features.accountcondition

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.mivarex.minbank.features.accountcondition.AccountConditionsViewModel.UiState
import no.mivarex.minbank.features.accountcondition.AccountConditionsViewModel.ViewModelState

class StateMappingFlow(
    private val source: Flow<ViewModelState>,
    private val viewModel: AccountConditionsViewModel
) : Flow<UiState> {

    override suspend fun collect(collector: FlowCollector<UiState>) =
        source.collect(StateMappingCollector(collector, viewModel))

}
