/*
 * Immutable Moshi-mapped record of one standing-order agreement, read and written by
 * StandingOrderResponseJsonAdapter; its nullable properties may be absent or null in JSON, and
 * every non-null one must be present with a value.
 */
package no.mivarex.minbank.models.aws

import no.mivarex.common.data.entity.response.MoneyResponse
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class StandingOrderResponse(
    val actions: StandingOrderActions,
    val agreementId: String,
    val amount: MoneyResponse,
    val beneficiaryName: String?,
    val cid: String?,
    val creditAccountNumber: String,
    val debitAccountNumber: String,
    val frequency: AgreementFrequency,
    val lastPaymentDate: LocalDate?,
    val message: String?,
    val nextPaymentDate: LocalDate?,
    val skipMonths: List<SkipMonthEnum>?,
    val standingOrderType: StandingOrderType,
    val validFromDate: LocalDate,
    val validToDate: LocalDate?,
)
