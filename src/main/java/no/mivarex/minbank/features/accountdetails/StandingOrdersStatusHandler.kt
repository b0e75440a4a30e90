/*
 * Reacts to standing-order Resources. On success it stores as fixedPayments only the transfer or
 * payment orders that credit the current account. It then rebuilds the content state from the
 * prior formatter params and fresh detail items. Loading refreshes the content, and error sets an
 * error state with the standing-orders message.
 */
package no.mivarex.minbank.features.accountdetails

import app.constants2.SlotConstants
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.StandingOrderDto
import status.Resource

@Suppress("EXPOSED_PARAMETER_TYPE")
class StandingOrdersStatusHandler(
    private val viewModel: AccountDetailsViewModel,
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        when (value.status) {
            Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                // The filters run lazily over a sequence with the type check first, and a null
                // data list yields empty fixedPayments. SameAccountFilter reads accountId from the
                // state as it was before this copy, which copy leaves unchanged.
                viewModel.viewModelStateFor = viewModel.viewModelStateFor.copy(
                    fixedPayments = (value.data as List<StandingOrderDto>?).orEmpty()
                        .asSequence()
                        .filter(TransferOrPaymentFilter)
                        .filter(SameAccountFilter(viewModel))
                        .toList()
                )

                // This runs after the assignment above, so buildDetailItems is called against the
                // viewModelStateFor that already holds the new fixedPayments.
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

            Status.LOADING -> viewModel.refreshContentFor()

            Status.ERROR -> {
                viewModel.setErrorStateFor(
                    message = viewModel.applicationContextService.lookup(SlotConstants.standingOrdersLoadError),
                    resource = value
                )
            }

            else -> {

            }
        }
    }
}
