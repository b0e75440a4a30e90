package no.mivarex.minbank.features.payments.paymentflow.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.PaymentAccountDto
import status.Resource

internal class DefaultAccountCollector(
    private val model: PaymentFlowViewModel,
) : FlowCollector<Resource<List<AccountDto>>> {

    /**
     * On SUCCESS, the first primary account (isPrimary == true) becomes the default from-account.
     * This happens only when no from-account is set yet. Other statuses, an empty list or no match
     * change nothing.
     */
    override suspend fun emit(value: Resource<List<AccountDto>>) {
        if (value.status == Status.SUCCESS) {
            value.data?.firstOrNull { it.isPrimary == true }?.let { account ->
                if (model.currentState().data.fromAccount == null) {
                    model.setFromAccount(PaymentAccountDto.Factory.fromAccount(account))
                    // Mirrors the new from-account into the UI state, copying data from
                    // processing. If currentUiState() is null, null is passed on.
                    model.setUiState(
                        model.currentUiState()?.copy(
                            data = model.processing.value.data.copy(
                                fromAccount = PaymentAccountDto.Factory.fromAccount(account),
                            ),
                        ),
                    )
                }
            }
        }
    }
}
