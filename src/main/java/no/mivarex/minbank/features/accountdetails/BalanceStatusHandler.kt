/*
 * Reacts to each balance Resource by updating the view model. Success hands off to
 * updateBalanceFor. Error and loading each store a copy of the constructor's balance (not the
 * currently held one) and clear promotionParams. Error then appends a message, and loading
 * refreshes the content.
 */
package no.mivarex.minbank.features.accountdetails

import app.constants2.SlotConstants
import kotlinx.coroutines.flow.FlowCollector
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.AccountWithBalance
import status.Resource

@Suppress("EXPOSED_PARAMETER_TYPE")
class BalanceStatusHandler(
    private val viewModel: AccountDetailsViewModel,
    private val balance: AccountWithBalance,
    private val reload: Boolean
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value.status) {
            Status.SUCCESS, Status.PARTIAL_SUCCESS -> viewModel.updateBalanceFor(
                value,
                balance,
                reload,
            )
            // The balance is nulled and the flags are set to failed and not loading, and
            // promotionParams is cleared in the same copy.
            Status.ERROR -> {
                viewModel.viewModelStateFor = viewModel.viewModelStateFor.copy(
                    accountWithBalance = balance.copy(balance = null, balanceIsLoading = false, balanceHasFailed = true),
                    promotionParams = null
                )
                viewModel.appendStateMessageFor(
                    message = viewModel.applicationContextService.lookup(
                        SlotConstants.balanceLoadError
                    ),
                    resource = value
                )
            }
            // This mirrors the error case with the two flags swapped, so after either branch the
            // flags are never both true; refreshContentFor runs only after the state is stored.
            Status.LOADING -> {
                viewModel.viewModelStateFor = viewModel.viewModelStateFor.copy(
                    accountWithBalance = balance.copy(balance = null, balanceIsLoading = true, balanceHasFailed = false),
                    promotionParams = null
                )
                viewModel.refreshContentFor()
            }
            else -> {}
        }
    }
}
