/*
 * Waits for a load to finish, then either reloads the expected account with its related data or
 * reports the failure. On success it calls loadAccount with the expected account number and credit
 * flag, while LOADING and other statuses do nothing. On error the snackbar shows the error's
 * message, or a StringLookup fallback when the message is null.
 */
package no.mivarex.minbank.features.accountcondition

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.accountcondition.AccountConditionsViewModel.ViewModelState
import status.Resource
import strings.StringLookup

class ProfileLoadCollector(
    private val viewModel: AccountConditionsViewModel,
    private val expected: ViewModelState
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value.status) {
            Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                viewModel.loadAccount(
                    expected.accountNumber,
                    creditAccount = expected.creditAccount!!,
                    loadRelated = true
                )
            }
            Status.ERROR -> {
                viewModel.state.update {
                    it.copy(
                        snackbarMessage = viewModel.buildErrorMessageFor(
                            value.error?.message
                                ?: StringLookup.get(10134)
                        )
                    )
                }
            }
            else -> {}
        }
    }
}
