/*
 * Defines the closed set of promotion responses: two JSON-mapped variants carrying a location, an
 * id and display content, plus a singleton fallback. withId returns a response of the same variant
 * with a new id, except for the fallback, which returns itself.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import strings.StringLookup

sealed interface PromotionResponseSdk {
    val location: PromotionLocation
    val id: String

    fun withId(id: String): PromotionResponseSdk

    @JsonClass(generateAdapter = true)
    data class MarketingAccountPlaceholder(
        override val location: PromotionLocation,
        override val id: String,
        @Json(name = "cta_label")
        val label: String,
        @Json(name = "cta_link")
        val link: String? = null,
        val title: String,
        val message: String,
        val icon: PromotionIcon,
    ) : PromotionResponseSdk {
        /**
         * The value is fixed per variant and is not a constructor parameter, so the generated
         * adapter in this document neither reads nor writes it.
         */
        @Suppress("UNUSED_PARAMETER")

        private val contentType: PromotionContentType = PromotionContentType.MARKETING_ACCOUNT_PLACEHOLDER

        /**
         * copy keeps every other field, including the optional cta_link, and replaces only id.
         */
        override fun withId(id: String): PromotionResponseSdk = this.copy(id = id)
    }

    @JsonClass(generateAdapter = true)
    data class MarketingStandaloneContextual(
        override val location: PromotionLocation,
        override val id: String,
        @Json(name = "cta_label")
        val label: String,
        @Json(name = "cta_link")
        val link: String,
        val title: String,
        val message: String,
        val illustration: PromotionIllustration,
        val requireSSO: Boolean = false,
    ) : PromotionResponseSdk {
        @Suppress("UNUSED_PARAMETER")
        private val contentType: PromotionContentType = PromotionContentType.MARKETING_STANDALONE_CONTEXTUAL

        override fun withId(id: String): PromotionResponseSdk = this.copy(id = id)
    }

    // Fallback response bound to the UNKNOWN location; its id never changes.
    object UnknownPromotionResponse : PromotionResponseSdk {
        /**
         * The value is resolved once when the object is first initialized, and every read of id
         * returns this same value.
         */
        private val unknownId = StringLookup.get(7324)

        override val location: PromotionLocation
            get() = PromotionLocation.UNKNOWN

        override val id: String
            get() = unknownId

        override fun withId(id: String): PromotionResponseSdk = this
    }
}
