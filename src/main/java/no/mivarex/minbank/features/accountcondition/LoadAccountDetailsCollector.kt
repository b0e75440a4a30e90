/*
 * Applies each status of an account-details request to the view model's state, focusing on the
 * alias input. LOADING rewraps the current alias value as plain input, which drops any error form.
 * Success replaces the state with mergeState applied to the expected and current state. ERROR
 * marks the alias as an error and sets a snackbar built from the alias-change error slot.
 */
package no.mivarex.minbank.features.accountcondition

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.accountcondition.AccountConditionsViewModel.ViewModelState
import no.mivarex.minbank.models.dto.AccountDetailsDto
import status.Resource
import app.constants2.SlotConstants
import app.util.formatErrorWithContext
import strings.StringLookup

@Suppress("NAME_SHADOWING")
class LoadAccountDetailsCollector(
    private val viewModel: AccountConditionsViewModel,
    private val expected: ViewModelState
) : FlowCollector<Resource<AccountDetailsDto>> {

    override suspend fun emit(value: Resource<AccountDetailsDto>) {
        viewModel.state.update { current ->
            when (value.status) {
                Status.LOADING -> {
                    current.copy(
                        aliasState = InputText.PlainInputText(current.aliasState.value)
                    )
                }
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    viewModel.mergeState(expected, current)
                }
                Status.ERROR -> {
                    // On error the alias kept is the current input value if it has one. Otherwise
                    // it falls back to the alias in the last loaded account details, and failing
                    // that to a string from StringLookup.
                    val dto = current.accountDetailsResource.data as AccountDetailsDto?
                    val alias = dto?.alias
                        ?: StringLookup.get(7442)

                    current.copy(
                        aliasState = InputText.ErrorInputText(current.aliasState.value ?: alias),
                        snackbarMessage = viewModel.errorTextProvider.getString(
                            SlotConstants.aliasChangeError,
                            value.formatErrorWithContext(viewModel.errorTextProvider)
                        )
                    )
                }
            }
        }
    }
}
