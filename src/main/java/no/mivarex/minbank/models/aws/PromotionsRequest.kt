/*
 * Pairs a session id with the promotion locations being requested.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionsRequest(
    val sessionId: String,
    val promotions: List<PromotionLocationWrapper>,
)
