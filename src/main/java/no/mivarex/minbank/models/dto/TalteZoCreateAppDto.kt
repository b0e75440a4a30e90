package no.mivarex.minbank.models.dto

import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * applicationId is an Int here but a String in TalteZoAppDto.
 */
data class TalteZoCreateAppDto(
    val applicationId: Int,
    val establishmentFee: MoneyResponse?,
    val fields: List<Any?>?,
    val accountNumberField: TalteZoFieldDto?,
    val creditDecision: CreditAppDecisionDto?
)
