/*
 * Mirrors each account-details emission into the view model's state. When usable data arrives, it
 * also starts loading debit and credit account state with the given reload flag.
 */
package no.mivarex.minbank.features.accountcondition

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.AccountDetailsDto
import status.Resource

class AccountLoadCollector(
    private val viewModel: AccountConditionsViewModel,
    private val isCreditAccount: Boolean,
    private val reload: Boolean
) : FlowCollector<Resource<AccountDetailsDto>> {
    override suspend fun emit(value: Resource<AccountDetailsDto>) {

        viewModel.state.update {
            it.copy(
                accountDetailsResource = value,
                refreshing = if (value.status == Status.LOADING) {
                    it.refreshing
                } else {
                    false
                }
            )
        }

        when (value.status) {
            Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                val accountDetailsDto: AccountDetailsDto? = value.data
                // Both branches start the same two loads in the same order and differ only in
                // which conditions field must be non-null, so null data or a missing field skips
                // both loads.
                if (isCreditAccount) {
                    if (accountDetailsDto?.creditAccountConditions != null) {
                        viewModel.loadDebitAccountStateFor(reload)
                        viewModel.loadCreditAccountStateFor(reload)
                    }
                } else {
                    if (accountDetailsDto?.depositAccountConditions != null) {
                        viewModel.loadDebitAccountStateFor(reload)
                        viewModel.loadCreditAccountStateFor(reload)
                    }
                }
            }
            else -> {}
        }
    }
}
