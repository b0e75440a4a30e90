/*
 * Holds one feedback event on a promotion, keyed by session, location and promotion id; Type names
 * the event.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionsFeedbackRequest(
    val sessionId: String,
    val promotionLocation: PromotionLocation,
    val promotionId: String,
    val type: Type,
) {
    enum class Type {
        DISMISSED, CLICKED, VIEWED,
    }
}
