package no.mivarex.minbank.models.dto

import app.constants2.AttributeIdsF
import strings.StringLookup as ah_2

/**
 * Presets are data classes, so two with the same logo and color are equal. For example,
 * darkGreyVisa equals secondDarkGreyVisa.
 */
object CardSourceProductPaymentBrands {
    object Visa {
        /**
         * Four presets take their color from ah_2.a(11687), so they compare equal exactly when
         * that call gives equal strings.
         */
        val sharedColorVisa = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = ah_2.a(11687),
        )
        val secondSharedColorVisa = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = ah_2.a(11687),
        )
        val darkGreyVisa = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = "#737373",
        )
        val charcoalVisa = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = "#333333",
        )
        val secondDarkGreyVisa = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = "#737373",
        )
        val goldVisa = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = "#CFAD88",
        )
        val greyVisa = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = "#8C9091",
        )
        /**
         * This is the only Visa preset with a non-default logo, and its logoColor stays null.
         */
        val alternativeLogoVisa = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logo = AttributeIdsF.alternativeVisaLogo,
        )
        val thirdSharedColorVisa = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = ah_2.a(11687),
        )
        val fourthSharedColorVisa = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = ah_2.a(11687),
        )
        val navyVisa = CardSourceProductPaymentBrand.VisaPaymentBrand(
            logoColor = "#0F357F",
        )
    }

    /**
     * Mastercard presets differ only by logo, and every one has a null logoColor.
     */
    object Mastercard {
        val firstMastercard = CardSourceProductPaymentBrand.MastercardPaymentBrand(
            logo = AttributeIdsF.firstMastercardLogo,
        )
        val fourthMastercard = CardSourceProductPaymentBrand.MastercardPaymentBrand(
            logo = AttributeIdsF.fourthMastercardLogo,
        )
        val secondMastercard = CardSourceProductPaymentBrand.MastercardPaymentBrand(
            logo = AttributeIdsF.secondMastercardLogo,
        )
        val thirdMastercard = CardSourceProductPaymentBrand.MastercardPaymentBrand(
            logo = AttributeIdsF.thirdMastercardLogo,
        )
    }

    object BankAxept {
        val bankAxeptBrand = CardSourceProductPaymentBrand.BankAxeptPaymentBrand(
            logoColor = ah_2.a(7783),
        )
    }
}
