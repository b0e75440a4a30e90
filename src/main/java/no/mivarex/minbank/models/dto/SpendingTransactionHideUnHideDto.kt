/*
 * Carries only the status returned for a hide or unhide request.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.SpendingReCategorisationStatus

data class SpendingTransactionHideUnHideDto(
    val status: SpendingReCategorisationStatus
)
