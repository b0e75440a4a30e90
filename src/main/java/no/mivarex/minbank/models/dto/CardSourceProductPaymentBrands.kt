/*
 * Groups ready-made payment brand presets by scheme in nested objects that callers reach by name.
 * Each nested object is initialized on its own first access, so its StringLookup calls run then
 * and only once per property. Every Visa preset except corporateBusiness keeps the default Visa
 * logo and varies only by color. The Mastercard presets vary only by logo and leave color null.
 * BankAxept has a single preset.
 */
package no.mivarex.minbank.models.dto

import app.constants2.AttributeIdsF
import strings.StringLookup

/**
 * Presets are data classes, so two with the same logo and color are equal. For example, white
 * equals silver.
 */
object CardSourceProductPaymentBrands {
    /**
     * Within Visa, color alone separates most presets. Changing a literal can make two presets
     * equal or split them apart.
     */
    object Visa {
        /**
         * Four presets take their color from StringLookup.a(11687), so they compare equal exactly when
         * that call gives equal strings.
         */
        val defaultBrand = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = StringLookup.a(11687),
        )
        val privateBanking = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = StringLookup.a(11687),
        )
        val white = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = "#737373",
        )
        val secondaryBank = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = "#333333",
        )
        val silver = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = "#737373",
        )
        val saga = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = "#CFAD88",
        )
        val sagaPlatinum = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = "#8C9091",
        )
        /**
         * This is the only Visa preset that swaps the logo. It keeps the null default color.
         */
        val corporateBusiness = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logo = AttributeIdsF.alternativeVisaLogo,
        )
        val pluss = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = StringLookup.a(11687),
        )
        val corporateDefault = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = StringLookup.a(11687),
        )
        val ung = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = "#0F357F",
        )
    }

    /**
     * Each Mastercard preset uses a different logo id with a null color, so no two of them compare
     * equal.
     */
    object Mastercard {
        val standard = CardSourceProductPaymentBrand.MastercardPaymentBrand(
            logo = AttributeIdsF.firstMastercardLogo,
        )
        val secondaryBank = CardSourceProductPaymentBrand.MastercardPaymentBrand(
            logo = AttributeIdsF.fourthMastercardLogo,
        )
        val premium = CardSourceProductPaymentBrand.MastercardPaymentBrand(
            logo = AttributeIdsF.secondMastercardLogo,
        )
        val black = CardSourceProductPaymentBrand.MastercardPaymentBrand(
            logo = AttributeIdsF.thirdMastercardLogo,
        )
    }

    /**
     * The BankAxept color comes from StringLookup.a(7783) and is read once, when this object is
     * first accessed.
     */
    object BankAxept {
        val bankAxeptBrand = CardSourceProductPaymentBrand.BankAxeptPaymentBrand(
            logoColor = StringLookup.a(7783),
        )
    }
}
