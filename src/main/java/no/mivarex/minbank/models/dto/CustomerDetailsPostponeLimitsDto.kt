package no.mivarex.minbank.models.dto

/**
 * Wraps the remaining postpone attempt count, which may itself be null.
 */
data class CustomerDetailsPostponeLimitsDto(
    val attemptsLeft: Int?,
)
