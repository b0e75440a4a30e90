/*
 * Holds insurance agreements, claims URLs and a grouping threshold, built by
 * toInsuranceAgreementsDto.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.InsuranceAgreement

data class InsuranceAgreementsDto(
    val agreements: List<InsuranceAgreement>,
    val yourClaimsUrl: String,
    val yourClaimsSsoUrl: String,
    val groupingThreshold: Int,
)
