package no.mivarex.minbank.models.dto.brirozo

import no.mivarex.minbank.models.aws.brirozo.InternationalMessageType

/**
 * The help text shown under an account field, and its kind.
 */
data class InternationalAccountFieldInfoDto(
    val message: String,
    val messageType: InternationalMessageType,
)
