package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

/**
 * The id of the created recipient.
 */
@JsonClass(generateAdapter = true)
data class InternationalRecipientPostResponse(
    val recipientId: String
)
