/*
 * Pairs a promotion location with optional string parameters, which may be null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionLocationWrapper(
    val promotionLocation: PromotionLocation,
    val parameter: Map<String, String>? = null
)
