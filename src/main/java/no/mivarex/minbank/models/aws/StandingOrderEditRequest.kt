/*
 * Carries the fields for editing a standing order; Moshi reads and writes it through
 * StandingOrderEditRequestJsonAdapter, which rejects a missing or null value for each non-nullable
 * property.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class StandingOrderEditRequest(
    val amount: MoneyResponse,
    val beneficiaryName: String?,
    val cid: String?,
    val creditAccountNumber: String,
    val debitAccountNumber: String,
    val frequency: AgreementFrequency,
    val message: String?,
    val nextPaymentDate: LocalDate,
    val skipMonths: List<SkipMonthEnum>?,
    val validFromDate: LocalDate,
    val validToDate: LocalDate?
)
