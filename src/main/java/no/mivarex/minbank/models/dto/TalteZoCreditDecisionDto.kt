package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.CreditDecisionCode

/**
 * Interest rates are Strings here, unlike the Double rates in TalteZoAppDto.
 */
data class TalteZoCreditDecisionDto(
    val defaultInterestRate: String,
    val effectiveInterestRate: String,
    val creditDecisionCode: CreditDecisionCode,
    val requestedLoanAmount: MoneyDto,
    val grantedAmount: MoneyDto,
    val grantedAmountLessThanRequested: Boolean,
    val decisionMessageText: String
)
