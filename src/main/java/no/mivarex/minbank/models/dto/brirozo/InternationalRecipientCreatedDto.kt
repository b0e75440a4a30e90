package no.mivarex.minbank.models.dto.brirozo

/**
 * The id the server gave the new recipient.
 */
data class InternationalRecipientCreatedDto(
    val recipientId: String
)
