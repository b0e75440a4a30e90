/*
 * Reacts to card Resources. On success it keeps only cards belonging to the currently held
 * account, stamps each with that account's name, restores promotionParams and rebuilds the content
 * state. Loading refreshes the content, and error sets an error state with the cards load-error
 * message.
 */
package no.mivarex.minbank.features.accountdetails

import app.constants2.SlotConstants
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.CardDto
import status.Resource

@Suppress("EXPOSED_PARAMETER_TYPE")
class CardsStatusHandler(
    private val viewModel: AccountDetailsViewModel
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value.status) {
            Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                // If no account is held yet, accountDto is null, so only cards whose
                // accountIdentifier is null, if any, pass the filter.
                val accountDto = viewModel.viewModelStateFor.accountWithBalance?.account
                viewModel.viewModelStateFor = viewModel.viewModelStateFor.copy(
                    cards = (value.data as List<CardDto>?)?.filter {
                        it.accountIdentifier == accountDto?.identifier
                    }?.onEach {
                        // onEach changes the emitted CardDto objects in place, so the new
                        // accountName is visible to anything else holding the same objects.
                        it.accountName = accountDto?.name
                    }.orEmpty(),
                    promotionParams = viewModel.promotionParams
                )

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

            Status.LOADING         -> viewModel.refreshContentFor()

            Status.ERROR           -> {
                viewModel.setErrorStateFor(
                    message  = viewModel.applicationContextService.lookup(SlotConstants.cardsLoadError),
                    resource = value
                )
            }

            else -> {

            }
        }
    }
}
