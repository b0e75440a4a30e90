/*
 * A sealed interface with a single data-class variant, so a when over ModalPromotion needs just
 * one branch; the variant holds only read-only values.
 */
package no.mivarex.minbank

import no.mivarex.minbank.models.aws.PromotionIllustration

/** A modal promotion that the main screen shows. */
sealed interface ModalPromotion {
    data class ShowModalPromotion(
        val id: String,
        val title: String,
        val body: String,
        val ctaDescription: String,
        val ctaIcon: PromotionIllustration,
        val ctaLink: String,
        val shouldPushToAuth: Boolean,
    ) : ModalPromotion
}
