/*
 * Models the payment brand marks a card can show, as a closed set of Visa, Mastercard and
 * BankAxept variants. Each variant fixes its own text-free logo and lets callers override the main
 * logo and its optional color.
 */
package no.mivarex.minbank.models.dto

import androidx.annotation.DrawableRes
import app.constants2.AttributeIdsF

/**
 * logoWithoutText is a plain base property that each subclass sets to a constant. logo and
 * logoColor are open and replaced by the data class properties, so only those two take part in
 * equals, hashCode and copy.
 */
sealed class CardSourceProductPaymentBrand(
    @DrawableRes open val logo: Int,
    @DrawableRes val logoWithoutText: Int,
    open val logoColor: String?,
) {
    data class BankAxeptPaymentBrand(
        @DrawableRes override val logo: Int = AttributeIdsF.bankAxeptLogo,
        override val logoColor: String? = null,
    ) : CardSourceProductPaymentBrand(
        logo = logo,
        logoWithoutText = AttributeIdsF.bankAxeptLogoWithoutText,
        logoColor = logoColor,
    )

    /**
     * Unlike the other two variants, Mastercard has no default logo, so every caller must pass
     * one.
     */
    data class MastercardPaymentBrand(
        @DrawableRes override val logo: Int,
        override val logoColor: String? = null,
    ) : CardSourceProductPaymentBrand(
        logo = logo,
        logoWithoutText = AttributeIdsF.mastercardLogoWithoutText,
        logoColor = logoColor,
    )

    data class VisaPaymentBrand(
        @DrawableRes override val logo: Int = AttributeIdsF.visaLogo,
        override val logoColor: String? = null,
    ) : CardSourceProductPaymentBrand(
        logo = logo,
        logoWithoutText = AttributeIdsF.visaLogoWithoutText,
        logoColor = logoColor,
    )
}
