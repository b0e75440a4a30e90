/*
 * Bottom and top hex colors of a card base, with the gradient on unless applyGradient is false.
 */
package no.mivarex.minbank.models.dto

data class CardSourceProductBaseColor(
    val bottom: String,
    val top: String,
    val applyGradient: Boolean = true,
)
