package no.mivarex.minbank.models.dto

/**
 * Agreements are passed through from the response without conversion.
 */
data class InsuranceAgreementsDto(
    val agreements: List<IconItem>,
    val yourClaimsUrl: String,
    val yourClaimsSsoUrl: String,
    val groupingThreshold: Int,
)
