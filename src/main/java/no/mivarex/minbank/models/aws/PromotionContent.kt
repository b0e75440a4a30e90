/*
 * Models the promotion payloads as a closed set of subtypes, each passing its own
 * PromotionContentType through the parent constructor, so a subtype and its type tag cannot
 * disagree. Subtypes marked with JsonClass pair with a Moshi adapter named after them, such as the
 * two that follow, which map snake_case keys like cta_label onto the Kotlin properties.
 */
package no.mivarex.minbank.models.aws

import android.annotation.SuppressLint
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@SuppressLint("MissingMoshiAnnotation")
sealed class PromotionContent(@Json(name = "content_type") private val contentType: PromotionContentType) {
    @JsonClass(generateAdapter = true)
    data class MarketingAccountPlaceholder(
        @Json(name = "cta_label")
        val label: String,
        @Json(name = "cta_link")
        val link: String,
        val title: String,
        val message: String,
        val icon: PromotionIcon
    ) : PromotionContent(PromotionContentType.MARKETING_ACCOUNT_PLACEHOLDER)

    @JsonClass(generateAdapter = true)
    data class MarketingAccountEmbeddedMessage(
        @Json(name = "account_type")
        val accountType: String,
        val message: String
    ) : PromotionContent(PromotionContentType.MARKETING_ACCOUNT_EMBEDDED_MESSAGE)

    @JsonClass(generateAdapter = true)
    data class Modal(
        val title: String,
        val message: String,
        val illustration: PromotionIllustration,
        @Json(name = "cta_label")
        val label: String,
        @Json(name = "cta_link")
        val link: String,
        val interval: Long,
        val requireSSO: Boolean
    ) : PromotionContent(PromotionContentType.MODAL)

    /**
     * Unlike Modal, requireSSO defaults to false here, so a Kotlin caller may leave it out.
     */
    @JsonClass(generateAdapter = true)
    data class MarketingStandaloneContextual(
        @Json(name = "cta_label")
        val label: String,
        @Json(name = "cta_link")
        val link: String,
        val title: String,
        val message: String,
        val illustration: PromotionIllustration,
        val requireSSO: Boolean = false
    ) : PromotionContent(PromotionContentType.MARKETING_STANDALONE_CONTEXTUAL)

    @JsonClass(generateAdapter = true)
    data class MarketingPaymentCardConnectedNavigation(
        @Json(name = "cta_link")
        val link: String,
        @Json(name = "card_type")
        val cardType: String,
        val message: String
    ) : PromotionContent(PromotionContentType.MARKETING_PAYMENT_CARD_CONNECTED_NAVIGATION)

    /**
     * Carries no payload fields and has no JsonClass mark; it only fixes the UNKNOWN tag.
     */
    class Unknown : PromotionContent(PromotionContentType.UNKNOWN)
}
