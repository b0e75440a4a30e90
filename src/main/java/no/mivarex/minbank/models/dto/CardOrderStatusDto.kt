/*
 * Holds a card's order status for display: its card id, order type and status detail list.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.CardDisplayOrderType

data class CardOrderStatusDto(
    val cardId: String,
    val displayOrderType: CardDisplayOrderType,
    val statusDetails: List<StatusDetailsDto>,
)
