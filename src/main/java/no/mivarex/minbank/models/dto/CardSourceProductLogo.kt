/*
 * Pairs a logo id with the color string meant to go with it.
 */
package no.mivarex.minbank.models.dto

data class CardSourceProductLogo(
    val logo: Int,
    val logoColor: String,
)
