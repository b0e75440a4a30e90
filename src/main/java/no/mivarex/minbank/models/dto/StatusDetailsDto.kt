package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.CardOrderStatus

/**
 * Holds one status step of a card order: icon, title, sort position and status code, with an
 * optional info message and update time.
 */
data class StatusDetailsDto(
    val icon: IconDto,
    val infoMessage: String?,
    val sortOrder: Int,
    val status: CardOrderStatus,
    val title: String,
    val updateDateTime: String?
)
