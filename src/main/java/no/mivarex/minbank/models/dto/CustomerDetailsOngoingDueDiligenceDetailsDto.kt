package no.mivarex.minbank.models.dto

/**
 * Due diligence prompt data. postponeLimits is null whenever the response carried none.
 */
data class CustomerDetailsOngoingDueDiligenceDetailsDto(
    val required: Boolean,
    val title: String,
    val description: String,
    val ssoPath: String,
    val postponeLimits: CustomerDetailsPostponeLimitsDto?,
)
