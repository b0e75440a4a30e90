/*
 * Describes a loan application for one product. It holds the requested and granted amounts and the
 * fee as MoneyDto, the interest rates as Double, the allowed due days and the current
 * TalteZoAppStatus.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.TalteZoProductCode
import no.mivarex.minbank.models.aws.TalteZoAppStatus

data class TalteZoAppDto(
    val productName: String,
    val productCode: TalteZoProductCode,
    val applicationId: String,
    val allowedDueDays: List<Int>,
    val requestedLoanAmount: MoneyDto,
    val grantedLoanAmount: MoneyDto,
    val disbursementAccountNumber: String,
    val establishmentFee: MoneyDto,
    val defaultDebitInterestRate: Double,
    val effectiveInterestRate: Double,
    val applicationStatus: TalteZoAppStatus
)
