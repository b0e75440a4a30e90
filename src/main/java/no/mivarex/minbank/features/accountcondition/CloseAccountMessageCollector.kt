/*
 * Records each close-account message emission in the view model's state and sets a snackbar
 * message when the load fails. The error text is built before the status is checked, so it is
 * computed even for LOADING and SUCCESS emissions. A successful emission with null data is handled
 * like an error: the resource is stored and the same snackbar text is set.
 */
package no.mivarex.minbank.features.accountcondition

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.AccountCloseMessageDto
import status.Resource
import app.constants2.SlotConstants
import app.util.formatErrorWithContext

class CloseAccountMessageCollector(
    private val viewModel: AccountConditionsViewModel,
) : FlowCollector<Resource<AccountCloseMessageDto?>> {
    override suspend fun emit(value: Resource<AccountCloseMessageDto?>) {
        val errorText = viewModel.errorTextProvider.getString(
            SlotConstants.closeAccountMessageError,
            value.formatErrorWithContext(viewModel.errorTextProvider)
        )
        // The when is the lambda's result and has no else, so it must cover every Status value;
        // adding a value to Status requires a new branch here.
        viewModel.state.update { current ->
            when (value.status) {
                Status.ERROR -> {
                    current.copy(
                        snackbarMessage = errorText,
                        closeAccountMessageResource = value
                    )
                }
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    value.data?.let {
                        current.copy(
                            closeAccountMessageResource = value
                        )
                    } ?: current.copy(
                        snackbarMessage = errorText,
                        closeAccountMessageResource = value
                    )
                }
                Status.LOADING -> {
                    current.copy(
                        closeAccountMessageResource = value
                    )
                }
            }
        }
    }
}
