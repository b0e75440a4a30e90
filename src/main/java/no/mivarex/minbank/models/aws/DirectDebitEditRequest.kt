/*
 * A data class that Moshi's generated adapter reads from and writes to JSON. The five nullable
 * fields may be absent or null; every other field must be present.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class DirectDebitEditRequest(
    val note: String?,
    val newDebitAccountNumber: String?,
    val amountMonthlyLimit: MoneyResponse?,
    val suspendedToDate: String?,
    val suspendedFromDate: String?,
    val debitAccountNumber: String,
    val notifyArrival: Boolean,
    val creditAccountNumber: String,
    val beneficiaryName: String,
    val objectId: String,
    val status: DirectDebitStatus,
    val cid: String
)
