/*
 * Bundles a credit decision with optional fields and whether more information is required.
 */
package no.mivarex.minbank.models.dto

data class TalteZoAppUpdateDto(
    val creditDecision: TalteZoCreditDecisionDto,
    val fields: List<TalteZoFieldDto>?,
    val additionalInfoRequired: Boolean
)
