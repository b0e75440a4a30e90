package no.mivarex.minbank.models.aws

import nd.i_2
import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * Only the properties marked ? may be absent or null; any other missing value makes the adapter
 * throw.
 */
@i_2(generateAdapter = true)
internal data class DirectDebitResponse(
    val note: String?,
    val suspendedToDate: String?,
    val suspendedFromDate: String?,
    val debitAccountNumber: String,
    val beneficiaryName: String,
    val creditAccountNumber: String,
    val amountMonthlyLimit: MoneyResponse?,
    val objectId: String,
    val status: DirectDebitStatus,
    val cid: String
)
