/*
 * Holds one objectId string as the payload for an agreement move.
 */
package no.mivarex.minbank.models.dto

data class DirectDebitOtherBanksAgreementMoveDto(
    val objectId: String
)
