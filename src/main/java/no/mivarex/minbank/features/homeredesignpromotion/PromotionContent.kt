package no.mivarex.minbank.features.homeredesignpromotion

/**
 * The texts of the home-redesign promotion: a title, a body and the button's text.
 */
data class PromotionContent(
    val title: String,
    val body: String,
    val buttonText: String,
)
