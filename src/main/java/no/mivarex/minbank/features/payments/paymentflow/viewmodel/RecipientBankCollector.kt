package no.mivarex.minbank.features.payments.paymentflow.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.BankIdentifierDto
import no.mivarex.minbank.models.dto.RecipientDto
import no.mivarex.minbank.models.dto.copy
import status.Resource

internal class RecipientBankCollector(
    private val model: PaymentFlowViewModel,
    private val recipient: RecipientDto,
) : FlowCollector<Resource<List<BankIdentifierDto>>> {

    /**
     * Non-SUCCESS emissions leave the recipient untouched, including isFetchingBankIdentifier.
     */
    override suspend fun emit(value: Resource<List<BankIdentifierDto>>) {
        if (value.status == Status.SUCCESS) {
            val bankIdentifier = value.data?.firstOrNull {
                // Matches on the first four characters of the account number. For example,
                // "12345678901" gives "1234". With no match, bankIdentifier is null but the
                // recipient is still marked as fetched.
                it.ids.contains(recipient.accountNumber.take(4).toString())
            }
            model.setRecipient(
                recipient.copy(
                    isFetchingBankIdentifier = false,
                    bankIdentifier = bankIdentifier,
                    bankIdentifierFetched = true,
                ),
            )
        }
    }
}
