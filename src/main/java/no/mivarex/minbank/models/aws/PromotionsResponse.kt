/*
 * Describes one promotion: where it appears, its id and its content, all required and non-null.
 */
package no.mivarex.minbank.models.aws

import android.annotation.SuppressLint
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@SuppressLint("InvalidMoshiConfig")
data class PromotionsResponse(
    val location: PromotionLocation,
    val id: String,
    val content: PromotionContent,
)
