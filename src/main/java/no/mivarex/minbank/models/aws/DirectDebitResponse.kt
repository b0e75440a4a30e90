/*
 * Holds one direct debit's accounts, beneficiary, status, optional monthly limit and suspension
 * dates.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * Nullable properties may be missing from the JSON, but the generated adapter requires all of the
 * others.
 */
@JsonClass(generateAdapter = true)
data class DirectDebitResponse(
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
