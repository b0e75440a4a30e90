package no.mivarex.minbank.features.homeredesignpromotion

import no.mivarex.minbank.R

/**
 * The string resources of the home-redesign promotion.
 */
object HomeRedesignPromotionText {
    val TITLE = R.string.home_redesign_promotion_title
    val BODY = R.string.home_redesign_promotion_body
    val BUTTON_TEXT = R.string.home_redesign_promotion_button_text
}
