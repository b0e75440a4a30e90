/*
 * Carries the details of one direct debit. Its generated adapter accepts the four nullable
 * properties as absent or null, but throws if any other property is missing or null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class DirectDebitDetailsResponse(
    val note: String?,
    val amountMonthlyLimit: MoneyResponse?,
    val suspendedToDate: String?,
    val suspendedFromDate: String?,
    val debitAccountNumber: String,
    val beneficiaryName: String,
    val notifyArrival: Boolean,
    val creditAccountNumber: String,
    val objectId: String,
    val status: DirectDebitStatus,
    val cid: String
)
