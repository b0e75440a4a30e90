/*
 * Carries one loan application's product, amounts, rates and status. All eleven properties are
 * non-null, so JSON must supply every one.
 */
package no.mivarex.minbank.models.aws

import no.mivarex.minbank.models.TalteZoProductCode
import no.mivarex.common.data.entity.response.MoneyResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalteZoAppResponse(
    val productName: String,
    val productCode: TalteZoProductCode,
    val applicationId: String,
    val allowedDueDays: List<Int>,
    val requestedLoanAmount: MoneyResponse,
    val grantedLoanAmount: MoneyResponse,
    val disbursementAccountNumber: String,
    val establishmentFee: MoneyResponse,
    val defaultDebitInterestRate: Double,
    val effectiveInterestRate: Double,
    val applicationStatus: TalteZoAppStatus,
)
