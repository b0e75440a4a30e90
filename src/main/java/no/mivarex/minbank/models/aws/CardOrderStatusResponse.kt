/*
 * Status of one card order; every property is required and non-null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardOrderStatusResponse(
        val cardId: String,
        val displayOrderType: CardDisplayOrderType,
        val statusDetails: List<StatusDetails>
)
