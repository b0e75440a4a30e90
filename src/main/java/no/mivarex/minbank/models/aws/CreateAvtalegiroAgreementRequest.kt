/*
 * Holds the data sent to create an agreement: debitAccountNumber, creditAccountNumber and cid are
 * required, and every other field may be null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class CreateAvtalegiroAgreementRequest(
    val proposalId: Long?,
    val note: String?,
    val debitAccountNumber: String,
    val notifyArrival: Boolean?,
    val creditAccountNumber: String,
    val amountMonthlyLimit: MoneyResponse?,
    val cid: String,
)
