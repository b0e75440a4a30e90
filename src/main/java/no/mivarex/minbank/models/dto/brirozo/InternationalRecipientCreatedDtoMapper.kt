/*
 * Wraps the recipient ID from the create-recipient response in InternationalRecipientCreatedDto,
 * the only field carried over.
 */
package no.mivarex.minbank.models.dto.brirozo

import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientPostResponse

fun InternationalRecipientPostResponse.toInternationalRecipientCreatedDto(): InternationalRecipientCreatedDto {
    return InternationalRecipientCreatedDto(
        recipientId = recipientId
    )
}
