/*
 * Shared base color pairs that resolveSourceProduct assigns to presentations, each given as bottom
 * then top hex strings.
 */
package no.mivarex.minbank.models.dto

import strings.StringLookup

object CardSourceProductBaseColors {
    /**
     * The bottom color is whatever StringLookup returns for key 5914; the top is a literal.
     */
    val tealBase = CardSourceProductBaseColor(StringLookup.decryptString(5914), "#008484")

    val darkGreenBase = CardSourceProductBaseColor("#00343E", "#14555A")

    // regular
    val whiteBase = CardSourceProductBaseColor("#ffffff", "#fafafa")

    // silver
    val silverBase = CardSourceProductBaseColor("#e8e8e8", "#cccccc")

    // gold
    val goldBase = CardSourceProductBaseColor("#d3bd83", "#bfa970")

    // saga
    val darkBase = CardSourceProductBaseColor("#251d23", "#241e23")

    /**
     * Both ends are equal, while applyGradient stays at its default of true.
     */
    val blackBase = CardSourceProductBaseColor("#000000", "#000000")

    // corporate base - business green
    val greenBase = CardSourceProductBaseColor("#1D8F67", "#28B482")

    // corporate petrol
    val petrolBase = CardSourceProductBaseColor("#00343E", "#14555A")

    /**
     * This and whiteBaseFlat hold equal values, so they compare equal as data class instances.
     */
    val pureWhiteBase = CardSourceProductBaseColor("#FFFFFF", "#FFFFFF", false)

    val whiteBaseFlat = CardSourceProductBaseColor("#FFFFFF", "#FFFFFF", false)
    val navyBase = CardSourceProductBaseColor("#1C1B4E", "#1C1B4E", false)
}
