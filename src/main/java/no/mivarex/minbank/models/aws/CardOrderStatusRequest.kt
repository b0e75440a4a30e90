package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Asks for the order status of one card.
 */
@JsonClass(generateAdapter = true)
data class CardOrderStatusRequest(
    val cardId: String
)
