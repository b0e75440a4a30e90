/*
 * Builds a fixed set of logo and color presets as private values and exposes each through a
 * read-only getter. The presets are made once, when the object is first touched, so a StringLookup
 * call runs once rather than on every read. Several presets share a logo id and differ only in
 * color, or share a color and differ only in logo id. Callers pick a preset by property name and
 * get an immutable value back.
 */
package no.mivarex.minbank.models.dto

import app.constants2.AttributeIdsF
import strings.StringLookup

object CardSourceProductLogos {
    /**
     * Unlike the other presets, this color is not a literal; it comes from StringLookup.a.
     */
    private val logoDefault = CardSourceProductLogo(
        logo = AttributeIdsF.defaultProductLogo,
        logoColor = StringLookup.a(2852),
    )

    private val logoGrey = CardSourceProductLogo(
        logo = AttributeIdsF.greyProductLogo,
        logoColor = "#8C9091",
    )

    private val logoSilver = CardSourceProductLogo(
        logo = AttributeIdsF.silverProductLogo,
        logoColor = "#B2B4B3",
    )

    /**
     * Dark grey, white and charcoal all use the tinted logo id and differ only in logoColor. As a
     * data class, any two of them would compare equal if their colors matched.
     */
    private val logoDarkGrey = CardSourceProductLogo(
        logo = AttributeIdsF.tintedProductLogo,
        logoColor = "#737373",
    )

    private val logoWhite = CardSourceProductLogo(
        logo = AttributeIdsF.tintedProductLogo,
        logoColor = "#FFFFFF",
    )

    /**
     * The three mint presets share one color string and differ only in logo id.
     */
    private val logoMintA = CardSourceProductLogo(
        logo = AttributeIdsF.firstMintProductLogo,
        logoColor = "#A5E1D2",
    )

    private val logoMintB = CardSourceProductLogo(
        logo = AttributeIdsF.secondMintProductLogo,
        logoColor = "#A5E1D2",
    )

    private val logoMintC = CardSourceProductLogo(
        logo = AttributeIdsF.thirdMintProductLogo,
        logoColor = "#A5E1D2",
    )

    private val logoCharcoal = CardSourceProductLogo(
        logo = AttributeIdsF.tintedProductLogo,
        logoColor = "#55565A",
    )

    /**
     * Each getter returns its private preset as is, so every call yields the same instance.
     */
    val darkGreyLogo: CardSourceProductLogo
        get() = logoDarkGrey

    val whiteLogo: CardSourceProductLogo
        get() = logoWhite

    val charcoalLogo: CardSourceProductLogo
        get() = logoCharcoal

    val mintALogo: CardSourceProductLogo
        get() = logoMintA

    val mintBLogo: CardSourceProductLogo
        get() = logoMintB

    val mintCLogo: CardSourceProductLogo
        get() = logoMintC

    val silverLogo: CardSourceProductLogo
        get() = logoSilver

    val defaultLogo: CardSourceProductLogo
        get() = logoDefault

    val greyLogo: CardSourceProductLogo
        get() = logoGrey
}
