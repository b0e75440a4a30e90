package no.mivarex.minbank.models.aws

import nd.i_2
import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * All three fields are required, and the adapter rejects any that is missing or null.
 */
@i_2(generateAdapter = true)
internal data class DomesticInstantPaymentFeeRequest(
    val amount: MoneyResponse,
    val creditAccountNumber: String,
    val debitAccountNumber: String
)
