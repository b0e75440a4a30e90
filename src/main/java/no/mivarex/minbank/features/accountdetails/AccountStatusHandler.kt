/*
 * Collects account Resources for the view model and acts on each one's status. Success and partial
 * success update the account, and error appends a looked-up load-error message. Loading refreshes
 * the content, and any other status is dropped.
 */
package no.mivarex.minbank.features.accountdetails

import app.constants2.SlotConstants
import kotlinx.coroutines.flow.FlowCollector
import no.mivarex.common.data.repository.core.Status
import status.Resource

@Suppress("EXPOSED_PARAMETER_TYPE")
class AccountStatusHandler (
    private val viewModel: AccountDetailsViewModel,
    private val accountId: String,
    private val reload: Boolean
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value.status) {
            // Partial success takes exactly the same path as full success, with accountId and
            // reload passed through unchanged.
            Status.SUCCESS, Status.PARTIAL_SUCCESS -> viewModel.updateAccountsFor(
                value,
                accountId,
                reload,
            )
            Status.ERROR -> viewModel.appendStateMessageFor(viewModel.applicationContextService.lookup(
                SlotConstants.accountLoadError),
                value,
            )
            Status.LOADING -> viewModel.refreshContentFor()
            else -> {}
        }
    }
}
