/*
 * Holds a single re-categorisation status and nothing else.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.SpendingReCategorisationStatus

data class SpendingReCategorisationDto(
    val status: SpendingReCategorisationStatus
)
