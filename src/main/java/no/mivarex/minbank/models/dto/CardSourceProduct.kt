/*
 * Describes how a card is drawn: its name, base colors, logos with optional tint strings, and
 * payment brand.
 */
package no.mivarex.minbank.models.dto

import androidx.annotation.DrawableRes

/**
 * hasLightTextColor defaults to true, so only an explicit false gives dark text.
 */
data class CardSourceProduct(
    val cardName: String,
    val baseColor: CardSourceProductBaseColor,
    @DrawableRes val bankLogo: Int,
    val bankLogoColor: String?,
    @DrawableRes val productLogo: Int?,
    val productLogoColor: String?,
    val hasLightTextColor: Boolean = true,
    val paymentBrand: CardSourceProductPaymentBrand?,
) {
    /**
     * Returns cardName unchanged.
     */
    val productName: String get() = cardName
}
