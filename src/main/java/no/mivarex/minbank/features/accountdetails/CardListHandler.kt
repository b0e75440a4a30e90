/*
 * Collects card lists and acts only on a non-empty list. It restores promotionParams from the view
 * model, then rebuilds the content state from the previous formatter params, fresh detail items
 * and lastUpdated. An empty list changes nothing.
 */
package no.mivarex.minbank.features.accountdetails

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import no.mivarex.minbank.models.dto.CardDto

@Suppress("EXPOSED_PARAMETER_TYPE")
class CardListHandler(private val viewModel: AccountDetailsViewModel) : FlowCollector<List<CardDto>> {
    override suspend fun emit(value: List<CardDto>) {
        if (value.isNotEmpty()) {
            viewModel.viewModelStateFor = viewModel.viewModelStateFor.copy(promotionParams = viewModel.promotionParams)

            // The three formatter params carry over from the current state, while detail items are
            // rebuilt from viewModelStateFor after promotionParams was written above.
            viewModel._state.update {
                AccountDetailsViewModel.DetailsState.ContentState(
                    accountViewParamsFormatterParams = it.accountViewParamsFormatterParams,
                    detailsFormatterParams = it.detailsFormatterParams,
                    summaryFormatterParams = it.summaryFormatterParams,
                    detailItems = viewModel.buildDetailItems(),
                    lastUpdated = viewModel.viewModelStateFor.lastUpdated
                )
            }
        }
    }
}
