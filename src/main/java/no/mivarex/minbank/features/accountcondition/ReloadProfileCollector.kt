/*
 * Stores each accounts-list emission in the view model's state and then acts on its status. The
 * state is written before the status is checked, so LOADING emissions also replace
 * accountsResource. On success with a non-null list, cards are refreshed from that list through
 * updateCardsFrom. On error a snackbar is set from the error's message, or from a StringLookup
 * fallback when the message is null.
 */
package no.mivarex.minbank.features.accountcondition

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import no.mivarex.common.data.repository.core.Status
import status.Resource
import no.mivarex.minbank.models.dto.AccountDto
import strings.StringLookup

@Suppress("NAME_SHADOWING")
class ReloadProfileCollector(
    private val viewModel: AccountConditionsViewModel
) : FlowCollector<Resource<List<AccountDto>>> {

    override suspend fun emit(value: Resource<List<AccountDto>>) {
        viewModel.state.update {
            it.copy(accountsResource = value)
        }

        when (value.status) {
            Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                val data: List<AccountDto>? = value.data
                data?.let {
                    viewModel.updateCardsFrom(data)
                }
            }
            Status.ERROR -> {
                viewModel.state.update {
                    it.copy(
                        snackbarMessage =
                        viewModel.buildErrorMessageFor(
                            value.error?.message
                                ?: StringLookup.get(4290)
                        )
                    )
                }
            }
            else -> {}
        }
    }
}
